package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 作业配置
 **/
@Parcelize
@JsonClass(generateAdapter = true)
data class HomeworkConfig(
    @Json(name = "defaultHomeWorkType")
    val defaultHomeWorkType:Int,
    @Json(name = "isSelctHomeWorkType")
    val isSelctHomeWorkType:Boolean,
    @Json(name = "totalCount")
    val totalCount:Int,
):Parcelable
