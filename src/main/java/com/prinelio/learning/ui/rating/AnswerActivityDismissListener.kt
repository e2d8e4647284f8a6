/*
 * When the popup is dismissed, animates the stored image view's rotation back to 0 degrees.
 */
package com.prinelio.learning.ui.rating

import androidx.appcompat.widget.AppCompatImageView
import razerdp.basepopup.BasePopupWindow

class AnswerActivityDismissListener(private val view: AppCompatImageView) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        view.animate().rotation(0f)
    }
}
