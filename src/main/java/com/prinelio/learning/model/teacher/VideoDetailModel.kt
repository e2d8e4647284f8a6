/*
 * Pairs a video's other detail info with an optional resource list, and getWatchProgress reads the
 * watch ratio straight from that info.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetailModel(
    @Json(name = "otherDetailInfo")
    val otherDetailInfo: OtherDetailInfo,
    @Json(name = "resourcesDetailList")
    val resourcesDetailList: List<ResourcesDetail>?
) {
    fun getWatchProgress(): Double {
        return otherDetailInfo.videoWatchRatio
    }
}
