/*
 * Holds one course entry for StudyModel.courseList; every value is a String except
 * isProvideCertificateCode, so cost and hour need parsing before any arithmetic.
 */
package com.prinelio.learning.model.xinwei

data class StudyCourse(
    val cost: String,
    val coverImgLink: String,
    val hour: String,
    val id: String,
    val isFinishCourse: String,
    val isProvideCertificateCode: Boolean,
    val majorName: String,
    val name: String,
    val primeCost: String,
    val projectName: String,
    val teachModeCode: String,
    val teachModeName: String,
    val teacherNames: String
)
