/*
 * Carries a score, a remark text and a list of per-item checks, each an id with its own score, all
 * required non-null strings serialized by Moshi.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingParam(
    @Json(name = "score")val score: String,
    @Json(name = "remarkContent")val remarkContent: String,
    @Json(name = "wendaCheckList")val wendaCheckList: List<Item>,
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id")val id: String,
        @Json(name = "checkScore")val checkScore: String
    )
}
