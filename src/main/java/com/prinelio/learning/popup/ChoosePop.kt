package com.prinelio.learning.popup

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.time.dpToPx
import com.prinelio.learning.R
import com.prinelio.learning.model.OptionModel
import razerdp.basepopup.BasePopupWindow

/**
 * Drop-down list of one level of a cascading question's options. The option whose id is [selectedId] shows in the
 * main colour; a tap hands the option to [onSelect] and closes the list. Opened above its anchor ([isBottomArea]), the
 * list moves up by [offsetY] instead of down.
 */
class ChoosePop(
    context: Context,
    options: List<OptionModel>?,
    selectedId: String,
    isBottomArea: Boolean,
    offsetX: Int,
    offsetY: Int,
    onSelect: (OptionModel) -> Unit
) : BasePopupWindow(context) {
    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.white)
        }
        options?.forEach { option ->
            column.addView(TextView(context).apply {
                text = option.optionContent
                val padding = dpToPx(10)
                setPadding(padding, padding, padding, padding)
                setTextColor(ContextCompat.getColor(context, if (option.id == selectedId) R.color.main_color else R.color.color333333))
                setOnClickListener {
                    onSelect(option)
                    dismiss()
                }
            })
        }
        setContentView(ScrollView(context).apply { addView(column) })
        setWidth(dpToPx(160))
        setMaxHeight(dpToPx(300))
        setOffsetX(offsetX)
        setOffsetY(if (isBottomArea) -offsetY else offsetY)
    }
}
