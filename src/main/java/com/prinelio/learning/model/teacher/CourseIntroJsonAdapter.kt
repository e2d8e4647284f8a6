/*
 * Converts CourseIntro to and from a JSON object with the keys content and title. fromJson walks
 * the object once, matching each key against options and reading its value through one shared
 * nullable String adapter, then builds the model. toJson writes both keys in a fixed order with
 * the same adapter.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourseIntroJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CourseIntro>() {

	/**
	 * Indexes follow this order, 0 for content and 1 for title, and fromJson's branches depend on
	 * it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("content",
			"title")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "content")

	/**
	 * Capacity 33 is the exact result length: 21 characters of prefix, 11 for CourseIntro and 1
	 * for the closing parenthesis.
	 */
	override fun toString(): String = buildString(33) {
			append("GeneratedJsonAdapter(").append("CourseIntro").append(')') }

	override fun fromJson(reader: JsonReader): CourseIntro {
		// A key absent from the input leaves its local null, and a repeated key keeps its last
		// value.
		var content: String? = null
		var title: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> content = nullableStringAdapter.fromJson(reader)
				1 -> title = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CourseIntro(
			content = content,
			title = title
		)
	}

	override fun toJson(writer: JsonWriter, value: CourseIntro?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("content")
		nullableStringAdapter.toJson(writer, value.content)
		writer.name("title")
		nullableStringAdapter.toJson(writer, value.title)
		writer.endObject()
	}
}
