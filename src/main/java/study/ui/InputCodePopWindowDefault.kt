/*
 * A factory that always returns null, so whoever invokes it gets no input-code popup window.
 */
package study.ui

import com.prinelio.learning.popup.InputCodePopWindow

internal object InputCodePopWindowDefault : () -> InputCodePopWindow? {
    override fun invoke(): InputCodePopWindow? = null
}
