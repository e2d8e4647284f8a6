/*
 * Shows a bottom sheet date wheel seeded from inputDateTime and hands the chosen LocalDate to
 * dateCallback on confirm. The year, month and day vars are captured by both the selection
 * listener and the confirm handler. Confirm therefore returns whatever the wheel last reported, or
 * the input date if the wheel never moved.
 */
package app.dialog

import android.annotation.SuppressLint
import android.view.View
import app.time.applyStroke
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogPickDateBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.time.LocalDate

fun showDatePickerDialog(
    title: String,
    inputDateTime: LocalDate,
    disablePast: Boolean = false,
    disableFuture: Boolean = false,
    dateCallback: (date: LocalDate) -> Unit
) {
    val dialog= BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_pick_date) {
        @SuppressLint("SetTextI18n")
        override fun onBind(dialog: BottomDialog, v: View) {
            val binding = DialogPickDateBinding.bind(v)
            binding.tvTitle.text = title
            binding.datePicker.setIndicatorText("", "", "")
            var year: Int = inputDateTime.year
            var month: Int = inputDateTime.monthValue
            var day: Int = inputDateTime.dayOfMonth
            binding.yearText.text = "${year}年"
            binding.monthText.text = "${month}月"
            binding.dayText.text = "${day}日"
            binding.datePicker.setDate(year, month, day)
            // Both limits use the current instant, so with both flags set the minimum and maximum
            // coincide.
            if (disableFuture)
                binding.datePicker.setMaxDate(System.currentTimeMillis())
            if (disablePast)
                binding.datePicker.setMinDate(System.currentTimeMillis())
            binding.tvTitle.applyStroke()
            // Labels get the 年, 月 and 日 suffixes to match the initial text set above.
            binding.datePicker.setOnDateSelectedListener { y, m, d ->
                year = y
                month = m
                day = d
                binding.yearText.text = "${year}年"
                binding.monthText.text = "${month}月"
                binding.dayText.text = "${day}日"
            }
            binding.cancelText.setOnClickListener { dialog.dismiss() }
            binding.confirmText.setOnClickListener {
                dialog.dismiss()
                // Month is 1-based here, as with monthValue. LocalDate.of throws DateTimeException
                // if the wheel reports an invalid combination.
                val localDateTime = LocalDate.of(year, month, day)
                dateCallback.invoke(localDateTime)
            }

        }
    })
    dialog.setCancelable(true)
    dialog.setAllowInterceptTouch(false)
}
