/*
 * Paging parameters: pageNo defaults to null and pageSize to 10 when not given.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageParam(val pageNo: Int? = null, val pageSize: Int = 10)
