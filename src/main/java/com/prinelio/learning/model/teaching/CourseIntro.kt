/*
 * Parcelable holder of a nullable title and content, with parcel code generated by @Parcelize.
 */
package com.prinelio.learning.model.teaching

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseIntro(
    val content: String?,
    val title: String?,
) : Parcelable
