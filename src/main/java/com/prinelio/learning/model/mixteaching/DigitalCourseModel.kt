/*
 * Describes a digital courseware item that is read from JSON through Gson and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same eighteen fields in the same order, because a Parcel carries no field names. Nullable Int
 * counts go through writeValue and readValue so that null survives, and BigDecimal prices travel
 * as plain strings. The CREATOR companion rebuilds instances through the secondary constructor.
 */
package com.prinelio.learning.model.mixteaching

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class DigitalCourseModel(
    @SerializedName("author") val author: String?,
    @SerializedName("chapterName") val chapterName: String?,
    @SerializedName("copyright") val copyright: String?,
    @SerializedName("coursewareName") val coursewareName: String,
    @SerializedName("id") val id: String?,
    @SerializedName("sectionName") val sectionName: String?,
    @SerializedName("appUrl") val appUrl: String?,
    @SerializedName("inventedRedNum") val inventedRedNum: String? = null,
    @SerializedName("contentIntroduce") val contentIntroduce: String? = null,
    @SerializedName("learnGoal") val learnGoal: String? = null,
    @SerializedName("applicableSubjects") val applicableSubjects: String? = null,
    @SerializedName("chapterSum") val chapterSum: Int? = null,
    @SerializedName("sectionSum") val sectionSum: Int? = null,
    @SerializedName("retailPrice") val retailPrice: BigDecimal? = null,
    @SerializedName("discountedPrice") val discountedPrice: BigDecimal? = null,
    @SerializedName("isPay") val isPay: String? = null,
    @SerializedName("shopOrderId") val shopOrderId: String? = null,
    @SerializedName("merchantOrderId") val merchantOrderId: String? = null,
) : Parcelable {
    val copyrightStr: String
        get() = copyright ?: ""

    /**
     * Reads in exactly the order writeToParcel writes; coursewareName is written from a non-null
     * property, so its !! fails only on a Parcel not produced by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString()?.toBigDecimal(),
        parcel.readString()?.toBigDecimal(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(author)
            writeString(chapterName)
            writeString(copyright)
            writeString(coursewareName)
            writeString(id)
            writeString(sectionName)
            writeString(appUrl)
            writeString(inventedRedNum)
            writeString(contentIntroduce)
            writeString(learnGoal)
            writeString(applicableSubjects)
            writeValue(chapterSum)
            writeValue(sectionSum)
            // toPlainString avoids exponent notation, and the reader's toBigDecimal restores the
            // value with its scale; for example, 19.90 is written as "19.90" and read back as
            // 19.90.
            writeString(retailPrice?.toPlainString())
            writeString(discountedPrice?.toPlainString())
            writeString(isPay)
            writeString(shopOrderId)
            writeString(merchantOrderId)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Named CREATOR so that Android finds it as the static CREATOR field that Parcelable requires;
     * newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<DigitalCourseModel> {
        override fun createFromParcel(parcel: Parcel): DigitalCourseModel {
            return DigitalCourseModel(parcel)
        }

        override fun newArray(size: Int): Array<DigitalCourseModel?> {
            return arrayOfNulls(size)
        }
    }
}
