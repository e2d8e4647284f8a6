/*
 * Shows a generic bottom sheet wheel over datas and passes the chosen item to pickerCallback on
 * confirm. Selected starts at current and tracks the wheel.
 */
package app.dialog

import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogSimplePickerBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 通用滚轮选择器
 */
fun <T> showSimplePickerDialog(
    title: String,
    current: T,
    datas: List<T>,
    showSelect: Boolean = true,
    pickerCallback: (T) -> Unit
) {
    BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_simple_picker) {
        override fun onBind(dialog: BottomDialog, v: View) {
            var selected: T = current
            // When current's string form is empty, selection falls back to the first entry, which
            // throws IndexOutOfBoundsException if datas is empty. tvSelect still shows current.
            if ("$selected".isEmpty())
                selected = datas[0]
            val binding = DialogSimplePickerBinding.bind(v)
            binding.tvSelect.visibility = if (!showSelect) View.GONE else View.VISIBLE
            binding.tvTitle.text = title
            binding.tvSelect.text = "$current"
            binding.tvCancel.setOnClickListener { dialog.dismiss() }
            binding.tvConfirm.setOnClickListener {
                dialog.dismiss()
                pickerCallback.invoke(selected)
            }
            binding.picker.setOnWheelChangeListener { item, _ ->
                selected=item as T
                binding.tvSelect.text = "$item"
            }
            binding.picker.setDataList(datas)
            binding.picker.also { picker ->
                datas.forEach { item ->
                    if ("$item" == "$current")
                        picker.currentPosition = datas.indexOf(item)
                }
            }
        }
    }).setAllowInterceptTouch(false)
}
