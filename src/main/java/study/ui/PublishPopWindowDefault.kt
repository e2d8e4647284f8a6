/*
 * A factory that always returns null, so whoever invokes it gets no publish popup window.
 */
package study.ui

import com.prinelio.learning.popup.PublishPopWindow

internal object PublishPopWindowDefault : () -> PublishPopWindow? {
    override fun invoke(): PublishPopWindow? = null
}
