package com.prinelio.learning.common

import android.text.TextUtils

/** Builds the HTML body the forum sends for a post, comment or reply: escaped text, then one img per picture. */
object CommentContentBuilder {
    fun build(text: String, images: List<String?>): String = buildString {
        if (text.isNotEmpty()) append(formatContent(text))
        images.filterNotNull().forEach { append("<img src=\"").append(it).append("\"/>") }
    }

    /** The text as HTML: markup escaped, line breaks kept. */
    fun formatContent(text: String): String = TextUtils.htmlEncode(text).replace("\n", "<br/>")
}

fun String.toCommentContent() = CommentContentBuilder.formatContent(this)
