/*
 * Response envelope that pairs a return code and message with one NoteModel, and any of the three
 * may be null or absent.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteDetailResult(
    @param:Json(name = "returnCode") val returnCode: String?,
    @param:Json(name = "returnMessage") val returnMessage: String?,
    @param:Json(name = "noteDetail") val noteDetail: NoteModel?
)
