/*
 * Converts between JSON objects and BBSModel using Moshi. fromJson matches each key against a
 * fixed name table and buffers each value in a nullable local. Once the object closes, it builds
 * BBSModel and throws if any required field was never seen. Explicit nulls are rejected for
 * required fields at the time they are read. Five fields are nullable and may be absent or null:
 * createByPhotoLink, label, originPicList, teachingClassId and thumbPicList. toJson writes all
 * twenty fields back in the same order as the name table.
 */
package com.prinelio.learning.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BBSModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BBSModel>() {
  /**
   * The position of each name in this table is the index that selectName returns, so the branches
   * in fromJson must stay aligned with it; for example "id" is at index 6 and is handled by branch
   * 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collectCount", "content",
      "createBy", "createByName", "createByPhotoLink", "createDateTime", "id", "isCollectFlag",
      "label", "labelId", "niceFlag", "originPicList", "postCount", "pvCount", "replyCount",
      "teachingClassId", "thumbPicList", "title", "topFlag", "userFlag")

  /**
   * One Int adapter serves all nine Int fields, not only the field named here; it reads into a
   * non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "collectCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Unlike stringAdapter, this adapter returns null for a JSON null instead of failing, so the
   * fields that use it accept null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createByPhotoLink")

  /**
   * Serves both picture lists; a JSON null or a missing key leaves the list null rather than
   * empty.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "originPicList")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BBSModel").append(')') }

  override fun fromJson(reader: JsonReader): BBSModel {
    // Null in each local means the key has not been seen yet, so an absent field can be told apart
    // from a read value when the model is built.
    var collectCount: Int? = null
    var content: String? = null
    var createBy: String? = null
    var createByName: String? = null
    var createByPhotoLink: String? = null
    var createDateTime: String? = null
    var id: String? = null
    var isCollectFlag: Int? = null
    var label: String? = null
    var labelId: String? = null
    var niceFlag: Int? = null
    var originPicList: List<String>? = null
    var postCount: Int? = null
    var pvCount: Int? = null
    var replyCount: Int? = null
    var teachingClassId: String? = null
    var thumbPicList: List<String>? = null
    var title: String? = null
    var topFlag: Int? = null
    var userFlag: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its branch runs again and the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here, while the read is happening. A key that
        // never appears is caught later, when the model is built.
        0 -> collectCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectCount",
            "collectCount", reader)

        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)

        2 -> createBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createBy",
            "createBy", reader)

        3 -> createByName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createByName",
            "createByName", reader)

        // For nullable fields, an explicit null and an absent key both end as null, and neither
        // case is an error.
        4 -> createByPhotoLink = nullableStringAdapter.fromJson(reader)

        5 -> createDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDateTime",
            "createDateTime", reader)

        6 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        7 -> isCollectFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollectFlag",
            "isCollectFlag", reader)

        8 -> label = nullableStringAdapter.fromJson(reader)

        9 -> labelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelId",
            "labelId", reader)

        10 -> niceFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("niceFlag",
            "niceFlag", reader)

        11 -> originPicList = nullableListOfStringAdapter.fromJson(reader)

        12 -> postCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCount",
            "postCount", reader)

        13 -> pvCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pvCount",
            "pvCount", reader)

        14 -> replyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount",
            "replyCount", reader)

        15 -> teachingClassId = nullableStringAdapter.fromJson(reader)

        16 -> thumbPicList = nullableListOfStringAdapter.fromJson(reader)

        17 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        18 -> topFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topFlag",
            "topFlag", reader)

        19 -> userFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFlag",
            "userFlag", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Runs only after hasNext reports that the object has no more names, and it consumes the
    // closing brace.
    reader.endObject()

    // Each required local that is still null means its key never appeared. For example, JSON that
    // contains every key except "title" passes the loop and then fails at title with
    // missingProperty. Nullable locals are passed through as they are.
    return BBSModel(
        collectCount = collectCount ?: throw Util.missingProperty("collectCount", "collectCount",
            reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        createBy = createBy ?: throw Util.missingProperty("createBy", "createBy", reader),
        createByName = createByName ?: throw Util.missingProperty("createByName", "createByName",
            reader),
        createByPhotoLink = createByPhotoLink,
        createDateTime = createDateTime ?: throw Util.missingProperty("createDateTime",
            "createDateTime", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isCollectFlag = isCollectFlag ?: throw Util.missingProperty("isCollectFlag",
            "isCollectFlag", reader),
        label = label,
        labelId = labelId ?: throw Util.missingProperty("labelId", "labelId", reader),
        niceFlag = niceFlag ?: throw Util.missingProperty("niceFlag", "niceFlag", reader),
        originPicList = originPicList,
        postCount = postCount ?: throw Util.missingProperty("postCount", "postCount", reader),
        pvCount = pvCount ?: throw Util.missingProperty("pvCount", "pvCount", reader),
        replyCount = replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
        teachingClassId = teachingClassId,
        thumbPicList = thumbPicList,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        topFlag = topFlag ?: throw Util.missingProperty("topFlag", "topFlag", reader),
        userFlag = userFlag ?: throw Util.missingProperty("userFlag", "userFlag", reader)
    )
  }

  /**
   * Writes every property in the same order as the name table, so output from this method can be
   * read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: BBSModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collectCount")
    intAdapter.toJson(writer, value_.collectCount)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("createBy")
    stringAdapter.toJson(writer, value_.createBy)
    writer.name("createByName")
    stringAdapter.toJson(writer, value_.createByName)
    writer.name("createByPhotoLink")
    // A null value here goes through the nullable adapter; whether a null name is actually emitted
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.createByPhotoLink)
    writer.name("createDateTime")
    stringAdapter.toJson(writer, value_.createDateTime)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isCollectFlag")
    intAdapter.toJson(writer, value_.isCollectFlag)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("labelId")
    stringAdapter.toJson(writer, value_.labelId)
    writer.name("niceFlag")
    intAdapter.toJson(writer, value_.niceFlag)
    writer.name("originPicList")
    nullableListOfStringAdapter.toJson(writer, value_.originPicList)
    writer.name("postCount")
    intAdapter.toJson(writer, value_.postCount)
    writer.name("pvCount")
    intAdapter.toJson(writer, value_.pvCount)
    writer.name("replyCount")
    intAdapter.toJson(writer, value_.replyCount)
    writer.name("teachingClassId")
    nullableStringAdapter.toJson(writer, value_.teachingClassId)
    writer.name("thumbPicList")
    nullableListOfStringAdapter.toJson(writer, value_.thumbPicList)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("topFlag")
    intAdapter.toJson(writer, value_.topFlag)
    writer.name("userFlag")
    intAdapter.toJson(writer, value_.userFlag)
    writer.endObject()
  }
}
