/*
 * Room DAO for course_t rows. Its lookups and deletes by courseId default to the signed-in user's
 * id from UserSession.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.calravex.UserSession
import com.prinelio.learning.model.MyCourseModel

@Dao
interface CourseDao {

    /**
     * With REPLACE, a row with the same primary key is deleted and this one inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourse(courseModel: MyCourseModel)

    @Delete
    fun deleteCourse(courseModel: MyCourseModel): Int

    @Update
    fun updateCourse(courseModel: MyCourseModel): Int

    /**
     * Uses the default ABORT strategy, so one duplicate key fails the whole call, unlike
     * insertCourse.
     */
    @Insert
    fun insertCourses(vararg courseModel: MyCourseModel)

    @Query("SELECT * FROM course_t where userId == :userId ORDER BY time ASC")
    fun getAllCourse(userId: String = UserSession.getUserId()): List<MyCourseModel>

    /**
     * Returns an empty list when the user has no such course.
     */
    @Query("SELECT * FROM course_t WHERE courseId == :courseId AND userId == :userId")
    fun getCourseByCourseId(courseId: String, userId: String = UserSession.getUserId()): List<MyCourseModel>

    @Query("DELETE FROM course_t WHERE courseId == :courseId AND userId == :userId")
    fun deleteByCourseId(courseId: String, userId: String = UserSession.getUserId())
}
