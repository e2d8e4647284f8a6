package highlight

import android.text.SpannableString
import android.text.Spanned

/** Marks every occurrence of a keyword in a text with a span of its own. */
object TextHighlighter {
    /** [span] makes a fresh span per occurrence (a span object can cover one range only); an empty keyword marks nothing. */
    fun highlight(text: CharSequence, keyword: String, span: () -> Any): SpannableString {
        val result = SpannableString(text)
        if (keyword.isEmpty()) return result
        var start = text.indexOf(keyword)
        while (start >= 0) {
            result.setSpan(span(), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(keyword, start + keyword.length)
        }
        return result
    }
}
