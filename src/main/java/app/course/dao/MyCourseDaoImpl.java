/*
 * Stores and reads MyCourseModel rows in the course_t table through Room's SQLite layer. The
 * constructor builds four entity adapters and one shared delete statement once, all against the
 * same RoomDatabase, and every later call reuses them. Each write method wraps its adapter or
 * statement in begin, setTransactionSuccessful and endTransaction, so an exception thrown
 * mid-write skips the success mark and the write is rolled back. The two read methods bind their
 * string arguments, run the query through DBUtil, resolve column indexes by name once, and copy
 * each cursor row into a new model, closing the cursor and releasing the pooled query in finally
 * blocks.
 */
package app.course.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinelio.learning.model.MyCourseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MyCourseDaoImpl implements CourseDao {
  /**
   * Database that every adapter and statement below is bound to; all transactions here begin and
   * end on it.
   */
  public final RoomDatabase db;

  /**
   * Used by insertCourse; when the insert hits a uniqueness conflict, the existing row is replaced
   * instead of the insert failing.
   */
  public final EntityInsertionAdapter<MyCourseModel> insertOrReplaceAdapter;

  /**
   * Used by insertCourses; OR ABORT makes a conflicting row throw, and because the throw skips
   * setTransactionSuccessful, the whole batch is rolled back.
   */
  public final EntityInsertionAdapter<MyCourseModel> insertAdapter;

  /**
   * Matches rows by primary key only; the other fields of the passed model play no part in the
   * delete.
   */
  public final EntityDeletionOrUpdateAdapter<MyCourseModel> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<MyCourseModel> updateAdapter;

  /**
   * Compiled once and reused through acquire and release, so its arguments must be bound fresh on
   * every call.
   */
  public final SharedSQLiteStatement deleteByCourseAndUserStatement;

  public MyCourseDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<MyCourseModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model whose id is still 0 is inserted with
        // no explicit id; a model with id 5 binds 5 and, under REPLACE, overwrites any row already
        // holding id 5.
        return "INSERT OR REPLACE INTO `course_t` (`id`,`courseId`,`userId`,`courseImageUrl`,`courseName`,`teachingClassId`,`teachingLearningCode`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCourseModel value) {
        // Placeholder indexes follow the column list order: 1 is id, 2 to 7 are the six string
        // columns, 8 is time.
        stmt.bindLong(1, value.getId());
        // The explicit bindNull branch keeps a null field from reaching bindString, and the same
        // pattern repeats for each nullable string column.
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getCourseImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseImageUrl());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseName());
        }
        if (value.getTeachingClassId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTeachingClassId());
        }
        if (value.getTeachingLearningCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeachingLearningCode());
        }
        stmt.bindLong(8, value.getTime());
      }
    };
    this.insertAdapter = new EntityInsertionAdapter<MyCourseModel>(__db) {
      @Override
      public String createQuery() {
        // Same column order and nullif handling as the replace variant; only the conflict policy
        // differs.
        return "INSERT OR ABORT INTO `course_t` (`id`,`courseId`,`userId`,`courseImageUrl`,`courseName`,`teachingClassId`,`teachingLearningCode`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCourseModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getCourseImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseImageUrl());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseName());
        }
        if (value.getTeachingClassId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTeachingClassId());
        }
        if (value.getTeachingLearningCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeachingLearningCode());
        }
        stmt.bindLong(8, value.getTime());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MyCourseModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `course_t` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCourseModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MyCourseModel>(__db) {
      @Override
      public String createQuery() {
        // Both SET id = ? and WHERE id = ? receive value.getId(), so the row keeps its id and
        // every other column is overwritten from the model.
        return "UPDATE OR ABORT `course_t` SET `id` = ?,`courseId` = ?,`userId` = ?,`courseImageUrl` = ?,`courseName` = ?,`teachingClassId` = ?,`teachingLearningCode` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCourseModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getCourseImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseImageUrl());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseName());
        }
        if (value.getTeachingClassId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTeachingClassId());
        }
        if (value.getTeachingLearningCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeachingLearningCode());
        }
        stmt.bindLong(8, value.getTime());
        // Placeholder 9 is the WHERE id; it must match the id the row was stored under, otherwise
        // no row is updated.
        stmt.bindLong(9, value.getId());
      }
    };
    this.deleteByCourseAndUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL == against NULL is never true, so passing a null courseId or userId deletes nothing.
        final String _query = "DELETE FROM course_t WHERE courseId == ? AND userId == ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCourse(final MyCourseModel courseModel) {
    // Room's check that this blocking call isn't made from inside a suspending transaction; each
    // method here starts with it.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(courseModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateCourse(final MyCourseModel courseModel) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, 0 when no row has the model's id; that
      // count is what the caller gets back.
      _total += updateAdapter.handle(courseModel);
      db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so endTransaction commits after the
      // success mark is set.
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteCourse(final MyCourseModel courseModel) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // Returns 1 when a row with the model's id existed and 0 otherwise.
      _total += deleteAdapter.handle(courseModel);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteByCourseId(final String courseId, final String userId) {
    db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; release in the finally block hands it back for the next
    // caller.
    final SupportSQLiteStatement _stmt = deleteByCourseAndUserStatement.acquire();
    int _argIndex = 1;
    if (courseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Arguments are bound before the transaction starts, so only the execute runs inside it.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released after endTransaction, even when executeUpdateDelete throws, so the shared
      // statement is never held past this call.
      deleteByCourseAndUserStatement.release(_stmt);
    }
  }

  @Override
  public void insertCourses(final MyCourseModel... courseModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Inserts every element in one transaction; an empty array inserts nothing and commits an
      // empty transaction.
      insertAdapter.insert(courseModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<MyCourseModel> getAllCourse(final String userId) {
    // Rows come back ordered by time ascending, oldest first, and a null userId matches no rows.
    final String _sql = "SELECT * FROM course_t where userId == ? ORDER BY time ASC";
    // The 1 is the number of bind arguments the pooled query must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means the query can't be
    // cancelled.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // table lacks a named column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfTeachingClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "teachingClassId");
      final int _cursorIndexOfTeachingLearningCode = CursorUtil.getColumnIndexOrThrow(_cursor, "teachingLearningCode");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Presized to the row count; with no matching rows the loop never runs and an empty list,
      // not null, is returned.
      final List<MyCourseModel> _result = new ArrayList<MyCourseModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyCourseModel _item;
        _item = new MyCourseModel();
        // id is read as an int while the adapters bind it with bindLong.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _item.setCourseId(null);
        } else {
          _item.setCourseId(_cursor.getString(_cursorIndexOfCourseId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfCourseImageUrl)) {
          _item.setCourseImageUrl(null);
        } else {
          _item.setCourseImageUrl(_cursor.getString(_cursorIndexOfCourseImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _item.setCourseName(null);
        } else {
          _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
        }
        if (_cursor.isNull(_cursorIndexOfTeachingClassId)) {
          _item.setTeachingClassId(null);
        } else {
          _item.setTeachingClassId(_cursor.getString(_cursorIndexOfTeachingClassId));
        }
        if (_cursor.isNull(_cursorIndexOfTeachingLearningCode)) {
          _item.setTeachingLearningCode(null);
        } else {
          _item.setTeachingLearningCode(_cursor.getString(_cursorIndexOfTeachingLearningCode));
        }
        // time is read as a long, matching bindLong at placeholder 8 in the adapters.
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query returns the pooled statement only after its
      // results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyCourseModel> getCourseByCourseId(final String courseId, final String userId) {
    // Returns a list because nothing here stops several rows from sharing a courseId and userId;
    // without ORDER BY their order is whatever SQLite yields.
    final String _sql = "SELECT * FROM course_t WHERE courseId == ? AND userId == ?";
    // The 2 reserves two bind slots, filled as 1 for courseId and 2 for userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // As in getAllCourse, a null courseId or userId makes the == comparison fail, so the list
    // comes back empty.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfTeachingClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "teachingClassId");
      final int _cursorIndexOfTeachingLearningCode = CursorUtil.getColumnIndexOrThrow(_cursor, "teachingLearningCode");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<MyCourseModel> _result = new ArrayList<MyCourseModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyCourseModel _item;
        _item = new MyCourseModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _item.setCourseId(null);
        } else {
          _item.setCourseId(_cursor.getString(_cursorIndexOfCourseId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfCourseImageUrl)) {
          _item.setCourseImageUrl(null);
        } else {
          _item.setCourseImageUrl(_cursor.getString(_cursorIndexOfCourseImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _item.setCourseName(null);
        } else {
          _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
        }
        if (_cursor.isNull(_cursorIndexOfTeachingClassId)) {
          _item.setTeachingClassId(null);
        } else {
          _item.setTeachingClassId(_cursor.getString(_cursorIndexOfTeachingClassId));
        }
        if (_cursor.isNull(_cursorIndexOfTeachingLearningCode)) {
          _item.setTeachingLearningCode(null);
        } else {
          _item.setTeachingLearningCode(_cursor.getString(_cursorIndexOfTeachingLearningCode));
        }
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to an int, long or String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
