/*
 * Bottom sheet for typing a course code, with the keyboard shown for its input field. Back press
 * and outside taps cannot close it, only the close icon or the caller can. The confirm button
 * checks the text and passes a valid code plus this window to onCodeCallback, which decides
 * whether to dismiss.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopInputCodeBinding
import razerdp.basepopup.BasePopupWindow
import toast.ToastUtils

class InputCodePopWindow(context: Context, private val onCodeCallback: (String, InputCodePopWindow) -> Unit) :
    BasePopupWindow(context) {

    /**
     * Set in onViewCreated and cleared in onDestroy, so the ?. chains make any later clicks do
     * nothing.
     */
    private var binding: PopInputCodeBinding? = null

    init {
        setContentView(R.layout.pop_input_code)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setKeyboardAdaptive(true)
        setKeyboardAdaptionMode(R.id.input_root, 131072)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopInputCodeBinding.bind(contentView)
        binding?.ivClose?.setOnClickListener(::onCloseClick)
        binding?.inputView?.editText?.let { setAutoShowKeyboard(it, true) }
        binding?.btn?.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        with(binding?.inputView?.inputContent) {
            if (this.isNullOrEmpty()) {
                ToastUtils.show("请输入课程码")
            } else if (this.length != 5) {
                ToastUtils.show("请完整输入课程码")
            } else {
                this.let { onCodeCallback.invoke(it, this@InputCodePopWindow) }
                // The field is cleared after the callback returns, so the callback must use its
                // String argument rather than read the field.
                binding?.inputView?.clearInputContent()
            }

        }

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


}
