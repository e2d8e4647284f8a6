package app.time

object SpanTagConverter {
    const val NEW_STRONG_TAG = "newStrong"
    const val STRONG_TAG = "strong"
    const val NEW_SPAN_TAG = "newSpan"
    const val SPAN_TAG = "span"
    val newTags: List<String> = mutableListOf(NEW_STRONG_TAG, NEW_SPAN_TAG)

    fun convertTags(content: String): String {
        // Plain substring replacement, so every occurrence of each old name is rewritten, wherever
        // it appears in the content.
        val cache = content.replace(STRONG_TAG, NEW_STRONG_TAG)
        return cache.replace(SPAN_TAG, NEW_SPAN_TAG)
    }
}
