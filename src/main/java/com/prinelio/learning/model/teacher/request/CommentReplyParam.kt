package com.prinelio.learning.model.teacher.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 评论回复参数
 * - `isFirst`：默认 0
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class CommentReplyParam(
    @Json(name = "postId") val postId: String,
    @Json(name = "acceptUserId") val acceptUserId: String,
    @Json(name = "content") val content: String,
    @Json(name = "isFirst") val isFirst: Int? = 0
)
