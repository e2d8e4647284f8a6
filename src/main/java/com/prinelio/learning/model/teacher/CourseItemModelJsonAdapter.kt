/*
 * Reads and writes CourseItemModel as a flat JSON object of ten integer counts. fromJson scans the
 * object once. Each key is looked up in options, and its value is read through one shared nullable
 * Int adapter into a local. The model is built only after endObject. toJson emits the ten keys in
 * one fixed order, each through that same adapter, so the output order never depends on the order
 * of the input.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourseItemModelJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CourseItemModel>() {

	/**
	 * Position in this list is the index that selectName returns, and the when branches in
	 * fromJson rely on it. Reordering one without the other would put values into the wrong
	 * fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("chapterCount",
			"documentCount",
			"homeworkCount",
			"linkCount",
			"questionnaireCount",
			"sectionCount",
			"selfTestCount",
			"smsCount",
			"textCount",
			"videoCount")

	/**
	 * The boxed Integer class lets a JSON null map to a Kotlin null. A number that is not a whole
	 * Int, such as 2.5, makes fromJson fail.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "chapterCount")

	/**
	 * Capacity 37 is the exact result length: 21 characters of prefix, 15 for CourseItemModel and
	 * 1 for the closing parenthesis.
	 */
	override fun toString(): String = buildString(37) {
			append("GeneratedJsonAdapter(").append("CourseItemModel").append(')') }

	override fun fromJson(reader: JsonReader): CourseItemModel {
		// A missing key leaves its local null; if a key repeats, the later value overwrites the
		// earlier one.
		var chapterCount: Int? = null
		var documentCount: Int? = null
		var homeworkCount: Int? = null
		var linkCount: Int? = null
		var questionnaireCount: Int? = null
		var sectionCount: Int? = null
		var selfTestCount: Int? = null
		var smsCount: Int? = null
		var textCount: Int? = null
		var videoCount: Int? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// For example, "chapterCount" yields 0 and "videoCount" yields 9. Any other key yields
			// -1, and both its name and value are skipped so that extra fields are ignored.
			when (reader.selectName(options)) {
				0 -> chapterCount = nullableIntAdapter.fromJson(reader)
				1 -> documentCount = nullableIntAdapter.fromJson(reader)
				2 -> homeworkCount = nullableIntAdapter.fromJson(reader)
				3 -> linkCount = nullableIntAdapter.fromJson(reader)
				4 -> questionnaireCount = nullableIntAdapter.fromJson(reader)
				5 -> sectionCount = nullableIntAdapter.fromJson(reader)
				6 -> selfTestCount = nullableIntAdapter.fromJson(reader)
				7 -> smsCount = nullableIntAdapter.fromJson(reader)
				8 -> textCount = nullableIntAdapter.fromJson(reader)
				9 -> videoCount = nullableIntAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// endObject consumes the closing brace, which leaves the reader positioned after this
		// object for the next read.
		reader.endObject()
		return CourseItemModel(
			chapterCount = chapterCount,
			documentCount = documentCount,
			homeworkCount = homeworkCount,
			linkCount = linkCount,
			questionnaireCount = questionnaireCount,
			sectionCount = sectionCount,
			selfTestCount = selfTestCount,
			smsCount = smsCount,
			textCount = textCount,
			videoCount = videoCount
		)
	}

	override fun toJson(writer: JsonWriter, value: CourseItemModel?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// All ten counts go through the nullable adapter, so a null count is handed to the writer
		// as a JSON null rather than causing a failure.
		writer.beginObject()
		writer.name("chapterCount")
		nullableIntAdapter.toJson(writer, value.chapterCount)
		writer.name("documentCount")
		nullableIntAdapter.toJson(writer, value.documentCount)
		writer.name("homeworkCount")
		nullableIntAdapter.toJson(writer, value.homeworkCount)
		writer.name("linkCount")
		nullableIntAdapter.toJson(writer, value.linkCount)
		writer.name("questionnaireCount")
		nullableIntAdapter.toJson(writer, value.questionnaireCount)
		writer.name("sectionCount")
		nullableIntAdapter.toJson(writer, value.sectionCount)
		writer.name("selfTestCount")
		nullableIntAdapter.toJson(writer, value.selfTestCount)
		writer.name("smsCount")
		nullableIntAdapter.toJson(writer, value.smsCount)
		writer.name("textCount")
		nullableIntAdapter.toJson(writer, value.textCount)
		writer.name("videoCount")
		nullableIntAdapter.toJson(writer, value.videoCount)
		writer.endObject()
	}
}
