/*
 * Converts between a JSON object and StudentHomeworkModel.UserAnswerObject.Item using Moshi. The
 * three value adapters are fetched from the Moshi instance once, at construction, and reused on
 * every call. fromJson matches each name against a fixed options table, stores values in local
 * variables and builds the Item only after the whole object is read. toJson writes all six names
 * in one fixed order.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class StudentHomeworkModel_UserAnswerObject_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StudentHomeworkModel.UserAnswerObject.Item>() {
    /**
     * selectName returns a position in this list, and the when in fromJson maps that position to a
     * field, so reordering these names changes which field receives each value. For example,
     * "sscore" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sanswer", "sscore",
        "uanswer", "uanswerArea", "uscore")

    /**
     * The same String adapter is used for id, sanswer, sscore and uanswer. Callers reject a null
     * result from it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uanswerArea")

    /**
     * Uses the primitive double type, so uscore cannot hold null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "uscore")

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("StudentHomeworkModel.UserAnswerObject.Item").append(')')
    }

    override fun fromJson(reader: JsonReader): StudentHomeworkModel.UserAnswerObject.Item {
        // Each local starts as null, so a null after the loop means the name never appeared.
        var id: String? = null
        var sanswer: String? = null
        var sscore: String? = null
        var uanswer: String? = null
        var uanswerArea: String? = null
        var uscore: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws unexpectedNull at once. This
                // is a different error from the missingProperty thrown later for an absent field.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> sanswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sanswer",
                    "sanswer", reader)
                2 -> sscore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sscore",
                    "sscore", reader)
                3 -> uanswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uanswer",
                    "uanswer", reader)
                // This is the only optional field: an absent name and an explicit null both leave
                // it null.
                4 -> uanswerArea = nullableStringAdapter.fromJson(reader)
                5 -> uscore = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uscore",
                    "uscore", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next hasNext call would be positioned
                    // on the wrong token.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before construction so that the reader is left after it.
        reader.endObject()
        return StudentHomeworkModel.UserAnswerObject.Item(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            sanswer = sanswer ?: throw Util.missingProperty("sanswer", "sanswer", reader),
            sscore = sscore ?: throw Util.missingProperty("sscore", "sscore", reader),
            uanswer = uanswer ?: throw Util.missingProperty("uanswer", "uanswer", reader),
            uanswerArea = uanswerArea,
            uscore = uscore ?: throw Util.missingProperty("uscore", "uscore", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
        value_: StudentHomeworkModel.UserAnswerObject.Item?) {
        // A null Item is rejected here. Writing null requires wrapping the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sanswer")
        stringAdapter.toJson(writer, value_.sanswer)
        writer.name("sscore")
        stringAdapter.toJson(writer, value_.sscore)
        writer.name("uanswer")
        stringAdapter.toJson(writer, value_.uanswer)
        writer.name("uanswerArea")
        // This goes through the nullable adapter, so a null uanswerArea is accepted here instead
        // of throwing.
        nullableStringAdapter.toJson(writer, value_.uanswerArea)
        writer.name("uscore")
        doubleAdapter.toJson(writer, value_.uscore)
        writer.endObject()
    }
}
