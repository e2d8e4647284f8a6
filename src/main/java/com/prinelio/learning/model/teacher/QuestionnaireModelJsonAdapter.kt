/*
 * Converts QuestionnaireModel to and from a JSON object with nine named keys. fromJson walks the
 * object key by key and sends each value through one of three shared adapters, chosen by the key's
 * index in options. After endObject it checks that every required property arrived before it
 * builds the model. toJson writes all nine keys in a fixed order. The order of options and the
 * indices of the when branches must stay in step.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionnaireModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionnaireModel>() {
    /**
     * selectName returns the position of a key in this list, so index 0 is commitCount and 8 is
     * title; reordering it without renumbering the when branches would assign values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commitCount", "endDate", "id",
        "isExpire", "lockEndDate", "lockStartDate", "lockedIsExpire", "startDate", "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "commitCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "endDate")

    /**
     * One string adapter serves all four non-null string properties and the nullable one serves
     * the four nullable ones; the name argument only labels the first property that uses each
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("QuestionnaireModel").append(')')
    }

    override fun fromJson(reader: JsonReader): QuestionnaireModel {
        // Every slot starts null, so a required slot that is still null after the loop means its
        // key never appeared; a repeated key simply overwrites the earlier value.
        var commitCount: Int? = null
        var endDate: String? = null
        var id: String? = null
        var isExpire: String? = null
        var lockEndDate: String? = null
        var lockStartDate: String? = null
        var lockedIsExpire: String? = null
        var startDate: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required property whose adapter yields null fails here with unexpectedNull
                // naming that property, rather than being treated as absent.
                0 -> commitCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commitCount",
                    "commitCount", reader)
                // Nullable properties accept both an explicit null and absence, and both end up as
                // null.
                1 -> endDate = nullableStringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                3 -> isExpire = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpire",
                    "isExpire", reader)
                4 -> lockEndDate = nullableStringAdapter.fromJson(reader)
                5 -> lockStartDate = nullableStringAdapter.fromJson(reader)
                6 -> lockedIsExpire = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lockedIsExpire", "lockedIsExpire", reader)
                7 -> startDate = nullableStringAdapter.fromJson(reader)
                8 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required property missing from the object throws missingProperty, checked in
        // argument order; for example {"id":"a","title":"t"} fails on commitCount first.
        return QuestionnaireModel(
            commitCount = commitCount ?: throw Util.missingProperty("commitCount", "commitCount",
                reader),
            endDate = endDate,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isExpire = isExpire ?: throw Util.missingProperty("isExpire", "isExpire", reader),
            lockEndDate = lockEndDate,
            lockStartDate = lockStartDate,
            lockedIsExpire = lockedIsExpire ?: throw Util.missingProperty("lockedIsExpire",
                "lockedIsExpire", reader),
            startDate = startDate,
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireModel?) {
        // A null model is rejected because every write below dereferences value_; callers that
        // need null output wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commitCount")
        intAdapter.toJson(writer, value_.commitCount)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isExpire")
        stringAdapter.toJson(writer, value_.isExpire)
        writer.name("lockEndDate")
        nullableStringAdapter.toJson(writer, value_.lockEndDate)
        writer.name("lockStartDate")
        nullableStringAdapter.toJson(writer, value_.lockStartDate)
        writer.name("lockedIsExpire")
        stringAdapter.toJson(writer, value_.lockedIsExpire)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
