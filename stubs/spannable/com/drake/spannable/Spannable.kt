// Stand-in for Spannable's extensions (com.github.liangjingkanji:spannable, not served), written from this app's
// callers: spans over a whole text, and spans or replacement texts for each literal match of a string.
package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

/** This text with [what] (a span, or a list or array of spans) over all of it. */
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableStringBuilder(this).also { it.addSpans(what, 0, it.length, flags) }

/**
 * This text with each match of [oldValue] given what [replacement] returns for it: a text (with its spans) taking the
 * match's place, or a span (or a list or array of spans) laid over the match.
 */
fun CharSequence.replaceSpan(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    val regex = Regex(Regex.escape(oldValue), if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet())
    val out = SpannableStringBuilder(this)
    for (match in regex.findAll(this).toList().asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        when (val r = replacement(match)) {
            is CharSequence -> out.replace(start, end, r)
            else -> out.addSpans(r, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return out
}

private fun Spannable.addSpans(what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is Array<*> -> what.forEach { addSpans(it, start, end, flags) }
        is List<*> -> what.forEach { addSpans(it, start, end, flags) }
        else -> setSpan(what, start, end, flags)
    }
}
