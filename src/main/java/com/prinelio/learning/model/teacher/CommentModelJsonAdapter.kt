/*
 * Converts CommentModel to and from JSON objects for Moshi. fromJson reads keys in any order into
 * nullable locals and skips unknown keys. Once the object closes, it builds the model and fails on
 * any required field that was absent. A bitmask records whether postReplylist was seen. If it was
 * not, the synthetic defaults constructor is found by reflection, cached and called, so the data
 * class supplies its default list. toJson writes all eleven fields in a fixed order under the same
 * names fromJson accepts.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommentModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentModel>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering this list breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "createBy",
      "createByName", "createByPhotoLink", "createDateTime", "delFlag", "id", "postReplylist",
      "replyCount", "topicId", "userFlag")

  /**
   * One adapter serves all seven required String fields. Callers turn its null result into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Used only for createByPhotoLink, so a JSON null there is kept instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createByPhotoLink")

  private val nullableListOfPostReplyListAdapter: JsonAdapter<List<PostReplyList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostReplyList::class.java),
      emptySet(), "postReplylist")

  /**
   * Shared by replyCount and userFlag. Both are required, so a null result throws.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "replyCount")

  @Volatile
  private var constructorRef: Constructor<CommentModel>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CommentModel").append(')')
    }

  override fun fromJson(reader: JsonReader): CommentModel {
    var content: String? = null
    var createBy: String? = null
    var createByName: String? = null
    var createByPhotoLink: String? = null
    var createDateTime: String? = null
    var delFlag: String? = null
    var id: String? = null
    var postReplylist: List<PostReplyList>? = null
    var replyCount: Int? = null
    var topicId: String? = null
    var userFlag: Int? = null
    reader.beginObject()
    // All bits start set, and clearing bit 7 marks postReplylist as present. For example, if the
    // key is seen, -1 and -129 gives -129. If the key is missing, the mask stays -1.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a JSON null throws unexpectedNull here. A key that never
        // appears is reported later by missingProperty.
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> createBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createBy",
            "createBy", reader)
        2 -> createByName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createByName", "createByName", reader)
        3 -> {
          // There is no null check, so both an explicit null and an absent key leave
          // createByPhotoLink null.
          createByPhotoLink = nullableStringAdapter.fromJson(reader)
        }
        4 -> createDateTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createDateTime", "createDateTime", reader)
        5 -> delFlag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delFlag",
            "delFlag", reader)
        6 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> {
          // The bit is cleared even when the value read is null. An explicit null therefore stays
          // null instead of becoming the default empty list.
          postReplylist = nullableListOfPostReplyListAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and -129
        }
        8 -> replyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount",
            "replyCount", reader)
        9 -> topicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId",
            "topicId", reader)
        10 -> userFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFlag",
            "userFlag", reader)
      }
    }

    reader.endObject()
    // This must be an exact match. Only the case where postReplylist was seen skips reflection and
    // calls the normal constructor.
    if (mask0 == -129) {
      // All parameters with defaults are set, invoke the constructor directly
      return CommentModel(
          content = content ?: throw Util.missingProperty("content", "content", reader),
          createBy = createBy ?: throw Util.missingProperty("createBy", "createBy", reader),
          createByName = createByName ?: throw Util.missingProperty("createByName",
              "createByName", reader),
          createByPhotoLink = createByPhotoLink,
          createDateTime = createDateTime ?: throw Util.missingProperty("createDateTime",
              "createDateTime", reader),
          delFlag = delFlag ?: throw Util.missingProperty("delFlag", "delFlag", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          postReplylist = postReplylist,
          replyCount = replyCount ?: throw Util.missingProperty("replyCount", "replyCount",
              reader),
          topicId = topicId ?: throw Util.missingProperty("topicId", "topicId", reader),
          userFlag = userFlag ?: throw Util.missingProperty("userFlag", "userFlag", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CommentModel> = this.constructorRef ?:
          CommentModel::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor takes mask0 as an extra int. When bit 7 is still set, it ignores
      // the null postReplylist argument and uses arrayListOf() instead. The trailing null fills
      // the marker parameter that tells this constructor apart from the normal one.
      return localConstructor.newInstance(
          content ?: throw Util.missingProperty("content", "content", reader),
          createBy ?: throw Util.missingProperty("createBy", "createBy", reader),
          createByName ?: throw Util.missingProperty("createByName", "createByName", reader),
          createByPhotoLink,
          createDateTime ?: throw Util.missingProperty("createDateTime", "createDateTime",
              reader),
          delFlag ?: throw Util.missingProperty("delFlag", "delFlag", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          postReplylist,
          replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
          topicId ?: throw Util.missingProperty("topicId", "topicId", reader),
          userFlag ?: throw Util.missingProperty("userFlag", "userFlag", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommentModel?) {
    // Rejects null instead of emitting a JSON null, so nullable callers must wrap this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, optional ones included, so output read back by fromJson clears bit 7
    // and takes the direct constructor path.
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("createBy")
    stringAdapter.toJson(writer, value_.createBy)
    writer.name("createByName")
    stringAdapter.toJson(writer, value_.createByName)
    writer.name("createByPhotoLink")
    // A null photo link is handed to the nullable adapter rather than being skipped.
    nullableStringAdapter.toJson(writer, value_.createByPhotoLink)
    writer.name("createDateTime")
    stringAdapter.toJson(writer, value_.createDateTime)
    writer.name("delFlag")
    stringAdapter.toJson(writer, value_.delFlag)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("postReplylist")
    // A null list is passed through as null. It is not replaced by the empty default, so a round
    // trip keeps it null.
    nullableListOfPostReplyListAdapter.toJson(writer, value_.postReplylist)
    writer.name("replyCount")
    intAdapter.toJson(writer, value_.replyCount)
    writer.name("topicId")
    stringAdapter.toJson(writer, value_.topicId)
    writer.name("userFlag")
    // userFlag is written as the raw int. The label from userFlagName is never serialized.
    intAdapter.toJson(writer, value_.userFlag)
    writer.endObject()
  }
}
