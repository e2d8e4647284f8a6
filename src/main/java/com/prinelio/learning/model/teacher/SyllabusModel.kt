/*
 * Holds one JSON object decoded by Moshi, with each @Json key mapped to the property of the same
 * name. Nested lists and the lastRecord object are decoded by the adapters for their own types.
 * Callers read the result through the properties, all of which may be null.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this adapter at compile time, so no reflection is needed at runtime. Every property
 * is nullable and has no default, so a missing key or JSON null gives null instead of an error.
 * signList has no element type, so its items come back as Maps, Lists, Strings, Doubles or
 * Booleans. For the Int fields, a value such as 2.5 throws a JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class SyllabusModel (
    @Json(name = "allowStudentReplyQuestion") val allowStudentReplyQuestion    : String?  ,
    @Json(name = "authCode"                ) val authCode               : String?  ,
    @Json(name = "chapterList"             ) val chapterList            : List<Chapter>?  ,
    @Json(name = "courseCode"              ) val courseCode             : String?  ,
    @Json(name = "courseId"                ) val courseId               : String?  ,
    @Json(name = "courseImageUrl"          ) val courseImageUrl         : String?  ,
    @Json(name = "courseIntroList"         ) val courseIntroList        : List<CourseIntro>?   ,
    @Json(name = "courseName"              ) val courseName             : String?  ,
    @Json(name = "courseSite"              ) val courseSite             : String? ,
    @Json(name = "flagCourseEnd"           ) val flagCourseEnd          : Boolean?  ,
    @Json(name = "hasKs"                   ) val hasKs                  : Boolean? ,
    @Json(name = "hasLive"                 ) val hasLive                : Boolean? ,
    @Json(name = "isJZ"                    ) val isJZ                   : Boolean? ,
    @Json(name = "isStrictModel"           ) val isStrictModel          : Boolean? ,
    @Json(name = "lastRecord"              ) val lastRecord             : LastRecord?   ,
    @Json(name = "liveId"                  ) val liveId                 : String? ,
    @Json(name = "liveThreshold"           ) val liveThreshold          : Int? ,
    @Json(name = "shareUrl"                ) val shareUrl              : String?  ,
    @Json(name = "showCompleteHint"        ) val showCompleteHint       : Boolean? ,
    @Json(name = "showSignIn"              ) val showSignIn             : Boolean? ,
    @Json(name = "signList"                ) val signList              : List<Any>?,
    @Json(name = "testId"                  ) val testId                 : String?,
    @Json(name = "testThreshold"           ) val testThreshold          : Int?  ,
    @Json(name = "todaySign"               ) val todaySign           : Boolean?,
    @Json(name = "videoPageEventType"      ) val videoPageEventType    : Int?  ,
)
