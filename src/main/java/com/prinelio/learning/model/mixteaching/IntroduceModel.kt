/*
 * Holds a course introduction mapped by Gson from the JSON keys in each @SerializedName; it
 * repeats several of DigitalCourseModel's descriptive fields, adds pcUrl and title, declares all
 * of them non-null and has no behavior of its own.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

data class IntroduceModel(
    @SerializedName("appUrl") val appUrl: String,
    @SerializedName("applicableSubjects") val applicableSubjects: String,
    @SerializedName("author") val author: String,
    @SerializedName("chapterSum") val chapterSum: Int,
    @SerializedName("contentIntroduce") val contentIntroduce: String,
    @SerializedName("copyright") val copyright: String,
    @SerializedName("id") val id: String,
    @SerializedName("learnGoal") val learnGoal: String,
    @SerializedName("pcUrl") val pcUrl: String,
    @SerializedName("sectionSum") val sectionSum: Int,
    @SerializedName("title") val title: String
)
