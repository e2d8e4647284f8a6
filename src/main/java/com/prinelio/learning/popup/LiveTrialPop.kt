/*
 * Centred dialog that back press cannot close, showing a message and a price with cancel and
 * sign-up actions. Each action runs its callback first and dismisses afterwards, so the callback
 * runs while the window is still open.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopLiveTrialBinding
import razerdp.basepopup.BasePopupWindow

class LiveTrialPop(
    context: Context?,
    val content: String? = "您已经免费观看5分钟，请购买后继续观看！",
    val cost: String,
    private val cancelCallback: () -> Unit = {},
    private val signUp: () -> Unit = {}
) : BasePopupWindow(context) {


    init {
        setContentView(R.layout.pop_live_trial)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val popBinding = PopLiveTrialBinding.bind(contentView)
        popBinding.apply {
            tvContent.text = content
            tvPrice.text = cost
            tvCancel.setOnClickListener(::onCancelClick)
            tvSignUp.setOnClickListener(::onSignUpClick)
        }
    }

    private fun onCancelClick(view: View) {
        cancelCallback.invoke()
        dismiss()
    }

    private fun onSignUpClick(view: View) {
        signUp.invoke()
        dismiss()
    }
}
