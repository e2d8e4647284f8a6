/*
 * Menu popup that closes on an outside tap and passes the id of the tapped child of llMenu to the
 * caller, then dismisses itself.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.prinelio.learning.R
import razerdp.basepopup.BasePopupWindow

class DocMenuWindow(context: Context, private var onClickListener: (Int) -> Unit) :
    BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_doc_menu)
        setOutSideDismiss(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A no-op replaces the listener so the destroyed popup no longer holds the caller's
        // lambda.
        onClickListener = {}
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val layout = contentView.findViewById<LinearLayout>(R.id.llMenu)
        // Only direct children get the handler, so their view ids are the values the caller
        // receives.
        layout.children.forEach {
            it.setOnClickListener(::onMenuClick)
        }
    }


    private fun onMenuClick(view: View) {
        onClickListener.invoke(view.id)
        dismiss()
    }


}
