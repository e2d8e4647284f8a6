/*
 * Bottom-anchored popup that shows the items of type T in a picker, with cancel and OK buttons. OK
 * passes the item at the picker's current position to callback and then closes the popup. Cancel
 * only closes it. onViewCreated binds the view and sends whatever dataList already holds to the
 * picker. Later assignments to dataList go straight to the picker.
 */
package com.prinelio.learning.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import app.time.dpToPx
import com.prinelio.learning.R
import com.prinelio.learning.databinding.SingleOptionBottomPopBinding
import razerdp.basepopup.BasePopupWindow

class SingleOptionBottomPop<T>(context: Context, val callback: (T) -> Unit) : BasePopupWindow(context) {

    private lateinit var binding: SingleOptionBottomPopBinding

    init {
        setContentView(R.layout.single_option_bottom_pop)
        setPopupGravity(Gravity.BOTTOM)
        setWidth(dpToPx(400))
        setHeight(dpToPx(300))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = SingleOptionBottomPopBinding.bind(contentView)
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvOk.setOnClickListener { onConfirmClick(it) }
        // Sends a list that was assigned before binding to the picker. A null or empty list leaves
        // the picker untouched.
        if (!dataList.isNullOrEmpty()) binding.picker.setDataList(dataList!!)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Maps the picker index back into dataList. For example, with three items and the picker
        // at 1, the callback gets the second item.
        callback.invoke(dataList!![binding.picker.currentPosition])
        dismiss()
    }

    var text: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = field
        }

    /**
     * Null or empty values are stored but not sent to the picker, so it keeps showing its previous
     * items.
     */
    var dataList: List<T>? = emptyList()
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                binding.picker.setDataList(value)
            }
        }
}
