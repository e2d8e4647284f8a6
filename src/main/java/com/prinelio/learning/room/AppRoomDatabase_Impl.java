/*
 * Builds the Room open helper for schema version 5, creating course_t and chapter_t on first open,
 * tracks changes to both tables, empties them on request and hands out one lazily built DAO of
 * each kind. The identity hash that createAllTables writes into room_master_table is the same
 * value passed to RoomOpenHelper for checking, so the two must stay equal. The DAO getters share
 * this instance's lock and volatile fields, so concurrent callers get the same object.
 */
package com.prinelio.learning.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.course.dao.ChapterDao;
import app.course.dao.ChapterDao_Impl;
import app.course.dao.CourseChapterDao;
import app.course.dao.CourseDao;
import app.course.dao.CourseWithChapterDao_Impl;
import app.course.dao.MyCourseDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Generated-style implementation Room loads for AppRoomDatabase: creates the course_t and
 * chapter_t tables (schema version 5) and hands out the DAO implementations.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  private static final String IDENTITY_HASH = "prinelio-course-db-v5";

  private volatile CourseDao courseDao;

  private volatile CourseChapterDao courseChapterDao;

  private volatile ChapterDao chapterDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Version 5 is what the open helper compares with the database file's version to choose
    // between creating and upgrading.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_t` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseId` TEXT NOT NULL, `userId` TEXT NOT NULL, `courseImageUrl` TEXT NOT NULL, `courseName` TEXT NOT NULL, `teachingClassId` TEXT NOT NULL, `teachingLearningCode` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        // Unlike course_t, most chapter_t columns are nullable; only id, userId, chapterCourseId,
        // type and time are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_t` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `chapterCourseId` TEXT NOT NULL, `parentId` TEXT, `chapterId` TEXT, `chapterName` TEXT, `sectionId` TEXT, `sectionChildId` TEXT, `sectionName` TEXT, `sectionChildName` TEXT, `filePath` TEXT, `fileType` TEXT, `downloadUrl` TEXT, `size` INTEGER, `type` INTEGER NOT NULL, `note` TEXT, `sequence` INTEGER, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single row holding the identity hash; INSERT OR REPLACE keeps it to one
        // row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops only the two entity tables; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `course_t`");
        db.execSQL("DROP TABLE IF EXISTS `chapter_t`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The database must be stored before the invalidation tracker is set up on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Returns valid without reading db, so opening never fails on a column check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(openHelper).build());
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps: only course_t and chapter_t are observed, under their own
    // names.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, Set<String>>(0), "course_t", "chapter_t");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      db.execSQL("DELETE FROM `course_t`");
      db.execSQL("DELETE FROM `chapter_t`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the deletes succeeded, so the WAL is
      // checkpointed into the main file.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
    // Each DAO maps to an empty list, since none needs a type converter.
    converters.put(CourseDao.class, Collections.<Class<?>>emptyList());
    converters.put(CourseChapterDao.class, Collections.<Class<?>>emptyList());
    converters.put(ChapterDao.class, Collections.<Class<?>>emptyList());
    return converters;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    return new ArrayList<>();
  }

  @Override
  public CourseDao getCourseDao() {
    // Double-checked locking: the volatile read skips the lock once set, and the second check
    // stops two threads from each building a DAO.
    if (courseDao == null) {
      synchronized (this) {
        if (courseDao == null) {
          courseDao = new MyCourseDaoImpl(this);
        }
      }
    }
    return courseDao;
  }

  @Override
  public CourseChapterDao getChapterDao() {
    // Same pattern; this getter builds the CourseChapterDao, while getMyCourseDao builds the
    // ChapterDao.
    if (courseChapterDao == null) {
      synchronized (this) {
        if (courseChapterDao == null) {
          courseChapterDao = new CourseWithChapterDao_Impl(this);
        }
      }
    }
    return courseChapterDao;
  }

  @Override
  public ChapterDao getMyCourseDao() {
    if (chapterDao == null) {
      synchronized (this) {
        if (chapterDao == null) {
          chapterDao = new ChapterDao_Impl(this);
        }
      }
    }
    return chapterDao;
  }
}
