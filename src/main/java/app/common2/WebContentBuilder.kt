package app.common2

/** The page a WebView shows for an HTML fragment: fitted to the width, text in the given colour. */
object WebContentBuilder {
    fun build(content: String, textColor: String? = null): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>body{margin:0;word-wrap:break-word;${textColor?.let { "color:$it;" } ?: ""}}img{max-width:100%;height:auto;}</style>" +
            "</head><body>$content</body></html>"
}

/** [text] without the newlines that end it. */
fun trimEndNewlines(text: CharSequence): CharSequence {
    var end = text.length
    while (end > 0 && text[end - 1] == '\n') end--
    return text.subSequence(0, end)
}
