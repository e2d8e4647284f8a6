/*
 * Holds one bulletin-board post that Moshi's generated adapter reads from JSON and Parcelize lets
 * Android pass between components; as an IPostItem it derives its essence and pinned states from
 * integer flags.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BBSModel(
    var collectCount: Int,
    val content: String,
    val createBy: String,
    val createByName: String,
    val createByPhotoLink: String?,
    val createDateTime: String,
    val id: String,

    @Json(name = "isCollectFlag")
    private var isCollectFlag: Int,
    val label: String?,
    val labelId: String,
    val niceFlag: Int,
    val originPicList: List<String>?,
    val postCount: Int,
    val pvCount: Int,
    val replyCount: Int,
    val teachingClassId: String?,
    val thumbPicList: List<String>?,
    val title: String,
    val topFlag: Int,
    val userFlag: Int
): Parcelable, IPostItem {

    fun isCollectFlag(): Int {
        return isCollectFlag
    }

    fun setCollectFlag(collectFlag: Int) {
        isCollectFlag = collectFlag
    }

    fun getUserFlag_2(): String {
        // Only 0 and 1 map to their own labels; any other value, such as 2 or -1, gets the third
        // label.
        return if (userFlag == 0) "学生" else if (userFlag == 1) "教师" else "模拟管理员"
    }

    /**
     * This is true only when the flag equals exactly 1, so a value of 2 reads as false.
     */
    override val isEssence: Boolean
        get() = this.niceFlag == 1

    override val isTop: Boolean
        get() = this.topFlag == 1
}
