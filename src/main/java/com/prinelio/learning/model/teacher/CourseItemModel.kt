/*
 * Carries ten nullable counts, one per JSON key of the same name such as chapterCount or
 * videoCount. A count that the JSON leaves out or sets to null stays null rather than becoming
 * zero.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseItemModel(

	@Json(name="chapterCount")
	val chapterCount: Int?,

	@Json(name="documentCount")
	val documentCount: Int?,

	@Json(name="homeworkCount")
	val homeworkCount: Int?,

	@Json(name="linkCount")
	val linkCount: Int?,

	@Json(name="questionnaireCount")
	val questionnaireCount: Int?,

	@Json(name="sectionCount")
	val sectionCount: Int?,

	@Json(name="selfTestCount")
	val selfTestCount: Int?,

	@Json(name="smsCount")
	val smsCount: Int?,

	@Json(name="textCount")
	val textCount: Int?,

	@Json(name="videoCount")
	val videoCount: Int?
)
