/*
 * Holds a non-null videoWatchRatio; Moshi parsing fails if the key is missing or null.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherDetailInfo(
    // 视频观看率
    @Json(name = "videoWatchRatio") val videoWatchRatio: Double
)
