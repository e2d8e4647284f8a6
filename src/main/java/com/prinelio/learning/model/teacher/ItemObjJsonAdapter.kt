/*
 * Reads and writes ItemObj as a flat JSON object of 22 nullable fields using Moshi's streaming
 * API. fromJson walks the object key by key and matches each name against a fixed options table by
 * index. It routes each value through one of three shared adapters, for Boolean, Int or String,
 * and then builds ItemObj from the collected locals. toJson emits the same 22 keys, in the same
 * alphabetical order, from the object's properties. The options list and the index cases in
 * fromJson must stay in step, because inserting a name shifts every later index.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for ItemObj; the Moshi instance passed in supplies the three value adapters once,
 * at construction.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
class ItemObjJsonAdapter(moshi: Moshi) : JsonAdapter<ItemObj>() {
    /**
     * Key table matched by selectName; a name's position in this list is its case number in
     * fromJson, so "allowRedo" is 0 and "workType" is 21.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "allowRedo",
            "allowRedoNum",
            "consumptionDuration",
            "correctPercent",
            "doStatus",
            "duration",
            "endDate",
            "expireType",
            "explainContent",
            "id",
            "isDoing",
            "lastScore",
            "message",
            "redoNum",
            "residue",
            "score",
            "startDate",
            "status",
            "submitType",
            "title",
            "warnDuration",
            "workType")

    /**
     * One adapter per value type is reused by every field of that type, and the trailing name is
     * only the first field it serves. The boxed javaObjectType is requested so that a JSON null
     * reads back as Kotlin null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet<Annotation>(), "allowRedo")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
            Int::class.javaObjectType, emptySet<Annotation>(), "allowRedoNum")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet<Annotation>(), "endDate")

    override fun toString(): String {
        // Capacity 29 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 7 for
        // "ItemObj" and 1 for the closing parenthesis.
        val result = StringBuilder(29)
        result.append("GeneratedJsonAdapter(").append("ItemObj").append(')')
        return result.toString()
    }

    /**
     * Every field starts null and stays null if its key is absent, so an empty object {} yields an
     * ItemObj with all 22 properties null; no key is required. The reader must be positioned at
     * the start of an object, or beginObject throws. A key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ItemObj {
        var allowRedo: Boolean? = null
        var allowRedoNum: Int? = null
        var consumptionDuration: Int? = null
        var correctPercent: Int? = null
        var doStatus: Int? = null
        var duration: Int? = null
        var endDate: String? = null
        var expireType: Int? = null
        var explainContent: String? = null
        var id: String? = null
        var isDoing: Boolean? = null
        var lastScore: Int? = null
        var message: String? = null
        var redoNum: Int? = null
        var residue: Int? = null
        var score: Int? = null
        var startDate: String? = null
        var status: Int? = null
        var submitType: Int? = null
        var title: String? = null
        var warnDuration: Int? = null
        var workType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each case stores the decoded value, which is null for an explicit JSON null, in
                // the local that matches the option index.
                0 -> allowRedo = nullableBooleanAdapter.fromJson(reader)
                1 -> allowRedoNum = nullableIntAdapter.fromJson(reader)
                2 -> consumptionDuration = nullableIntAdapter.fromJson(reader)
                3 -> correctPercent = nullableIntAdapter.fromJson(reader)
                4 -> doStatus = nullableIntAdapter.fromJson(reader)
                5 -> duration = nullableIntAdapter.fromJson(reader)
                6 -> endDate = nullableStringAdapter.fromJson(reader)
                7 -> expireType = nullableIntAdapter.fromJson(reader)
                8 -> explainContent = nullableStringAdapter.fromJson(reader)
                9 -> id = nullableStringAdapter.fromJson(reader)
                10 -> {
                    isDoing = nullableBooleanAdapter.fromJson(reader)
                }

                11 -> lastScore = nullableIntAdapter.fromJson(reader)
                12 -> message = nullableStringAdapter.fromJson(reader)
                13 -> redoNum = nullableIntAdapter.fromJson(reader)
                14 -> residue = nullableIntAdapter.fromJson(reader)
                15 -> score = nullableIntAdapter.fromJson(reader)
                16 -> startDate = nullableStringAdapter.fromJson(reader)
                17 -> status = nullableIntAdapter.fromJson(reader)
                18 -> submitType = nullableIntAdapter.fromJson(reader)
                19 -> title = nullableStringAdapter.fromJson(reader)
                20 -> warnDuration = nullableIntAdapter.fromJson(reader)
                21 -> workType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are not an error: the name and its whole value, including any
                    // nested object or array, are skipped so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is left just past this object.
        reader.endObject()
        return ItemObj(
                allowRedo = allowRedo,
                allowRedoNum = allowRedoNum,
                consumptionDuration = consumptionDuration,
                correctPercent = correctPercent,
                doStatus = doStatus,
                duration = duration,
                endDate = endDate,
                expireType = expireType,
                explainContent = explainContent,
                id = id,
                isDoing = isDoing,
                lastScore = lastScore,
                message = message,
                redoNum = redoNum,
                residue = residue,
                score = score,
                startDate = startDate,
                status = status,
                submitType = submitType,
                title = title,
                warnDuration = warnDuration,
                workType = workType
        )
    }

    override fun toJson(writer: JsonWriter, value: ItemObj?) {
        // A null ItemObj is rejected here; callers that need to write null must wrap this adapter
        // with nullSafe(), which writes JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are passed on as well; whether they appear as "key": null or are dropped
        // depends on the writer's serializeNulls setting.
        writer.name("allowRedo")
        nullableBooleanAdapter.toJson(writer, value.allowRedo)
        writer.name("allowRedoNum")
        nullableIntAdapter.toJson(writer, value.allowRedoNum)
        writer.name("consumptionDuration")
        nullableIntAdapter.toJson(writer, value.consumptionDuration)
        writer.name("correctPercent")
        nullableIntAdapter.toJson(writer, value.correctPercent)
        writer.name("doStatus")
        nullableIntAdapter.toJson(writer, value.doStatus)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value.endDate)
        writer.name("expireType")
        nullableIntAdapter.toJson(writer, value.expireType)
        writer.name("explainContent")
        nullableStringAdapter.toJson(writer, value.explainContent)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("isDoing")
        nullableBooleanAdapter.toJson(writer, value.isDoing)
        writer.name("lastScore")
        nullableIntAdapter.toJson(writer, value.lastScore)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("redoNum")
        nullableIntAdapter.toJson(writer, value.redoNum)
        writer.name("residue")
        nullableIntAdapter.toJson(writer, value.residue)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value.score)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("submitType")
        nullableIntAdapter.toJson(writer, value.submitType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("warnDuration")
        nullableIntAdapter.toJson(writer, value.warnDuration)
        writer.name("workType")
        nullableStringAdapter.toJson(writer, value.workType)
        writer.endObject()
    }
}
