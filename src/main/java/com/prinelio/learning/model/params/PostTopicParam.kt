package com.prinelio.learning.model.params

/**
 * 发布教学话题入参
 */
data class PostTopicParam(
    val teachingClassId: String? = null,
    val labelId:String,
    val title: String,
    val content: String,
    val isCallTeacher: Boolean? = false,
    val isCallAllStudent: Boolean? = false
)
