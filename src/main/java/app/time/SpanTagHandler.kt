package app.time

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.StyleSpan
import org.xml.sax.XMLReader

/**
 * Handles the tags SpanTagConverter renames so Html leaves them to us: text inside newStrong is
 * bold, text inside newSpan keeps the surrounding style.
 */
class SpanTagHandler(private val context: Context) : Html.TagHandler {
    private val starts = ArrayDeque<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!tag.equals(SpanTagConverter.NEW_STRONG_TAG, ignoreCase = true)) return
        if (opening) {
            starts.addLast(output.length)
        } else if (starts.isNotEmpty()) {
            output.setSpan(StyleSpan(Typeface.BOLD), starts.removeLast(), output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
