/*
 * Shows a popup built from pop_publish_tc with a transparent background and three tappable
 * options. Each option forwards its view id to the single listener and then closes the popup. The
 * listener can be set at any time before a tap; if none is set, a tap only closes the popup. The
 * listener reference is dropped in onDestroy.
 */
package com.prinelio.learning.ui.dialog

import android.content.Context
import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopPublishTcBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Popup with three options. Each one passes the tapped view's id to the listener, then calls dismiss().
 */
class PublishPopTcWindow(context: Context) : BasePopupWindow(context) {
    private var clickListener: ((Int) -> Unit)? = null

    init {
        setContentView(R.layout.pop_publish_tc)
        // A color int of 0 is fully transparent, so only the layout itself is visible.
        setBackgroundColor(0)
    }

    private fun onFirstOptionClick(view: View) {
        clickListener?.invoke(view.id)
        dismiss()
    }

    private fun onSecondOptionClick(view: View) {
        clickListener?.invoke(view.id)
        dismiss()
    }

    private fun onThirdOptionClick(view: View) {
        clickListener?.invoke(view.id)
        dismiss()
    }

    fun setOnOptionClickListener(click: (Int) -> Unit) {
        clickListener = click
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's lambda so the destroyed window no longer holds it.
        clickListener = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        PopPublishTcBinding.bind(contentView).run {
            // Bound method references; the caller tells the options apart by the ids they pass on.
            tvPublishHomework.setOnClickListener(this@PublishPopTcWindow::onFirstOptionClick)
            tvPublishNotice.setOnClickListener(this@PublishPopTcWindow::onSecondOptionClick)
            tvPublishPost.setOnClickListener(this@PublishPopTcWindow::onThirdOptionClick)
        }
    }
}
