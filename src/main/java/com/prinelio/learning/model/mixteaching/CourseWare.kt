/*
 * Carries a course ware record that Gson fills from same-named JSON keys, plus helpers for
 * display. The color helpers map only the valid code to color resources, and the string helpers
 * turn validCount and invalidCount into text. Fields typed Any keep whatever raw JSON shape Gson
 * produced.
 */
package com.prinelio.learning.model.mixteaching

import com.prinelio.learning.R
import com.google.gson.annotations.SerializedName

data class CourseWare(
    @SerializedName("count")
    val count: Int,
    @SerializedName("courseWareName")
    val courseWareName: String ?,
    @SerializedName("courseWarePics")
    val courseWarePics: Any,
    @SerializedName("courseWareShare")
    val courseWareShare: Any,
    @SerializedName("coverThumbnailUrl")
    val coverThumbnailUrl: String ?,
    @SerializedName("coverUrl")
    val coverUrl: String ?,
    @SerializedName("createBy")
    val createBy: String ?,
    @SerializedName("createDateTime")
    val createDateTime: String ?,
    @SerializedName("createUserName")
    val createUserName: String ?,
    @SerializedName("delFlag")
    val delFlag: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("invalidCount")
    val invalidCount: Int,
    @SerializedName("list")
    val list: Any,
    @SerializedName("picStatus")
    val picStatus: Int,
    @SerializedName("updateBy")
    val updateBy: Any,
    @SerializedName("updateDateTime")
    val updateDateTime: Any,
    @SerializedName("updateUserName")
    val updateUserName: Any,
    @SerializedName("validCount")
    val validCount: Int,
    @SerializedName("num")
    val num: Int,
    @SerializedName("picThumbnailUrl")
    val picThumbnailUrl: String ?,
    @SerializedName("picUrl")
    val picUrl: String ?,
    @SerializedName("courseWareId")
    val courseWareId: String ?,
    @SerializedName("picSort")
    val picSort: Int,
    @SerializedName("valid")
    val valid: Int
){

    fun getValidColor():Int{
        // A valid of 1 or 3 gives the highlight color, and any other value, including 0, gives
        // grey; 3 also highlights getInvalidColor.
        return when(valid){
            1,3->R.color.color_3d5cff
            else-> R.color.color_aaaaaa
        }
    }

    fun getInvalidColor():Int{
        // This mirrors getValidColor with 2 or 3, so a valid of 1 highlights only the valid side
        // and 2 highlights only this side.
        return when(valid){
            2,3->R.color.color_3d5cff
            else-> R.color.color_aaaaaa
        }
    }

    fun getValidCountStr():String{
        return "$validCount"
    }

    fun getInvalidCountStr():String{
        return "$invalidCount"
    }
}
