/*
 * Converts BBSMessageModel objects to and from JSON objects with Moshi. The constructor looks up
 * four value adapters once, and every later read or write reuses them. fromJson walks the object's
 * names, matches each against a fixed name table, and decodes the value into a local variable.
 * Once the object is closed, it builds the model and throws if a required field was null or
 * absent. toJson writes all seventeen fields back under the same names and in the same order as
 * the table.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BBSMessageModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BBSMessageModel>() {
  /**
   * selectName returns a name's position in this list, and the when branches 0 to 16 in fromJson
   * depend on that order, so inserting or reordering a name without renumbering the branches sends
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "createBy",
      "createByName", "createByPhotoLink", "createByUserFlag", "createDateTime", "delFlag", "isRead",
      "id", "isReply", "messageCommentId", "messageCommentReplyId", "teachingClassName", "topicId",
      "way", "learningCode", "originPicList")

  /**
   * Used for every required text field; a JSON null read through it comes back as null, which
   * fromJson turns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Same String type, but results are stored as they are, so a JSON null and a missing key both
   * leave the field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createByPhotoLink")

  /**
   * Holds a boxed Int, so a JSON null yields null here instead of failing inside the adapter, and
   * fromJson then raises unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "createByUserFlag")

  /**
   * Built from a parameterized List<String> type so element types are checked; the field is
   * optional and stays null when missing.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "originPicList")

  /**
   * The capacity 37 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 15 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BBSMessageModel").append(')') }

  /**
   * Each local starts null to mean "not seen yet", so a null after the loop tells a missing
   * required key apart from a present one.
   */
  public override fun fromJson(reader: JsonReader): BBSMessageModel {
    var content: String? = null
    var createBy: String? = null
    var createByName: String? = null
    var createByPhotoLink: String? = null
    var createByUserFlag: Int? = null
    var createDateTime: String? = null
    var delFlag: String? = null
    var isRead: String? = null
    var id: String? = null
    var isReply: String? = null
    var messageCommentId: String? = null
    var messageCommentReplyId: String? = null
    var teachingClassName: String? = null
    var topicId: String? = null
    var way: String? = null
    var learningCode: String? = null
    var originPicList: List<String>? = null
    // Throws if the next token is not an object start, so arrays or primitives are rejected before
    // any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its local.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, at the point where it is read,
        // with the field name in the error.
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> createBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createBy",
            "createBy", reader)
        2 -> createByName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createByName",
            "createByName", reader)
        // No null check, so this optional field accepts null as well as any string.
        3 -> createByPhotoLink = nullableStringAdapter.fromJson(reader)
        4 -> createByUserFlag = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createByUserFlag", "createByUserFlag", reader)
        5 -> createDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDateTime",
            "createDateTime", reader)
        6 -> delFlag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delFlag",
            "delFlag", reader)
        7 -> isRead = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead",
            "isRead", reader)
        8 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        9 -> isReply = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReply",
            "isReply", reader)
        10 -> messageCommentId = nullableStringAdapter.fromJson(reader)
        11 -> messageCommentReplyId = nullableStringAdapter.fromJson(reader)
        12 -> teachingClassName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("teachingClassName", "teachingClassName", reader)
        13 -> topicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId",
            "topicId", reader)
        14 -> way = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("way", "way",
            reader)
        15 -> learningCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("learningCode",
            "learningCode", reader)
        16 -> originPicList = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value after the unknown name must be consumed too, or the next hasNext call would
          // see a value where a name is expected.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whoever called
    // it.
    reader.endObject()
    // Required fields are checked in argument order, so {"content":"x"} fails first on createBy
    // with a missingProperty error; the optional fields pass through as null.
    return BBSMessageModel(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        createBy = createBy ?: throw Util.missingProperty("createBy", "createBy", reader),
        createByName = createByName ?: throw Util.missingProperty("createByName", "createByName",
            reader),
        createByPhotoLink = createByPhotoLink,
        createByUserFlag = createByUserFlag ?: throw
            Util.missingProperty("createByUserFlag", "createByUserFlag", reader),
        createDateTime = createDateTime ?: throw Util.missingProperty("createDateTime",
            "createDateTime", reader),
        delFlag = delFlag ?: throw Util.missingProperty("delFlag", "delFlag", reader),
        isRead = isRead ?: throw Util.missingProperty("isRead", "isRead", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isReply = isReply ?: throw Util.missingProperty("isReply", "isReply", reader),
        messageCommentId = messageCommentId,
        messageCommentReplyId = messageCommentReplyId,
        teachingClassName = teachingClassName ?: throw
            Util.missingProperty("teachingClassName", "teachingClassName", reader),
        topicId = topicId ?: throw Util.missingProperty("topicId", "topicId", reader),
        way = way ?: throw Util.missingProperty("way", "way", reader),
        learningCode = learningCode ?: throw Util.missingProperty("learningCode", "learningCode",
            reader),
        originPicList = originPicList
    )
  }

  /**
   * Refuses a null model instead of writing a JSON null; callers who need nullable output must
   * wrap the adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, `value`: BBSMessageModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, with the optional fields passed to the nullable adapters
    // so null values do not fail.
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, `value`.content)
    writer.name("createBy")
    stringAdapter.toJson(writer, `value`.createBy)
    writer.name("createByName")
    stringAdapter.toJson(writer, `value`.createByName)
    writer.name("createByPhotoLink")
    nullableStringAdapter.toJson(writer, `value`.createByPhotoLink)
    writer.name("createByUserFlag")
    intAdapter.toJson(writer, `value`.createByUserFlag)
    writer.name("createDateTime")
    stringAdapter.toJson(writer, `value`.createDateTime)
    writer.name("delFlag")
    stringAdapter.toJson(writer, `value`.delFlag)
    writer.name("isRead")
    stringAdapter.toJson(writer, `value`.isRead)
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("isReply")
    stringAdapter.toJson(writer, `value`.isReply)
    writer.name("messageCommentId")
    nullableStringAdapter.toJson(writer, `value`.messageCommentId)
    writer.name("messageCommentReplyId")
    nullableStringAdapter.toJson(writer, `value`.messageCommentReplyId)
    writer.name("teachingClassName")
    stringAdapter.toJson(writer, `value`.teachingClassName)
    writer.name("topicId")
    stringAdapter.toJson(writer, `value`.topicId)
    writer.name("way")
    stringAdapter.toJson(writer, `value`.way)
    writer.name("learningCode")
    stringAdapter.toJson(writer, `value`.learningCode)
    writer.name("originPicList")
    // The list goes through the parameterized adapter, so each element is written as a JSON string
    // before the object is closed.
    nullableListOfStringAdapter.toJson(writer, `value`.originPicList)
    writer.endObject()
  }
}
