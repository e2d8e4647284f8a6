package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Selected Item(chapter, section or item)
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ChapterSelectedItem(
    val chapterId: String,
    val sectionId: String,
    val itemId: String,
    val prevItemId: String,
) : Parcelable
