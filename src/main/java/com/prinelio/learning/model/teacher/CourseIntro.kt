/*
 * Carries nullable content and title strings, read from and written to the same-named JSON keys.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseIntro(

	@Json(name="content")
	val content: String?,

	@Json(name="title")
	val title: String?

)
