package com.prinelio.learning.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.calravex.UserSession

/**
 * Room row; id 0 lets inserts auto-assign keys, userId takes the session user at construction,
 * isCheck is never stored.
 */
@Entity(tableName = "course_t")
data class MyCourseModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var courseId: String = "",
    var userId: String = UserSession.getUserId(),
    var courseImageUrl: String = "",
    var courseName: String = "",
    var teachingClassId: String = "",
    var teachingLearningCode: String = "",
    var time: Long = System.currentTimeMillis(),

    @Ignore var isCheck: Boolean = false) {
}
