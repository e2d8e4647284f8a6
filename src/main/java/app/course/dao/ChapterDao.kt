/*
 * Room DAO over chapter_t, where a row with a null parentId is a chapter and a row whose parentId
 * holds a chapter's chapterId is a section under it. Most queries take a userId that defaults to
 * UserSession.getUserId(), so they only see the signed-in user's rows. getAllChapters and
 * getChaptersWithFilePath have no user filter.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.calravex.UserSession
import com.prinelio.learning.model.ChapterModel

@Dao
interface ChapterDao {

    /**
     * Returns the sections of every chapter in the course, ordered by time, because it only
     * requires parentId to be non-null.
     */
    @Query("SELECT * FROM chapter_t WHERE chapterCourseId = :courseId AND parentId is not null AND userId == :userId ORDER BY time ASC")
    fun getSectionsByCourseId(courseId: String, userId: String = UserSession.getUserId()): List<ChapterModel>

    /**
     * Matches on the row's own chapterId, not on parentId, and keeps only rows that have a
     * downloadUrl.
     */
    @Query("SELECT * FROM chapter_t WHERE chapterCourseId = :courseId AND chapterId = :chapterId AND downloadUrl is not NULL AND userId == :userId ORDER BY time ASC")
    fun getSectionsByCourseIdAndDownloadNotEmpty(courseId: String, chapterId: String, userId: String = UserSession.getUserId()): List<ChapterModel>

    /**
     * Deletes only the chapter row itself, since parentId must be null. Its sections, whose
     * parentId equals chapterId, stay in the table.
     */
    @Query("DELETE FROM chapter_t WHERE chapterCourseId = :courseId AND chapterId = :chapterId AND parentId is NULL AND userId == :userId")
    fun deleteChapterByChapterId(courseId: String, chapterId: String, userId: String = UserSession.getUserId())

    @Query("SELECT * FROM chapter_t WHERE chapterCourseId = :courseId AND parentId = :chapterId AND userId == :userId ORDER BY time ASC")
    fun getSectionsByCourseIdAndChapterId(courseId: String,chapterId:String, userId: String =UserSession.getUserId()): List<ChapterModel>

    /**
     * Chapters are ordered by sequence, while section queries order by time.
     */
    @Query("SELECT * FROM chapter_t WHERE chapterCourseId = :courseId AND parentId is null AND userId == :userId ORDER BY sequence ASC")
    fun getChaptersByCourseId(courseId: String, userId: String = UserSession.getUserId()): List<ChapterModel>

    @Query("SELECT * FROM chapter_t WHERE chapterCourseId = :courseId AND chapterId == :chapterId AND parentId is null AND userId == :userId ORDER BY sequence ASC")
    fun getChaptersByCourseIdAndChapterId(courseId: String, chapterId: String, userId: String = UserSession.getUserId()): List<ChapterModel>

    /**
     * Has no course filter, so the same URL under several courses or chapters yields several rows.
     */
    @Query("SELECT * FROM chapter_t WHERE downloadUrl = :downloadUrl AND userId == :userId")
    fun getSectionByDownloadUrl(downloadUrl: String, userId: String = UserSession.getUserId()): List<ChapterModel>

    /**
     * Uses Room's default ABORT strategy, so a duplicate primary key throws instead of
     * overwriting.
     */
    @Insert
    fun insertChapter(chapterModel: ChapterModel)

    /**
     * Matches by primary key and returns the number of rows removed, which is 0 if none matched.
     */
    @Delete
    fun deleteChapter(chapterModel: ChapterModel): Int

    @Update
    fun updateChapter(chapterModel: ChapterModel): Int

    @Insert
    fun insertChapters(chapterModels: List<ChapterModel>)

    /**
     * Returns rows of all users.
     */
    @Query("SELECT * FROM chapter_t ORDER BY time ASC")
    fun getAllChapters(): List<ChapterModel>

    @Query("SELECT * FROM chapter_t WHERE filePath is not NULL ORDER BY time ASC")
    fun getChaptersWithFilePath(): List<ChapterModel>

    /**
     * Removes both chapter and section rows of the course for the current user.
     */
    @Query("DELETE FROM chapter_t WHERE chapterCourseId = :courseId AND userId == :userId")
    fun deleteChapterByCourseId(courseId: String, userId: String = UserSession.getUserId())
}
