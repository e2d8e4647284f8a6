/*
 * Holds one value of any type T, possibly null, under record.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordModel<T : Any?>(
	val record: T?
)
