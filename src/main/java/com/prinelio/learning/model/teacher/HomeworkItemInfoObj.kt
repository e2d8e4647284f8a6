package com.prinelio.learning.model.teacher

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * 当前作业历史作业
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeworkItemInfoObj constructor(
    @Json(name = "homeworkInfoObj")
    val homeworkInfoObj: HomeworkInfoModel,
    /**
     * 标题
     */
    @Json(name = "title")
        val title: String,
    @Json(name = "id")
    val id: String?
) : Parcelable
