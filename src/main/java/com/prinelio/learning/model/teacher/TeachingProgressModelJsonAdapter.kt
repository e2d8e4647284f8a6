/*
 * Converts TeachingProgressModel to and from a JSON object through Moshi. fromJson matches each
 * key to its index in options and sends the value to the shared Int adapter or to one of the two
 * nested-object adapters. Each decoded value is held in a nullable local until the closing brace;
 * then the model is built, and it throws if any of the eleven keys never appeared. toJson writes
 * all eleven keys back in that same order through the same adapters. The Moshi instance is only
 * used in the constructor, to fetch the three delegate adapters.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeachingProgressModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeachingProgressModel>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the when
     * branches in fromJson; for example "stuUsualPerfDis" is index 6 and "videoCount" is index 10.
     * Reordering or inserting a name without renumbering the branches would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dataCount",
            "docCount", "homeworkCount", "linkCount", "noticeCount", "questionaireCount",
            "stuUsualPerfDis", "stuUsualPerfRatio", "testSelfCount", "textCount", "videoCount")

    /**
     * One adapter serves all nine Int fields, even though it is requested with the "dataCount"
     * label.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "dataCount")

    private val studentUsualPerfDisAdapter: JsonAdapter<StudentUsualPerfDis> =
            moshi.adapter(StudentUsualPerfDis::class.java, emptySet(), "stuUsualPerfDis")

    private val studentUsualPerfRatioAdapter: JsonAdapter<StudentUsualPerfRatio> =
            moshi.adapter(StudentUsualPerfRatio::class.java, emptySet(), "stuUsualPerfRatio")

    override fun toString(): String = "GeneratedJsonAdapter(TeachingProgressModel)"

    /**
     * Every local starts as null, so after the loop null can only mean the key was absent. A key
     * whose value decodes to null is rejected inside the loop with unexpectedNull. If the same key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TeachingProgressModel {
        var dataCount: Int? = null
        var docCount: Int? = null
        var homeworkCount: Int? = null
        var linkCount: Int? = null
        var noticeCount: Int? = null
        var questionaireCount: Int? = null
        var stuUsualPerfDis: StudentUsualPerfDis? = null
        var stuUsualPerfRatio: StudentUsualPerfRatio? = null
        var testSelfCount: Int? = null
        var textCount: Int? = null
        var videoCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options yields -1, which falls to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    // For input such as "dataCount": null, a null result from the adapter throws
                    // unexpectedNull naming dataCount rather than storing null.
                    dataCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataCount",
                            "dataCount", reader)
                }
                1 -> {
                    docCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docCount",
                            "docCount", reader)
                }
                2 -> {
                    homeworkCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "homeworkCount", "homeworkCount", reader)
                }
                3 -> {
                    linkCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkCount",
                            "linkCount", reader)
                }
                4 -> {
                    noticeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noticeCount",
                            "noticeCount", reader)
                }
                5 -> {
                    questionaireCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "questionaireCount", "questionaireCount", reader)
                }
                6 -> {
                    // The nested object is decoded in full by its own adapter before the loop
                    // moves to the next key.
                    stuUsualPerfDis = studentUsualPerfDisAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stuUsualPerfDis", "stuUsualPerfDis", reader)
                }
                7 -> stuUsualPerfRatio = studentUsualPerfRatioAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stuUsualPerfRatio", "stuUsualPerfRatio", reader)
                8 -> {
                    testSelfCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "testSelfCount", "testSelfCount", reader)
                }
                9 -> textCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textCount",
                        "textCount", reader)
                10 -> videoCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCount",
                        "videoCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue drop both the unknown key and its whole value, even
                    // if that value is a nested object or array, so the next hasNext check lands
                    // on the following pair.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the object must be fully read before the required fields are
        // checked.
        reader.endObject()
        // Arguments are checked in order, so the first absent field in this list is the one
        // reported. For example, an object with every key except textCount and videoCount throws
        // missingProperty for textCount.
        return TeachingProgressModel(
                dataCount = dataCount ?: throw Util.missingProperty("dataCount", "dataCount", reader),
                docCount = docCount ?: throw Util.missingProperty("docCount", "docCount", reader),
                homeworkCount = homeworkCount ?: throw Util.missingProperty("homeworkCount", "homeworkCount", reader),
                linkCount = linkCount ?: throw Util.missingProperty("linkCount", "linkCount", reader),
                noticeCount = noticeCount ?: throw Util.missingProperty("noticeCount", "noticeCount", reader),
                questionaireCount = questionaireCount ?: throw Util.missingProperty("questionaireCount", "questionaireCount", reader),
                stuUsualPerfDis = stuUsualPerfDis ?: throw Util.missingProperty("stuUsualPerfDis", "stuUsualPerfDis", reader),
                stuUsualPerfRatio = stuUsualPerfRatio ?: throw Util.missingProperty("stuUsualPerfRatio", "stuUsualPerfRatio", reader),
                testSelfCount = testSelfCount ?: throw Util.missingProperty("testSelfCount", "testSelfCount", reader),
                textCount = textCount ?: throw Util.missingProperty("textCount", "textCount", reader),
                videoCount = videoCount ?: throw Util.missingProperty("videoCount", "videoCount", reader)
      )
    }

    /**
     * A null model is refused here instead of being written as JSON null; the message points
     * callers to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TeachingProgressModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and every value goes through the adapter
        // used to read it, so output from toJson can be fed back to fromJson.
        writer.beginObject()
        writer.name("dataCount")
        intAdapter.toJson(writer, value.dataCount)
        writer.name("docCount")
        intAdapter.toJson(writer, value.docCount)
        writer.name("homeworkCount")
        intAdapter.toJson(writer, value.homeworkCount)
        writer.name("linkCount")
        intAdapter.toJson(writer, value.linkCount)
        writer.name("noticeCount")
        intAdapter.toJson(writer, value.noticeCount)
        writer.name("questionaireCount")
        intAdapter.toJson(writer, value.questionaireCount)
        writer.name("stuUsualPerfDis")
        studentUsualPerfDisAdapter.toJson(writer, value.stuUsualPerfDis)
        writer.name("stuUsualPerfRatio")
        studentUsualPerfRatioAdapter.toJson(writer, value.stuUsualPerfRatio)
        writer.name("testSelfCount")
        intAdapter.toJson(writer, value.testSelfCount)
        writer.name("textCount")
        intAdapter.toJson(writer, value.textCount)
        writer.name("videoCount")
        intAdapter.toJson(writer, value.videoCount)
        writer.endObject()
    }
}
