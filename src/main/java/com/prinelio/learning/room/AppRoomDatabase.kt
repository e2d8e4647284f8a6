package com.prinelio.learning.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.common2.AppContextHolder
import app.course.dao.ChapterDao
import app.course.dao.CourseChapterDao
import app.course.dao.CourseDao
import com.prinelio.learning.model.ChapterModel
import com.prinelio.learning.model.MyCourseModel
import kotlin.jvm.JvmStatic

/**
 * Version must rise whenever MyCourseModel or ChapterModel changes shape.
 */
@Database(
    entities = [MyCourseModel::class, ChapterModel::class],
    version = 5, exportSchema = false
)
abstract class AppRoomDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var INSTANCE: AppRoomDatabase? = null

        @JvmStatic
        fun getInstance(): AppRoomDatabase {
            // After the first build the cached instance is returned without locking; it uses the
            // application context so no Activity is held. The schemas before 5 are not kept: a
            // database left at one of them is dropped and made anew (its download records are lost)
            // instead of failing every open.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    AppContextHolder.context.applicationContext,
                    AppRoomDatabase::class.java,
                    "course.db"
                ).fallbackToDestructiveMigrationFrom(1, 2, 3, 4).build().also { INSTANCE = it }
            }
        }
    }

    abstract fun getCourseDao(): CourseDao

    abstract fun getChapterDao(): CourseChapterDao

    abstract fun getMyCourseDao(): ChapterDao
}
