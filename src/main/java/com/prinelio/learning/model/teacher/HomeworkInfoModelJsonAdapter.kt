/*
 * Converts HomeworkInfoModel to and from a flat JSON object of 22 keys with Moshi, passing each
 * value to one of six shared adapters obtained from the Moshi instance at construction. fromJson
 * reads keys in any order into nullable locals, then builds the model once the object closes. It
 * requires six string properties: answerShowType, homeworkCategory, homeworkType, id,
 * questionCreateType and title. An explicit JSON null for one of them fails as soon as it is read,
 * while an absent one fails only after the whole object has been consumed. toJson writes every
 * property back under the same name.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeworkInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<HomeworkInfoModel>() {
    /**
     * Each name's position is the index selectName reports; for example, title is position 11 and
     * wendaScore position 21. Inserting or reordering a name here means renumbering the matching
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answerShowType",
            "endDate", "homeworkCategory", "homeworkType", "id", "questionCount",
            "questionCreateType", "questionItemList", "redoNumShowAnswer", "scoreShowAnswer",
            "startDate", "title", "validType", "resource", "danxuanNum", "danxuanScore", "duoxuanNum",
            "duoxuanScore", "panduanNum", "panduanScore", "wendaNum", "wendaScore")

    /**
     * Used only for the six required properties. Moshi's String adapter returns null for a JSON
     * null, which is why each use in fromJson adds its own null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "answerShowType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "endDate")

    /**
     * javaObjectType asks for the boxed Integer type, whose adapter turns a JSON null into null
     * instead of failing. One instance serves all seven Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "questionCount")

    /**
     * Built as a parameterized List<String> type so that Moshi resolves an adapter for the list
     * and its String elements together.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "questionItemList")

    private val nullableResourceModelAdapter: JsonAdapter<ResourceModel?> =
            moshi.adapter(ResourceModel::class.java, emptySet(), "resource")

    /**
     * Shared by the four score properties; the boxed Float type again lets a JSON null decode to
     * null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "danxuanScore")

    /**
     * Capacity 39 matches the label length: 21 for the prefix, 17 for the class name and one for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HomeworkInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeworkInfoModel {
        reader.beginObject()
        // All locals start null, so after the loop a null required value means its key never
        // appeared, while for optional properties it means either absent or a JSON null.
        var answerShowType: String? = null
        var endDate: String? = null
        var homeworkCategory: String? = null
        var homeworkType: String? = null
        var id: String? = null
        var questionCount: Int? = null
        var questionCreateType: String? = null
        var questionItemList: List<String>? = null
        var redoNumShowAnswer: Int? = null
        var scoreShowAnswer: Int? = null
        var startDate: String? = null
        var title: String? = null
        var validType: String? = null
        var resource: ResourceModel? = null
        var danxuanNum: Int? = null
        var danxuanScore: Float? = null
        var duoxuanNum: Int? = null
        var duoxuanScore: Float? = null
        var panduanNum: Int? = null
        var panduanScore: Float? = null
        var wendaNum: Int? = null
        var wendaScore: Float? = null
        // The loop runs until the object's closing brace. Names not in options hit the -1 branch
        // and are skipped along with their values, so extra fields are ignored.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding a JSON null fails here with the field name and reader
                // path, before the rest of the object is read.
                0 -> answerShowType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("answerShowType", "answerShowType", reader)
                1 -> endDate = nullableStringAdapter.fromJson(reader)
                2 -> homeworkCategory = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("homeworkCategory", "homeworkCategory", reader)
                3 -> homeworkType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("homeworkType", "homeworkType", reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                5 -> questionCount = nullableIntAdapter.fromJson(reader)
                6 -> questionCreateType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("questionCreateType", "questionCreateType", reader)
                7 -> questionItemList = nullableListOfStringAdapter.fromJson(reader)
                8 -> redoNumShowAnswer = nullableIntAdapter.fromJson(reader)
                9 -> scoreShowAnswer = nullableIntAdapter.fromJson(reader)
                10 -> startDate = nullableStringAdapter.fromJson(reader)
                11 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                12 -> validType = nullableStringAdapter.fromJson(reader)
                // The nested object is decoded by whatever adapter Moshi supplies for
                // ResourceModel, so that adapter's own rules apply inside this value.
                13 -> resource = nullableResourceModelAdapter.fromJson(reader)
                14 -> danxuanNum = nullableIntAdapter.fromJson(reader)
                15 -> danxuanScore = nullableFloatAdapter.fromJson(reader)
                16 -> duoxuanNum = nullableIntAdapter.fromJson(reader)
                17 -> duoxuanScore = nullableFloatAdapter.fromJson(reader)
                18 -> panduanNum = nullableIntAdapter.fromJson(reader)
                19 -> panduanScore = nullableFloatAdapter.fromJson(reader)
                20 -> wendaNum = nullableIntAdapter.fromJson(reader)
                21 -> wendaScore = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties still null at this point were never present in the JSON, so
        // missingProperty reports them. For example, an object that lacks "id" but has every other
        // key fails here, naming id.
        @Suppress("UNCHECKED_CAST") val result = HomeworkInfoModel(
                answerShowType = answerShowType ?: throw Util.missingProperty("answerShowType",
                        "answerShowType", reader),
                endDate = endDate,
                homeworkCategory = homeworkCategory ?: throw
                Util.missingProperty("homeworkCategory", "homeworkCategory", reader),
                homeworkType = homeworkType ?: throw
                Util.missingProperty("homeworkType", "homeworkType", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                questionCount = questionCount,
                questionCreateType = questionCreateType ?: throw
                Util.missingProperty("questionCreateType", "questionCreateType", reader),
                questionItemList = questionItemList,
                redoNumShowAnswer = redoNumShowAnswer,
                scoreShowAnswer = scoreShowAnswer,
                startDate = startDate,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                validType = validType,
                resource = resource,
                danxuanNum = danxuanNum,
                danxuanScore = danxuanScore,
                duoxuanNum = duoxuanNum,
                duoxuanScore = duoxuanScore,
                panduanNum = panduanNum,
                panduanScore = panduanScore,
                wendaNum = wendaNum,
                wendaScore = wendaScore
        )
        return result
    }

    /**
     * Keys are written in the same order as the options list, and each value goes through the same
     * adapter used to read it, so a model read by fromJson is written back under the same names.
     */
    override fun toJson(writer: JsonWriter, value_: HomeworkInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answerShowType")
        stringAdapter.toJson(writer, value_.answerShowType)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("homeworkCategory")
        stringAdapter.toJson(writer, value_.homeworkCategory)
        writer.name("homeworkType")
        stringAdapter.toJson(writer, value_.homeworkType)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("questionCount")
        nullableIntAdapter.toJson(writer, value_.questionCount)
        writer.name("questionCreateType")
        stringAdapter.toJson(writer, value_.questionCreateType)
        writer.name("questionItemList")
        nullableListOfStringAdapter.toJson(writer, value_.questionItemList)
        writer.name("redoNumShowAnswer")
        nullableIntAdapter.toJson(writer, value_.redoNumShowAnswer)
        writer.name("scoreShowAnswer")
        nullableIntAdapter.toJson(writer, value_.scoreShowAnswer)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("validType")
        nullableStringAdapter.toJson(writer, value_.validType)
        writer.name("resource")
        nullableResourceModelAdapter.toJson(writer, value_.resource)
        writer.name("danxuanNum")
        nullableIntAdapter.toJson(writer, value_.danxuanNum)
        writer.name("danxuanScore")
        nullableFloatAdapter.toJson(writer, value_.danxuanScore)
        writer.name("duoxuanNum")
        nullableIntAdapter.toJson(writer, value_.duoxuanNum)
        writer.name("duoxuanScore")
        nullableFloatAdapter.toJson(writer, value_.duoxuanScore)
        writer.name("panduanNum")
        nullableIntAdapter.toJson(writer, value_.panduanNum)
        writer.name("panduanScore")
        nullableFloatAdapter.toJson(writer, value_.panduanScore)
        writer.name("wendaNum")
        nullableIntAdapter.toJson(writer, value_.wendaNum)
        writer.name("wendaScore")
        nullableFloatAdapter.toJson(writer, value_.wendaScore)
        // Unknown keys skipped during reading are not stored anywhere, so they do not reappear in
        // the output.
        writer.endObject()
    }
}
