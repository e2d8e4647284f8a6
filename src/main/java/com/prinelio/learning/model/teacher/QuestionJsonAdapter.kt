/*
 * Converts JSON objects to and from `Question` by streaming through a Moshi `JsonReader` and
 * `JsonWriter`. The constructor builds four child adapters from the supplied `Moshi`, and
 * `fromJson` and `toJson` send each field's value through one of them. `fromJson` matches each key
 * against the `options` table by index and skips unknown keys. It requires `id`, `loreInfoId` and
 * `topicItemList` to be present and non-null; the other nine fields stay null when absent.
 * `toJson` writes all twelve keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * The position of each name here is the index that `selectName` returns, and the `when`
     * branches in `fromJson` depend on it. For example, "type" is index 7. Reordering or inserting
     * a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "loreInfoId", "score", "sscore", "storeQuestionId", "title",
            "topicItemList", "type", "uanswer", "uscore", "sanswer", "answerAnaly")

    /**
     * This adapter can still return null. Non-nullness for `id` and `loreInfoId` comes from the
     * `?:` checks at each use, not from the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * `javaObjectType` asks for the boxed `Double`, so a JSON null can come back as Kotlin null.
     * The same adapter is shared by `score`, `sscore` and `uscore`.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "score")

    /**
     * This has the same `String` type as `stringAdapter`. The only difference is that its results
     * are stored as they are, null included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeQuestionId")

    /**
     * Building a parameterized `List<Option>` type lets Moshi know the element type when it
     * resolves the list adapter.
     */
    private val listOfOptionAdapter: JsonAdapter<List<Option>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java),
            emptySet(), "topicItemList")

    /**
     * Every local starts as null so that, after the loop, a missing required key can be detected.
     * If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Question {
        var id: String? = null
        var loreInfoId: String? = null
        var score: Double? = null
        var sscore: Double? = null
        var storeQuestionId: String? = null
        var title: String? = null
        var topicItemList: List<Option>? = null
        var type: String? = null
        var uanswer: String? = null
        var uscore: Double? = null
        var sanswer: String? = null
        var answerAnaly: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and is not consumed, which is why that branch must skip
            // both the name and its value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws `unexpectedNull` right here. A key that is absent
                // is caught later by `missingProperty`.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> loreInfoId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("loreInfoId", "loreInfoId", reader)
                2 -> score = nullableDoubleAdapter.fromJson(reader)
                3 -> sscore = nullableDoubleAdapter.fromJson(reader)
                4 -> storeQuestionId = nullableStringAdapter.fromJson(reader)
                5 -> title = nullableStringAdapter.fromJson(reader)
                6 -> topicItemList = listOfOptionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("topicItemList", "topicItemList", reader)
                7 -> type = nullableStringAdapter.fromJson(reader)
                8 -> uanswer = nullableStringAdapter.fromJson(reader)
                9 -> uscore = nullableDoubleAdapter.fromJson(reader)
                10 -> sanswer = nullableStringAdapter.fromJson(reader)
                11 -> answerAnaly = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // `endObject` runs before validation, so on success the reader sits just past this object.
        reader.endObject()
        // Required fields are checked only here. For example, `{"id":"a","topicItemList":[]}`
        // reaches this point and throws `missingProperty` for `loreInfoId`.
        return Question(
           id = id ?: throw Util.missingProperty("id", "id", reader),
           loreInfoId = loreInfoId ?: throw Util.missingProperty("loreInfoId", "loreInfoId", reader),
           score = score,
           sscore = sscore,
           storeQuestionId = storeQuestionId,
           title = title,
           topicItemList = topicItemList ?: throw Util.missingProperty("topicItemList", "topicItemList", reader),
           type = type,
           uanswer = uanswer,
           uscore = uscore,
           sanswer = sanswer,
           answerAnaly = answerAnaly
        )
    }

    override fun toJson(writer: JsonWriter, value: Question?) {
        // A null `Question` is rejected outright. To write nullable values, the adapter has to be
        // wrapped with `nullSafe()`.
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The write order matches `options`, but nothing links the two, so any new field must be
        // added in both places.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("loreInfoId")
        stringAdapter.toJson(writer, value.loreInfoId)
        writer.name("score")
        nullableDoubleAdapter.toJson(writer, value.score)
        writer.name("sscore")
        nullableDoubleAdapter.toJson(writer, value.sscore)
        writer.name("storeQuestionId")
        nullableStringAdapter.toJson(writer, value.storeQuestionId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("topicItemList")
        listOfOptionAdapter.toJson(writer, value.topicItemList)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("uanswer")
        nullableStringAdapter.toJson(writer, value.uanswer)
        writer.name("uscore")
        nullableDoubleAdapter.toJson(writer, value.uscore)
        writer.name("sanswer")
        nullableStringAdapter.toJson(writer, value.sanswer)
        writer.name("answerAnaly")
        nullableStringAdapter.toJson(writer, value.answerAnaly)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Question").append(')')
    }
}
