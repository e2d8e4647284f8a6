/*
 * Holds one live class's details as parsed by Gson, each field nullable so missing keys stay null,
 * and passes them between Android components as a Parcelable; also maps the numeric class status
 * to a display label.
 */
package com.prinelio.learning.model

import android.os.Parcelable
import com.prinelio.learning.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from constructor properties, so a new field must be a
 * constructor parameter to survive parceling.
 */
@Parcelize
data class LiveInfoModel(
    @SerializedName("channelId")
    val channelId: String?,
    @SerializedName("channelPwd")
    val channelPwd: String?,
    @SerializedName("classStatus")
    val classStatus: Int?,
    @SerializedName("courseEndDate")
    val courseEndDate: String?,
    @SerializedName("courseStartDate")
    val courseStartDate: String?,
    @SerializedName("courseStartTime")
    val courseStartTime: String?,
    @SerializedName("coverImgLink")
    val coverImgLink: String?,
    @SerializedName("flagClassTypeName")
    val flagClassTypeName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("inDate")
    val inDate: String?,
    @SerializedName("lessonId")
    val lessonId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("teacherId")
    val teacherId: String?,
    @SerializedName("teacherLabel")
    val teacherLabel: String?,
    @SerializedName("teacherName")
    val teacherName: String?
): Parcelable {
    /**
     * Returns a string resource id, e.g. classStatus 2 gives R.string.no_start; null or unknown
     * codes return null, which callers must handle.
     */
    fun getStatusStr() : Int?{
        return when(classStatus){
            0 -> R.string.end
            1 -> R.string.living
            2 -> R.string.no_start
            else -> null
        }
    }

    /**
     * A null status gives false.
     */
    fun isLiving() : Boolean{
        return this.classStatus == 1
    }
}
