/*
 * Maps a teacher's offline course record from JSON into a value that works both as a node in a
 * multi-level menu and as a course UI model. JSON keys are renamed onto the shared interface
 * properties. Menu-only state is left out of JSON and filled from defaults.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter can only build this class because every ignored property has a
 * default. The name and parentName defaults are computed once, from courseName and semester, when
 * the object is constructed. So calling copy() with a new courseName keeps the old name unless
 * name is also passed.
 */
@JsonClass(generateAdapter = true)
data class OfflineCourseModel(
    @Json(name = "courseCoverUrl")
    override val imgUrl: String?,
    @Json(name = "createBy")
    val createBy: String?,
    @Json(name = "createDateTime")
    val createDateTime: String?,
    @Json(name = "createUserName")
    val createUserName: String?,
    @Json(name = "delFlag")
    val delFlag: Int?,
    @Json(name = "id")
    override val id: String?,
    @Json(name = "offlineClassName")
    val offlineClassName: String?,
    @Json(name = "offlineCourseId")
    val offlineCourseId: String?,
    @Json(name = "offlineCourseName")
    override val courseName: String?,
    @Json(name = "semesterId")
    override val semester: String?,
    @Json(name = "semesterName")
    val semesterName: String?,
    @Json(name = "teachModeFlag")
    val teachModeFlag: String?,
    @Json(name = "updateBy")
    val updateBy: String?,
    @Json(name = "updateDateTime")
    val updateDateTime: String?,
    @Json(name = "updateUserName")
    val updateUserName: String?,
    @Json(name = "validFlag")
    val validFlag: String?,

    @Json(ignore = true)
    override var childList: List<IMultiMenuData> = emptyList(),

    @Json(ignore = true)
    override val name: String = courseName.orEmpty(),

    @Json(ignore = true)
    override var isSelected: Boolean = false,

    @Json(ignore = true)
    override var parentName: String? = semester,

    @Json(ignore = true)
    override val learningCode: String? = null,
    @Json(ignore = true)
    override val type: String? = null,
    @Json(ignore = true)
    override val isMixCourse: Boolean = false
) : IMultiMenuData, ICourseUiModel {
    // className返回班级名称
    override val className: String
        get() = offlineClassName.orEmpty()

    // courseId返回离线课程ID
    override val courseId: String?
        get() = offlineCourseId

    // 离线课程不是直播课程
    override val isLive: Boolean
        get() = false
}
