/*
 * Holds one class record decoded from JSON by Moshi. Every wire field is nullable, so partial
 * payloads still decode. Two computed properties turn raw values into display text: classType maps
 * the numeric type code to a label, and courseStudyDate joins the start and end dates into one
 * range string. Neither keeps state; both are rebuilt from the constructor fields on each read.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.DateFormatters

@JsonClass(generateAdapter = true)
data class ClassInfoModel(
    @Json(name = "allowUpdateTime")                     val allowUpdateTime: Int?,
    @Json(name = "basicStudyNum")                       val basicStudyNum: Int?,
    @Json(name = "briefIntroduction")                   val briefIntroduction: String?,
    @Json(name = "categoryFirstId")                     val categoryFirstId: String?,
    @Json(name = "categoryFirstName")                   val categoryFirstName: String?,
    @Json(name = "categorySecondId")                    val categorySecondId: String?,
    @Json(name = "categorySecondName")                  val categorySecondName: String?,
    @Json(name = "code")                                val code: String?,
    @Json(name = "courseEndDate")                       val courseEndDate: String?,
    @Json(name = "courseResourceCode")                  val courseResourceCode: String?,
    @Json(name = "courseResourceId")                    val courseResourceId: String?,
    @Json(name = "courseResourceName")                  val courseResourceName: String?,
    @Json(name = "courseStartDate")                     val courseStartDate: String?,
    @Json(name = "coverImgApp")                         val coverImgApp: String?,
    @Json(name = "coverImgLink")                        val coverImgLink: String?,
    @Json(name = "electiveQuantity")                    val electiveQuantity: Int?,
    @Json(name = "homePageShow")                        val homePageShow: Int?,
    @Json(name = "id")                                  val id: String?,
    @Json(name = "introduce")                           val introduce: String?,
    @Json(name = "managingStudents")                    val managingStudents: Int?,
    @Json(name = "name")                                val name: String?,
    @Json(name = "semesterId")                          val semesterId: String?,
    @Json(name = "semesterName")                        val semesterName: String?,
    @Json(name = "status")                              val status: Int?,
    @Json(name = "teachingCourseCode")                  val teachingCourseCode: String?,
    @Json(name = "teachingCourseId")                    val teachingCourseId: String?,
    @Json(name = "teachingCourseName")                  val teachingCourseName: String?,
    @Json(name = "teachingMode")                        val teachingMode: Int?,
    @Json(name = "tenantId")                            val tenantId: String?,
    @Json(name = "tenantName")                          val tenantName: String?,
    @Json(name = "type")                                val type: Int?,
    @Json(name = "studentCount")                        val studentCount: Int? = 0
) {
    // Recomputed on each access from type. A null type, or any code outside 0 to 4, yields an
    // empty string rather than an error, so an unrecognised code shows as blank.
    val classType: String
        get() = when (type) {
            // Codes 0 through 4 map in order to the teaching-class, auditing-class, exam-class,
            // open-course and lecture labels.
            0 -> "教学班"
            1 -> "旁听班"
            2 -> "考试班"
            3 -> "公开课"
            4 -> "讲座"
            else -> ""
        }

    /**
     * 开课时间
     */
    val courseStudyDate: String
        get() = DateFormatters.formatDate(courseStartDate) + "至" + DateFormatters.formatDate(courseEndDate)
}
