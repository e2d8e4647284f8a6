/*
 * Holds one response page of notes: a status code and message, the note list and a total count,
 * each of them nullable.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteResult(
    @Json(name = "returnCode") val returnCode: String?,
    @Json(name = "returnMessage") val returnMessage: String?,
    @Json(name = "noteDataList") val noteDataList: List<NoteModel>?,
    @Json(name = "totalCount") val totalCount: Int?,
)
