/*
 * Reads and writes HomeworkPaperDetailStaticsVo as a JSON object by hand. fromJson matches each
 * key against options by index and passes its value to one of three shared delegate adapters.
 * Unknown keys are skipped, and missing keys leave their field null. toJson writes the same five
 * keys in the same order through the same delegates.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi JsonAdapter for [HomeworkPaperDetailStaticsVo].
 */
@Suppress("unused")
class HomeworkPaperDetailStaticsVoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeworkPaperDetailStaticsVo>() {
    /**
     * The order of keys here fixes the indexes that selectName returns, so reordering them means
     * changing the when branches in fromJson to match.
     */
    private val options = JsonReader.Options.of("checkedHpCount", "checkedHpScoreCount",
        "disList", "passPeopleCount", "peopleCount")
    /**
     * This single String adapter serves checkedHpCount, passPeopleCount and peopleCount, for both
     * reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "checkedHpCount")
    /**
     * javaObjectType asks for the boxed Double, so a JSON null reads as null instead of failing as
     * a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "checkedHpScoreCount")
    private val nullableListOfNullableStringAdapter =
        moshi.adapter<List<String?>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "disList")


    override fun toString(): String = "GeneratedJsonAdapter(HomeworkPaperDetailStaticsVo)"

    override fun fromJson(reader: JsonReader): HomeworkPaperDetailStaticsVo {
        reader.beginObject()
        var checkedHpCount: String? = null
        var checkedHpScoreCount: Double? = null
        var disList: List<String?>? = null
        var passPeopleCount: String? = null
        var peopleCount: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when no key matches. If a key
            // repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> checkedHpCount = nullableStringAdapter.fromJson(reader)
                1 -> checkedHpScoreCount = nullableDoubleAdapter.fromJson(reader)
                2 -> disList = nullableListOfNullableStringAdapter.fromJson(reader)
                3 -> passPeopleCount = nullableStringAdapter.fromJson(reader)
                4 -> peopleCount = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still pending after selectName, so it has to be skipped
                    // before its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input arrives here as null, and every constructor parameter
        // accepts null.
        return HomeworkPaperDetailStaticsVo(
            checkedHpCount= checkedHpCount,
            checkedHpScoreCount = checkedHpScoreCount,
            disList = disList,
            passPeopleCount = passPeopleCount,
            peopleCount = peopleCount)
    }

    override fun toJson(writer: JsonWriter, value: HomeworkPaperDetailStaticsVo?) {
        // A null object is rejected here. Wrapping the adapter with nullSafe() handles null before
        // this method is ever called.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields still go to the delegates. Whether they appear as JSON null depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("checkedHpCount")
        nullableStringAdapter.toJson(writer, value.checkedHpCount)
        writer.name("checkedHpScoreCount")
        nullableDoubleAdapter.toJson(writer, value.checkedHpScoreCount)
        writer.name("disList")
        nullableListOfNullableStringAdapter.toJson(writer, value.disList)
        writer.name("passPeopleCount")
        nullableStringAdapter.toJson(writer, value.passPeopleCount)
        writer.name("peopleCount")
        nullableStringAdapter.toJson(writer, value.peopleCount)
        writer.endObject()
    }
}
