package com.prinelio.learning.ui.dialog

import android.content.Context
import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopPublishTcBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Popup with three options. Each one passes the tapped view's id to the listener, then calls g().
 */
class PublishPopTcWindow(context: Context) : BasePopupWindow(context) {
    private var clickListener: ((Int) -> Unit)? = null

    init {
        J0(R.layout.pop_publish_tc)
        D0(0)
    }

    private fun onFirstOptionClick(view: View) {
        clickListener?.invoke(view.id)
        g()
    }

    private fun onSecondOptionClick(view: View) {
        clickListener?.invoke(view.id)
        g()
    }

    private fun onThirdOptionClick(view: View) {
        clickListener?.invoke(view.id)
        g()
    }

    fun setOnOptionClickListener(click: (Int) -> Unit) {
        clickListener = click
    }

    /**
     * Clears the listener so the window no longer keeps a reference to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        clickListener = null
    }

    override fun q0(contentView: View) {
        super.q0(contentView)
        PopPublishTcBinding.bind(contentView).run {
            // All three handlers forward view.id, so the listener tells homework, notice and post
            // apart by id.
            homework.setOnClickListener(this@PublishPopTcWindow::onFirstOptionClick)
            notice.setOnClickListener(this@PublishPopTcWindow::onSecondOptionClick)
            post.setOnClickListener(this@PublishPopTcWindow::onThirdOptionClick)
        }
    }
}
