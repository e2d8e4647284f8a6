/*
 * Converts between JSON objects and LabelModel with Moshi, with isSelected as the only parameter
 * that has a default. fromJson reads the keys into locals and tracks in a bit mask whether
 * isSelected was present. If it was present, the primary constructor is called. If it was absent,
 * a reflectively looked-up constructor is called with the mask so that LabelModel supplies the
 * default. The other five fields are required, and toJson writes all six back.
 */
package com.prinelio.learning.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LabelModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LabelModel>() {
  /**
   * The reflective constructor is cached on first use. If two threads race, both look it up and
   * the later write replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<LabelModel>? = null

  /**
   * The order of this table fixes the indexes matched in fromJson; isSelected is index 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isSelected", "id", "isDefault",
      "labelName", "orderNum", "teachingClassId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "orderNum")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LabelModel").append(')') }

  override fun fromJson(reader: JsonReader): LabelModel {
    // The false value is only a placeholder. When isSelected is absent, the mask makes the
    // constructor ignore this value and use the default.
    var isSelected: Boolean? = false
    reader.beginObject()
    // Bit set means the parameter falls back to its default value.
    var mask0 = -1
    var orderNum: Int? = null
    var id: String? = null
    var isDefault: String? = null
    var labelName: String? = null
    var teachingClassId: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          // Clearing bit 0 marks isSelected as present: -1 (0xffffffff) and 0xfffffffe gives
          // 0xfffffffe, which is -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        2 -> isDefault = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "isDefault", reader)

        3 -> labelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelName",
            "labelName", reader)

        4 -> orderNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNum",
            "orderNum", reader)

        5 -> teachingClassId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teachingClassId",
            "teachingClassId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A mask of -2 means bit 0 was cleared, so isSelected was read. If isSelected never appeared,
    // the mask is still -1 and control goes to the else branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is used directly.
      return LabelModel(
          isSelected = isSelected as Boolean,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
          labelName = labelName ?: throw Util.missingProperty("labelName", "labelName", reader),
          orderNum = orderNum ?: throw Util.missingProperty("orderNum", "orderNum", reader),
          teachingClassId = teachingClassId ?: throw Util.missingProperty("teachingClassId",
              "teachingClassId", reader)
      )
    } else {
      // Otherwise the synthetic defaults constructor applies the missing defaults.
      val localConstructor: Constructor<LabelModel> = this.constructorRef
          ?: LabelModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the order of the lookup above: the six fields, the mask, then null
      // for the marker parameter. Bit 0 of the mask tells the constructor to use LabelModel's own
      // default for isSelected. Missing required fields still throw before the call is made.
      return localConstructor.newInstance(
          isSelected,
          id ?: throw Util.missingProperty("id", "id", reader),
          isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
          labelName ?: throw Util.missingProperty("labelName", "labelName", reader),
          orderNum ?: throw Util.missingProperty("orderNum", "orderNum", reader),
          teachingClassId ?: throw Util.missingProperty("teachingClassId", "teachingClassId",
              reader),
          mask0,
          null
      )
    }
  }

  /**
   * isSelected is always written, even when it holds its default value, so the output includes all
   * six keys.
   */
  override fun toJson(writer: JsonWriter, value_: LabelModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isDefault")
    stringAdapter.toJson(writer, value_.isDefault)
    writer.name("labelName")
    stringAdapter.toJson(writer, value_.labelName)
    writer.name("orderNum")
    intAdapter.toJson(writer, value_.orderNum)
    writer.name("teachingClassId")
    stringAdapter.toJson(writer, value_.teachingClassId)
    writer.endObject()
  }
}
