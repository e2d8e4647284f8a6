package com.prinelio.learning.ui.dialog

import com.prinelio.learning.model.LabelModel
import com.prinelio.learning.model.teacher.WheelImplModel

/** Picks a forum topic label on the label wheel; the current label starts selected. */
object SelectLabelDialog {
    fun show(title: String, labels: List<LabelModel>, selected: LabelModel?, onSelected: (LabelModel) -> Unit) {
        val options = labels.map { WheelImplModel(it.labelName, it.id) }
        showSelectLabelDialog(title, options, options.find { it.id == selected?.id }) { picked ->
            labels.firstOrNull { it.id == picked.id }?.let(onSelected)
        }
    }
}
