// Stand-in for html-textview (org.sufficientlysecure:html-textview): a TextView showing HTML parsed
// by HtmlCompat, with clickable links reported to an OnClickATagListener.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Told of a click on a link; returning true means handled, false lets the link open its URL. */
fun interface OnClickATagListener {
    fun onClick(widget: View, spannedText: String, href: String?): Boolean
}

open class HtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var onClickATagListener: OnClickATagListener? = null

    fun setOnClickATagListener(listener: OnClickATagListener?) {
        onClickATagListener = listener
    }

    /** Shows [html] (null as empty); images come from [imageGetter]; trailing line breaks are dropped. */
    @JvmOverloads
    fun setHtml(html: String?, imageGetter: Html.ImageGetter? = null) {
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null))
        while (text.isNotEmpty() && text.last() == '\n') text.delete(text.length - 1, text.length)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val handled = onClickATagListener?.onClick(widget, text.subSequence(start, end).toString(), span.url) ?: false
                    if (!handled) span.onClick(widget)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(text)
        movementMethod = LocalLinkMovementMethod.getInstance()
    }
}
