/*
 * Converts Item objects to and from JSON objects using the Moshi streaming reader and writer,
 * covering twenty fields. The constructor gets one delegate adapter per value type from the
 * supplied Moshi, and all fields of that type share it. fromJson matches each key against a fixed
 * name table, stores the decoded value in a local, and builds the Item after the object closes.
 * toJson writes the same twenty keys in the same order. Every field is nullable, so missing keys
 * and JSON nulls both end up as null.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    /**
     * Each name's position is the index that selectName returns, so it must match the numbered
     * branches in fromJson: "endDate" is 0 and "datumList" is 19. Adding or reordering a name
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endDate", "id",
            "lastPosition", "note", "previewImageUrl", "sequence", "startDate", "status",
            "studyTime", "theLevel", "title", "videoUrl", "viewed", "totalTime", "wareType",
            "isExpire", "homeworkId", "homeworkType", "homeworkIscheck", "datumList")

    /**
     * Shared by all fourteen String fields. The third argument only names a field for Moshi's
     * error messages, so "endDate" does not restrict where the adapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endDate")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null decodes to null rather than
     * failing. The adapter is used for sequence, theLevel, totalTime and isExpire.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sequence")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "viewed")

    /**
     * The parameterized List<DataModel> type makes Moshi decode each array element with the
     * adapter it resolves for DataModel.
     */
    private val nullableListOfDataModelAdapter: JsonAdapter<List<DataModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DataModel::class.java), emptySet(), "datumList")

    override fun toString(): String = "GeneratedJsonAdapter(Item)"

    /**
     * Each local starts as null, so a key absent from the JSON leaves its property null. If a key
     * appears twice, the later value overwrites the earlier one. No field is required, so this
     * never throws for missing data.
     */
    override fun fromJson(reader: JsonReader): Item {
        var endDate: String? = null
        var id: String? = null
        var lastPosition: String? = null
        var note: String? = null
        var previewImageUrl: String? = null
        var sequence: Int? = null
        var startDate: String? = null
        var status: String? = null
        var studyTime: String? = null
        var theLevel: Int? = null
        var title: String? = null
        var videoUrl: String? = null
        var viewed: Boolean? = null
        var totalTime: Int? = null
        var wareType: String? = null
        var isExpire: Int? = null
        var homeworkId: String? = null
        var homeworkType: String? = null
        var homeworkIscheck: String? = null
        var datumList: List<DataModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the options table and returns its index, or
            // -1 when the key is not in the table.
            when (reader.selectName(options)) {
                0 -> endDate = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> lastPosition = nullableStringAdapter.fromJson(reader)
                3 -> note = nullableStringAdapter.fromJson(reader)
                4 -> previewImageUrl = nullableStringAdapter.fromJson(reader)
                5 -> sequence = nullableIntAdapter.fromJson(reader)
                6 -> startDate = nullableStringAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
                8 -> studyTime = nullableStringAdapter.fromJson(reader)
                9 -> theLevel = nullableIntAdapter.fromJson(reader)
                10 -> title = nullableStringAdapter.fromJson(reader)
                11 -> videoUrl = nullableStringAdapter.fromJson(reader)
                12 -> viewed = nullableBooleanAdapter.fromJson(reader)
                13 -> totalTime = nullableIntAdapter.fromJson(reader)
                14 -> wareType = nullableStringAdapter.fromJson(reader)
                15 -> isExpire = nullableIntAdapter.fromJson(reader)
                16 -> homeworkId = nullableStringAdapter.fromJson(reader)
                17 -> homeworkType = nullableStringAdapter.fromJson(reader)
                18 -> homeworkIscheck = nullableStringAdapter.fromJson(reader)
                // A JSON null here gives a null list, which is kept distinct from an empty array.
                19 -> datumList = nullableListOfDataModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name. Otherwise the next hasNext
                    // and selectName calls would read the skipped value as if it were a key.
                    reader.skipValue()
                }
            }
        }
        // Closes the object this call opened, so the reader is left just after it for the caller.
        reader.endObject()
        // Uses named arguments, so the assignments do not depend on the order of the constructor's
        // parameters.
        return Item(
                endDate = endDate,
                id = id,
                lastPosition = lastPosition,
                note = note,
                previewImageUrl = previewImageUrl,
                sequence = sequence,
                startDate = startDate,
                status = status,
                studyTime = studyTime,
                theLevel = theLevel,
                title = title,
                videoUrl = videoUrl,
                viewed = viewed,
                totalTime = totalTime,
                wareType = wareType,
                isExpire = isExpire,
                homeworkId = homeworkId,
                homeworkType = homeworkType,
                homeworkIscheck = homeworkIscheck,
                datumList = datumList
        )
    }

    /**
     * Emits the keys in the same order as the options table. A null property still gets its name
     * written, followed by a null value. Whether that pair appears in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) {
            // Only the Item itself must be non-null. Callers that may pass null need the
            // nullSafe() wrapper mentioned in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("lastPosition")
        nullableStringAdapter.toJson(writer, value_.lastPosition)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("previewImageUrl")
        nullableStringAdapter.toJson(writer, value_.previewImageUrl)
        writer.name("sequence")
        nullableIntAdapter.toJson(writer, value_.sequence)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("studyTime")
        nullableStringAdapter.toJson(writer, value_.studyTime)
        writer.name("theLevel")
        nullableIntAdapter.toJson(writer, value_.theLevel)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("viewed")
        nullableBooleanAdapter.toJson(writer, value_.viewed)
        writer.name("totalTime")
        nullableIntAdapter.toJson(writer, value_.totalTime)
        writer.name("wareType")
        nullableStringAdapter.toJson(writer, value_.wareType)
        writer.name("isExpire")
        nullableIntAdapter.toJson(writer, value_.isExpire)
        writer.name("homeworkId")
        nullableStringAdapter.toJson(writer, value_.homeworkId)
        writer.name("homeworkType")
        nullableStringAdapter.toJson(writer, value_.homeworkType)
        writer.name("homeworkIscheck")
        nullableStringAdapter.toJson(writer, value_.homeworkIscheck)
        writer.name("datumList")
        // Each element is written through the DataModel adapter resolved in the constructor.
        nullableListOfDataModelAdapter.toJson(writer, value_.datumList)
        writer.endObject()
    }
}
