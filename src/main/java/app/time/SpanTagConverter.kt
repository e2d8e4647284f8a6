package app.time

object SpanTagConverter {
    const val NEW_STRONG_TAG = "newStrong"
    const val STRONG_TAG = "strong"
    const val NEW_SPAN_TAG = "newSpan"
    const val SPAN_TAG = "span"
    val newTags: List<String> = mutableListOf(NEW_STRONG_TAG, NEW_SPAN_TAG)

    fun convertTags(content: String): String {
        // Only tag names directly after an opening or closing angle bracket are rewritten; other
        // text in the content is left as it is.
        val cache = content.replace(Regex("(</?)$STRONG_TAG\\b"), "\$1$NEW_STRONG_TAG")
        return cache.replace(Regex("(</?)$SPAN_TAG\\b"), "\$1$NEW_SPAN_TAG")
    }
}
