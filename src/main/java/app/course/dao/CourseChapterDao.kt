/*
 * Loads one course_t row for the current user together with its related chapter rows as a
 * CourseWithChapterModel. It returns null when no course matches.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.calravex.UserSession
import com.prinelio.learning.model.CourseWithChapterModel

@Dao
interface CourseChapterDao {

    /**
     * Transaction-操作
     * 获取**课程**以及其包含的**章节**
     */
    @Transaction
    @Query("SELECT * FROM course_t WHERE courseId == :courseId AND userId == :userId ORDER BY time ASC")
    fun getCourseChapterByCourseId(courseId: String, userId: String = UserSession.getUserId()): CourseWithChapterModel?
}
