/*
 * Two bottom-sheet pickers that bind their layout in the dialog's onBind callback and report a
 * choice only on confirm; cancel just dismisses. The label picker maps a wheel position back to an
 * option, and the date-time picker joins a date wheel with three time wheels read by position.
 */
package com.prinelio.learning.ui.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogBottomWheelBinding
import com.prinelio.learning.databinding.DialogDateBinding
import com.prinelio.learning.model.teacher.WheelImplModel
import com.ycuwq.datepicker.WheelPicker
import com.ycuwq.datepicker.date.OnDateSelectedListener
import java.time.LocalDate
import java.time.LocalDateTime

/** Picks one of options on a wheel in a bottom sheet; the current choice starts selected. */
fun showSelectLabelDialog(title: String, options: List<WheelImplModel>, selected: WheelImplModel?, onSelected: (WheelImplModel) -> Unit) {
    BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_bottom_wheel) {
        override fun onBind(dialog: BottomDialog?, v: View) {
            val binding = DialogBottomWheelBinding.bind(v)
            // The picker is cast to hold WheelImplModel items; itemFormat then shows each item's
            // title.
            @Suppress("UNCHECKED_CAST")
            val picker = binding.picker as WheelPicker<WheelImplModel>
            binding.tvTitle.text = title
            binding.tvCancel.text = "取消"
            picker.itemFormat = { it.title }
            picker.setDataList(options)
            // indexOf gives -1 when selected is null or absent, which is raised to 0 so the wheel
            // starts on the first option.
            picker.currentPosition = options.indexOf(selected).coerceAtLeast(0)
            binding.tvCancel.setOnClickListener { dialog?.dismiss() }
            binding.tvConfirm.setOnClickListener {
                dialog?.dismiss()
                // getOrNull keeps an empty options list from throwing; nothing is reported then.
                options.getOrNull(picker.currentPosition)?.let(onSelected)
            }
        }
    })
}

/** Picks a date and a time of day (to the second) in a bottom sheet, starting at current. */
fun showDatePickDialog(title: String, current: LocalDateTime, onPicked: (LocalDateTime) -> Unit) {
    BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_date) {
        override fun onBind(dialog: BottomDialog?, v: View) {
            val binding = DialogDateBinding.bind(v)
            // Captured and replaced by the date listener, so confirm reads the last date picked.
            var date = current.toLocalDate()
            // The time picker's children are taken in order as the hour, minute and second wheels.
            val wheels = (0 until binding.timePicker.childCount).map { binding.timePicker.getChildAt(it) as WheelPicker<*> }
            binding.tvTitle.text = title
            binding.tvCancel.text = "取消"
            binding.tvDate.text = date.toString()
            binding.datePicker.setDate(date.year, date.monthValue, date.dayOfMonth)
            binding.datePicker.setOnDateSelectedListener(OnDateSelectedListener { y, m, d ->
                date = LocalDate.of(y, m, d)
                binding.tvDate.text = date.toString()
            })
            // A position equals its value: for 14:05:30 the wheels go to positions 14, 5 and 30,
            // and confirm reads them back alike.
            listOf(current.hour, current.minute, current.second).forEachIndexed { i, value -> wheels[i].currentPosition = value }
            binding.tvCancel.setOnClickListener { dialog?.dismiss() }
            binding.tvConfirm.setOnClickListener {
                dialog?.dismiss()
                onPicked(date.atTime(wheels[0].currentPosition, wheels[1].currentPosition, wheels[2].currentPosition))
            }
        }
    })
}
