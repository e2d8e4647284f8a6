/*
 * Moves ChapterModel objects into and out of the chapter_t table through Room statement adapters
 * and cursors. The constructor builds one adapter each for insert, delete by id and update by id,
 * and bindRow fills the 18 shared columns for both insert and update. Reads go through query,
 * which binds string arguments and turns each cursor row into a new ChapterModel, and bulk deletes
 * go through execute. Rows with a null parentId act as chapters and rows with one act as sections,
 * and every method that takes a userId also filters on it.
 */
package app.course.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinelio.learning.model.ChapterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed ChapterDao over the chapter_t table. Writes run in their own transaction; queries
 * return a new list, empty when nothing matches.
 */
public final class ChapterDao_Impl implements ChapterDao {
  /**
   * This order must match the placeholders and bindRow's indexes 1 to 18, with id first so the
   * insert's nullif applies to it.
   */
  private static final String COLUMNS = "`id`,`userId`,`chapterCourseId`,`parentId`,`chapterId`,`chapterName`,`sectionId`,`sectionChildId`,`sectionName`,`sectionChildName`,`filePath`,`fileType`,`downloadUrl`,`size`,`type`,`note`,`sequence`,`time`";

  private final RoomDatabase db;

  private final EntityInsertionAdapter<ChapterModel> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<ChapterModel> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<ChapterModel> updateAdapter;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // With OR ABORT, a constraint clash such as an existing id aborts the statement and throws
    // instead of replacing the row.
    this.insertAdapter = new EntityInsertionAdapter<ChapterModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new one.
        return "INSERT OR ABORT INTO `chapter_t` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterModel value) {
        bindRow(stmt, value);
      }
    };
    // Only the id is matched, so the model's other fields play no part in which row is deleted.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ChapterModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chapter_t` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChapterModel>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, for the row whose id matches the last
        // placeholder.
        return "UPDATE OR ABORT `chapter_t` SET `id` = ?,`userId` = ?,`chapterCourseId` = ?,`parentId` = ?,`chapterId` = ?,`chapterName` = ?,`sectionId` = ?,`sectionChildId` = ?,`sectionName` = ?,`sectionChildName` = ?,`filePath` = ?,`fileType` = ?,`downloadUrl` = ?,`size` = ?,`type` = ?,`note` = ?,`sequence` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterModel value) {
        bindRow(stmt, value);
        // bindRow fills 1 to 18, so the WHERE id takes 19. SET id receives the same value, so the
        // row keeps its id.
        stmt.bindLong(19, value.getId());
      }
    };
  }

  /**
   * A null string becomes SQL NULL, so nullable text fields come back as null when read.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * This binding is shared by insert and update, so a new column needs a change here, in COLUMNS
   * and in both queries.
   */
  private static void bindRow(SupportSQLiteStatement stmt, ChapterModel value) {
    stmt.bindLong(1, value.getId());
    bindText(stmt, 2, value.getUserId());
    bindText(stmt, 3, value.getChapterCourseId());
    bindText(stmt, 4, value.getParentId());
    bindText(stmt, 5, value.getChapterId());
    bindText(stmt, 6, value.getChapterName());
    bindText(stmt, 7, value.getSectionId());
    bindText(stmt, 8, value.getSectionChildId());
    bindText(stmt, 9, value.getSectionName());
    bindText(stmt, 10, value.getSectionChildName());
    bindText(stmt, 11, value.getFilePath());
    bindText(stmt, 12, value.getFileType());
    bindText(stmt, 13, value.getDownloadUrl());
    // size and sequence are nullable, so they are checked before unboxing into bindLong, which
    // would otherwise throw on null.
    if (value.getSize() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, value.getSize());
    }
    stmt.bindLong(15, value.getType());
    bindText(stmt, 16, value.getNote());
    if (value.getSequence() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindLong(17, value.getSequence());
    }
    stmt.bindLong(18, value.getTime());
  }

  /**
   * RoomSQLiteQuery.acquire hands out a pooled statement sized for the arguments, which is zero
   * for getAllChapters. A null argument binds NULL, and a comparison like chapterCourseId = NULL
   * matches nothing, so the result is an empty list.
   */
  private List<ChapterModel> query(String sql, String... args) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        statement.bindNull(i + 1);
      } else {
        statement.bindString(i + 1, args[i]);
      }
    }
    // Room's check that this blocking call is not made from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // With maybeCopy false the cursor is read directly, and no cancellation signal is passed.
    final Cursor cursor = DBUtil.query(db, statement, false, null);
    try {
      // The row count sizes the list up front.
      final List<ChapterModel> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final ChapterModel item = new ChapterModel();
        // Columns are found by name, so the SELECT * column order does not matter. A missing
        // column throws.
        item.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
        item.setUserId(text(cursor, "userId"));
        item.setChapterCourseId(text(cursor, "chapterCourseId"));
        item.setParentId(text(cursor, "parentId"));
        item.setChapterId(text(cursor, "chapterId"));
        item.setChapterName(text(cursor, "chapterName"));
        item.setSectionId(text(cursor, "sectionId"));
        item.setSectionChildId(text(cursor, "sectionChildId"));
        item.setSectionName(text(cursor, "sectionName"));
        item.setSectionChildName(text(cursor, "sectionChildName"));
        item.setFilePath(text(cursor, "filePath"));
        item.setFileType(text(cursor, "fileType"));
        item.setDownloadUrl(text(cursor, "downloadUrl"));
        final int size = CursorUtil.getColumnIndexOrThrow(cursor, "size");
        // isNull is checked first so a NULL size stays null instead of being read as a number.
        item.setSize(cursor.isNull(size) ? null : cursor.getLong(size));
        item.setType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
        item.setNote(text(cursor, "note"));
        final int sequence = CursorUtil.getColumnIndexOrThrow(cursor, "sequence");
        item.setSequence(cursor.isNull(sequence) ? null : cursor.getInt(sequence));
        item.setTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "time")));
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  private static String text(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Arguments go through bindText, so a null argument compares against NULL and deletes no rows.
   */
  private void execute(String sql, String... args) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      bindText(statement, i + 1, args[i]);
    }
    db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      // The transaction is marked successful only after the statement runs. If executeUpdateDelete
      // throws, endTransaction rolls it back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ChapterModel> getSectionsByCourseId(String courseId, String userId) {
    // Any row with a parentId counts, across all chapters of the course, and rows come back oldest
    // first by time.
    return query("SELECT * FROM chapter_t WHERE chapterCourseId = ? AND parentId is not null AND userId == ? ORDER BY time ASC", courseId, userId);
  }

  @Override
  public List<ChapterModel> getSectionsByCourseIdAndDownloadNotEmpty(String courseId, String chapterId, String userId) {
    return query("SELECT * FROM chapter_t WHERE chapterCourseId = ? AND chapterId = ? AND downloadUrl is not NULL AND userId == ? ORDER BY time ASC", courseId, chapterId, userId);
  }

  @Override
  public void deleteChapterByChapterId(String courseId, String chapterId, String userId) {
    // Only the chapter row, where parentId is null, is removed; section rows whose parentId points
    // to it stay.
    execute("DELETE FROM chapter_t WHERE chapterCourseId = ? AND chapterId = ? AND parentId is NULL AND userId == ?", courseId, chapterId, userId);
  }

  @Override
  public List<ChapterModel> getSectionsByCourseIdAndChapterId(String courseId, String chapterId, String userId) {
    // Sections link to their chapter through parentId, so the chapterId argument is matched
    // against parentId here.
    return query("SELECT * FROM chapter_t WHERE chapterCourseId = ? AND parentId = ? AND userId == ? ORDER BY time ASC", courseId, chapterId, userId);
  }

  @Override
  public List<ChapterModel> getChaptersByCourseId(String courseId, String userId) {
    // Chapters are sorted by sequence. SQLite sorts NULL first in ascending order, so chapters
    // without a sequence come first.
    return query("SELECT * FROM chapter_t WHERE chapterCourseId = ? AND parentId is null AND userId == ? ORDER BY sequence ASC", courseId, userId);
  }

  @Override
  public List<ChapterModel> getChaptersByCourseIdAndChapterId(String courseId, String chapterId, String userId) {
    return query("SELECT * FROM chapter_t WHERE chapterCourseId = ? AND chapterId == ? AND parentId is null AND userId == ? ORDER BY sequence ASC", courseId, chapterId, userId);
  }

  @Override
  public List<ChapterModel> getSectionByDownloadUrl(String downloadUrl, String userId) {
    // No course filter applies here, so the same URL under several courses returns one row per
    // match.
    return query("SELECT * FROM chapter_t WHERE downloadUrl = ? AND userId == ?", downloadUrl, userId);
  }

  @Override
  public void insertChapter(ChapterModel chapterModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(chapterModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteChapter(ChapterModel chapterModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no row has this id.
      final int count = deleteAdapter.handle(chapterModel);
      db.setTransactionSuccessful();
      return count;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateChapter(ChapterModel chapterModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int count = updateAdapter.handle(chapterModel);
      db.setTransactionSuccessful();
      return count;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertChapters(List<ChapterModel> chapterModels) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any row aborts, none of the list
      // stays.
      insertAdapter.insert(chapterModels);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ChapterModel> getAllChapters() {
    // No user filter applies, so rows of every user are returned.
    return query("SELECT * FROM chapter_t ORDER BY time ASC");
  }

  @Override
  public List<ChapterModel> getChaptersWithFilePath() {
    // Selects every user's rows that have a local file path set.
    return query("SELECT * FROM chapter_t WHERE filePath is not NULL ORDER BY time ASC");
  }

  @Override
  public void deleteChapterByCourseId(String courseId, String userId) {
    // parentId is not tested, so both chapter and section rows of that course and user are
    // removed.
    execute("DELETE FROM chapter_t WHERE chapterCourseId = ? AND userId == ?", courseId, userId);
  }
}
