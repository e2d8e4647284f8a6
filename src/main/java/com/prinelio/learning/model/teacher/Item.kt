/*
 * Models one teacher course item that a Moshi-generated adapter decodes from JSON and that can be
 * passed around as a Parcelable, while also holding expand state for an expandable list. The
 * helper methods derive display values from the raw fields: an icon and a label prefix chosen by
 * wareType, a clock string built from totalTime in seconds, and a status icon worked out from
 * status and isExpire. isInvalid relies on that status icon.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import recycler.ExpandableItem
import com.prinelio.learning.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Item(
    @Json(name = "endDate")
    val endDate: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "lastPosition")
    val lastPosition: String?,
    @Json(name = "note")
    val note: String?,
    @Json(name = "previewImageUrl")
    val previewImageUrl: String?,
    @Json(name = "sequence")
    val sequence: Int?,
    @Json(name = "startDate")
    val startDate: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "studyTime")
    val studyTime: String?,
    @Json(name = "theLevel")
    val theLevel: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "videoUrl")
    val videoUrl: String?,
    @Json(name = "viewed")
    val viewed: Boolean?,
    @Json(name = "totalTime")
    val totalTime: Int?,
    @Json(name = "wareType")
    val wareType: String?,
    @Json(name = "isExpire")
    val isExpire: Int?,
    @Json(name = "homeworkId")
    val homeworkId: String?,
    @Json(name = "homeworkType")
    val homeworkType: String?,
    @Json(name = "homeworkIscheck")
    val homeworkIscheck: String?,
    @Json(name = "datumList")
    val datumList:  List<DataModel>?
): ExpandableItem, Parcelable {
    /**
     * These three fields hold list-only expand state for ExpandableItem. They are left out of both
     * the JSON and the parcel, so they go back to false, 0 and null after parsing or unparceling.
     */
    @IgnoredOnParcel
    @Json(ignore = true)
    override var itemExpand: Boolean = false
    @IgnoredOnParcel
    @Json(ignore = true)
    override var itemGroupPosition: Int = 0
    @IgnoredOnParcel
    @Json(ignore = true)
    override var itemSublist: List<Any>? = null

    /**
     * A null or unlisted wareType falls back to icon_word, and the codes match those in
     * getTypeByWare.
     */
    fun getIconByWare(): Int {
        return when(wareType) {
            "jz" -> R.drawable.icon_video
            "st" -> R.drawable.icon_test
            "tk" -> R.drawable.icon_homework
            "tp" -> R.drawable.icon_questionnaire
            "cms" -> R.drawable.icon_data
            "link" -> R.drawable.icon_link
            "text" -> R.drawable.icon_pic
            else -> R.drawable.icon_word
        }
    }

    /**
     * The labels use the same codes as getIconByWare, and a null or unlisted code gets the last
     * label.
     */
    fun getTypeByWare(): String{
        return when(wareType) {
            "jz" -> "视频："
            "st" -> "自测："
            "tk" -> "作业："
            "tp" -> "问卷："
            "cms" -> "资料："
            "link" -> "链接："
            "text" -> "图文："
            else -> "文档："
        }
    }

    /**
     * This is true when status is "0", or when isExpire is 2 and status is not "1".
     */
    fun isInvalid() = statusIcon() == R.drawable.ic_invalid

    /**
     * Hours appear only when they are nonzero: 3725 gives 1 hour, 62 % 60 = 2 minutes and 5
     * seconds, so "01:02:05", while 45 gives "00:45".
     */
    fun getVideoTime(): String {
        val time = totalTime ?: return "00:00"
        val hour = time / 3600
        val min = time / 60 % 60
        val sec = if (time < 60) time else time % 60

        return if (hour > 0) {
            "%02d:%02d:%02d".format(hour, min, sec)
        } else {
            "%02d:%02d".format(min, sec)
        }
    }

    fun isVideoType() = wareType == "jz"

    /**
     * A result of -1 means no icon should be shown.
     */
    private fun currentStatusIcon(): Int {
        return when (status) {
            "1" -> -1
            else -> R.drawable.ic_invalid
        }
    }

    // isExpire: 0 not started, 1 expired, 2 ongoing, 3 closed
    private fun statusIcon() : Int{
        // A status of "0" takes priority over any isExpire value.
        if(status == "0"){
            return R.drawable.ic_invalid
        }
        // A null isExpire, or any value outside 0 to 3, gives -1.
        return when(isExpire){
            0 -> R.drawable.ic_nostart
            1 -> R.drawable.ic_homework_status_expire
            2 -> currentStatusIcon()
            3 -> R.drawable.ic_homework_close
            else -> -1
        }
    }
}
