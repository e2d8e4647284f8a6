/*
 * Centred sign-up dialog whose title, teacher line and image come from the constructor values when
 * the view is created. Close and cancel only dismiss. The sign-up button passes this window to
 * onOkListener and leaves dismissing to that listener.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import coil.load
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopLiveSignupBinding
import razerdp.basepopup.BasePopupWindow

class LiveSignUpWindow(
    context: Context,
    val title: String,
    val imageUrl: String,
    val teacherName: String,
    var onOkListener: ((appView: BasePopupWindow) -> Unit)?
) : BasePopupWindow(context) {

    /**
     * Cleared together with onOkListener in onDestroy, so the destroyed window keeps neither the
     * views nor the caller's lambda.
     */
    private var binding: PopLiveSignupBinding? = null

    init {
        setContentView(R.layout.pop_live_signup)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        onOkListener = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopLiveSignupBinding.bind(contentView)
        binding?.ivClose?.setOnClickListener(::onCloseClick)
        binding?.btnCancel?.setOnClickListener(::onCancelClick)
        binding?.btnSignup?.setOnClickListener(::onOkClick)
        binding?.apply {
            tvTitle.text = title
            // teacherName fills the placeholder of the live_lead_teacher format string.
            tvTeacher.text = context.getString(R.string.live_lead_teacher, teacherName)
            ivImage.load(imageUrl)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onOkClick(view: View) {
        onOkListener?.invoke(this)
    }


}
