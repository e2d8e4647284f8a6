package com.prinelio.learning.model.teacher

/** A video with its rich-text remark, as handed to the Flutter rich-text screen in JSON. */
data class VideoRichModel(val videoId: String?, val title: String?, val url: String?, val coverUrl: String?, val remark: String?)
