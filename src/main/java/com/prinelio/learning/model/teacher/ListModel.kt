/*
 * Holds one page of a paged result whose records have element type T. ListModelJsonAdapter
 * requires pages, current, size and total as integers, while the other properties may be null or
 * absent.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListModel<T>(
    @Json(name = "countId")
    val countId: Any?,
    @Json(name = "maxLimit")
    val maxLimit: Any?,
    @Json(name = "pages")
    val pages: Int,
    @Json(name = "records")
    val records: List<T>?,
    @Json(name = "searchCount")
    val searchCount: Boolean?,
    @Json(name = "optimizeCountSql")
    val optimizeCountSql: Boolean?,
    @Json(name = "orders")
    val orders: List<Any>?,
    @Json(name = "current")
    val current: Int,
    @Json(name = "size")
    val size: Int,
    @Json(name = "total")
    val total: Int
)
