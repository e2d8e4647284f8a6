/*
 * Holds one courseware record decoded by Moshi, whose generated adapter reads each constructor
 * field from the JSON key named in its annotation. Every field is nullable, so a missing key
 * leaves that field null. The fields typed Any? take whatever JSON value arrives. The two helpers
 * turn the nullable counts into display text.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 课件
@JsonClass(generateAdapter = true)
data class CourseWare(
    @Json(name = "count") val count: Int?,
    @Json(name = "courseWareName") val courseWareName: String?,
    @Json(name = "courseWarePics") val courseWarePics: Any?,
    @Json(name = "courseWareShare") val courseWareShare: Any?,
    @Json(name = "coverThumbnailUrl") val coverThumbnailUrl: String?,
    @Json(name = "coverUrl") val coverUrl: String?,
    @Json(name = "createBy") val createBy: String?,
    @Json(name = "createDateTime") val createDateTime: String?,
    @Json(name = "createUserName") val createUserName: String?,
    @Json(name = "delFlag") val delFlag: Int?,
    @Json(name = "id") val id: String?,
    @Json(name = "invalidCount") val invalidCount: Int?,
    @Json(name = "list") val list: Any?,
    @Json(name = "picStatus") val picStatus: Int?,
    @Json(name = "updateBy") val updateBy: Any?,
    @Json(name = "updateDateTime") val updateDateTime: Any?,
    @Json(name = "updateUserName") val updateUserName: Any?,
    @Json(name = "validCount") val validCount: Int?,
    @Json(name = "num") val num: Int?,
    @Json(name = "picThumbnailUrl") val picThumbnailUrl: String?,
    @Json(name = "picUrl") val picUrl: String?,
    @Json(name = "courseWareId") val courseWareId: String?,
    @Json(name = "picSort") val picSort: Int?
) {
    /**
     * Gives invalidCount as decimal text, falling back to "0" when it is null, so the result is
     * never null: 3 gives "3", null gives "0".
     */
    fun getInvalidCountStr(): String = invalidCount?.toString() ?: "0"
    /**
     * Applies the same null-to-"0" fallback to validCount, so 12 gives "12" and a missing count
     * gives "0".
     */
    fun getValidCountStr(): String = validCount?.toString() ?: "0"
}
