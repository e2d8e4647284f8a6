/*
 * Holds a note's fields and derives one tag string from its optional tag list.
 */
package com.prinelio.learning.model.teaching

data class NoteModel(
    val content: String,
    val courseId: String,
    val createDate: String,
    val createUsername: String,
    val id: String,
    val isRecommend: Int,
    val loginId: String,
    val secret: String,
    val tagList: List<String>?,
    val title: String,
    val updateDate: String,
    val userPhoto: String,
    val coursewareId:String?
){
    fun getTagStr():String{
        // A null or empty tagList gives an empty string; otherwise only the first tag is returned,
        // so [a, b] gives a.
        return if (tagList?.isNotEmpty() == true) {
            tagList[0]
        } else {
            ""
        }
    }
}
