/*
 * Holds one system message read from JSON, with every field optional, and turns its title parts
 * into display text: a content line built from the class name and title pieces, and one of two
 * fixed headings.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemMessageModel(
    @Json(name = "className")
    val className: String?,
    @Json(name = "courseCode")
    val courseCode: String?,
    @Json(name = "courseId")
    val courseId: String?,
    @Json(name = "createDate")
    val createDate: String?,
    @Json(name = "flagRead")
    var flagRead: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "opId")
    val opId: String?,
    @Json(name = "titlePrefix")
    val titlePrefix: String?,
    @Json(name = "titleSuffix")
    val titleSuffix: String?,
    @Json(name = "titleText")
    val titleText: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "userId")
    val userId: String?
){
    /**
     * Strips double quotes from className and a fixed word from titlePrefix, then joins className,
     * a fixed connector, the trimmed prefix and titleSuffix; any null part appears as the text
     * null.
     */
    fun getContent() : String{
        val replace = titlePrefix?.replace("学生", "")
        return className?.replace("\"", "")
            ?.replace("\"", "") + "的" + replace+ titleSuffix
    }

    /**
     * A null titlePrefix, or one without the fixed keyword, gives the second heading.
     */
    fun getTitle() : String{
        if ((titlePrefix != null)){
            if (titlePrefix.contains("问卷")){
                return "问卷提醒"
            }
        }
        return "作业提醒"
    }
}
