/*
 * Holds one offline course record read by Gson from the JSON keys named in each annotation, and
 * presents it through the IStudyItemModel interface. Every interface property either reads one
 * nullable field, with null replaced by an empty string, or returns a constant, so callers of the
 * interface get no null from these properties.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

//离线课程
data class OfflineCourseModel(
    @SerializedName("courseCoverUrl") val courseCoverUrl: String?,
    @SerializedName("createBy")       val createBy: String?,
    @SerializedName("createDateTime") val createDateTime: String?,
    @SerializedName("createUserName") val createUserName: String?,
    @SerializedName("delFlag")        val delFlag: Int?,
    @SerializedName("id")             val id: String?,
    @SerializedName("offlineClassName")
    val offlineClassName: String?,
    @SerializedName("offlineCourseId")
    val offlineCourseId: String?,
    @SerializedName("offlineCourseName")
    val offlineCourseName: String?,
    @SerializedName("semesterId")     val semesterId: String?,
    @SerializedName("semesterName")   val semesterName: String?,
    @SerializedName("teachModeFlag")  val teachModeFlag: String?,
    @SerializedName("updateBy")       val updateBy: String?,
    @SerializedName("updateDateTime") val updateDateTime: String?,
    @SerializedName("updateUserName") val updateUserName: String?,
    @SerializedName("validFlag")      val validFlag: String?,
    override val learningCode: String?,
): IStudyItemModel {

    /**
     * This value comes from the record's own id, while the course id feeds teachingClassId further
     * down.
     */
    override val classId: String
        get() = id ?: ""
    override val className: String
        get() = offlineClassName ?: ""
    override val imageUrl: String
        get() = courseCoverUrl ?: ""

    /**
     * This is fixed at 1; delFlag and validFlag are not consulted.
     */
    override val openFlag: Int
        get() = 1

    override val teacher: String
        get() = createUserName ?: ""

    override val teachingClassId: String
        get() = offlineCourseId ?: ""

    /**
     * This returns the semester id, not semesterName.
     */
    override val term: String
        get() = semesterId ?: ""

    override val theClass: String
        get() = ""

    override val title: String
        get() = offlineCourseName ?: ""

    /**
     * These three flags mark every instance as an offline course that is neither live nor a test.
     */
    override fun isLive(): Boolean = false

    override fun isOfflineCourse(): Boolean = true

    override fun isTest(): Boolean = false
}
