/*
 * Parcelable question with an id, a title, its options and a type code, plus derived accessors for
 * the options, a display label and a multi-select flag.
 */
package com.prinelio.learning.model.teaching

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(
    val id: String,
    val title: String, //problem name
    val topicItemList: List<Option>, //option
    val type: String, // option: DANXUAN DUOXUAN PANDUAN
) : Parcelable {
    val options: List<Option>
        get() = topicItemList
    val typeStr: String
        get() {
            // Any type code other than the three exact, case-sensitive ones gives an empty label.
            return when (type) {
                "DANXUAN" -> "单选题"
                "DUOXUAN" -> "多选题"
                "PANDUAN" -> "判断题"
                else -> ""
            }
        }
    val isMulti: Boolean
        get() = "DUOXUAN" == type
}
