package com.prinelio.learning.model.mixteaching

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DigitalCourseModel(
    @SerializedName("author") val author: String?,
    @SerializedName("chapterName") val chapterName: String?,
    @SerializedName("copyright") val copyright: String?,
    @SerializedName("coursewareName") val coursewareName: String,
    @SerializedName("id") val id: String?,
    @SerializedName("sectionName") val sectionName: String?,
    @SerializedName("appUrl") val appUrl: String?,
    @SerializedName("inventedRedNum") val inventedRedNum: String? = null,
) : Parcelable {
    val copyrightStr: String
        get() = copyright ?: ""

    /**
     * Reads must follow the exact field order of writeToParcel; coursewareName is asserted
     * non-null, so a null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Write order is the wire format; keep it in step with the parcel constructor when adding
     * fields.
     */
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
        }
    }

    override fun describeContents() = 0

    /**
     * Parcelable needs this object named CREATOR to rebuild instances.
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
