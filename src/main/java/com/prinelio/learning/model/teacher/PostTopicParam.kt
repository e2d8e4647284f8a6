/*
 * Request body for posting a topic: four required strings, two flags defaulting to false and an
 * optional mention list.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostTopicParam(
    val teachingClassId: String,
    val labelId: String,
    val title: String,
    val content: String,
    val isCallTeacher: Boolean? = false,
    val isCallAllStudent: Boolean? = false,
    val bbsUserList: List<AtUserParam>? = null,
)
