/*
 * Reads one course row and its chapter rows through Room and assembles them into a
 * CourseWithChapterModel. getCourseChapterByCourseId binds the two ids and runs the course query
 * inside a transaction. It makes one pass over the cursor to collect each non-null courseId into a
 * map of empty lists, then passes that map to loadChapters. loadChapters fills each list in place
 * from chapter_t rows whose chapterCourseId matches. The method then builds its result from the
 * first course row and attaches the list held under that row's courseId, so loadChapters must
 * finish before the result is built.
 */
package app.course.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.prinelio.learning.model.ChapterModel;
import com.prinelio.learning.model.CourseWithChapterModel;
import com.prinelio.learning.model.MyCourseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Implements CourseChapterDao over a single RoomDatabase and keeps no other state between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseWithChapterDao_Impl implements CourseChapterDao {


    // Both the course query and the chapter query run on this database, inside the transaction
    // that getCourseChapterByCourseId opens.
    public final RoomDatabase __db;


    public CourseWithChapterDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    // Every column read here maps to String, int, long or their boxed forms, so no type converters
    // are needed and the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Returns the first matching course row paired with its chapters, or null when no row matches.
    // A null argument is bound as SQL NULL, and because "x == NULL" is never true in SQLite, a
    // null id matches nothing and gives a null result.
    @Override
    public CourseWithChapterModel getCourseChapterByCourseId(String courseId, String userId) {
        final String _sql = "SELECT * FROM course_t WHERE courseId == ? AND userId == ? ORDER BY time ASC";
        // The statement has two bind slots and is taken from Room's pool, so it must be released,
        // which the inner finally does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind positions are 1-based: courseId fills the first ?, userId the second.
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
        // Fails fast if this blocking call is made from inside a coroutine-based Room transaction.
        __db.assertNotSuspendingTransaction();
        // The transaction spans both this query and the chapter query in loadChapters, so the
        // course and its chapters come from the same database state. endTransaction in the outer
        // finally commits only if setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Throws if the result lacks any of these columns. The indices are looked up by
                // name because SELECT * gives no fixed column order.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfCourseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImageUrl");
                final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
                final int _cursorIndexOfTeachingClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "teachingClassId");
                final int _cursorIndexOfTeachingLearningCode = CursorUtil.getColumnIndexOrThrow(_cursor, "teachingLearningCode");
                final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                // Holds one list per distinct courseId. Each list starts empty and is filled in
                // place by loadChapters.
                final ArrayMap<String, ArrayList<ChapterModel>> _collectionChapters = new ArrayMap<String, ArrayList<ChapterModel>>();
                // The first pass only gathers keys. Rows with a repeated courseId reuse the
                // existing list, and rows with a null courseId are skipped because they could
                // never match a chapter.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfCourseId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfCourseId);
                        ArrayList<ChapterModel> _tmpChaptersCollection = _collectionChapters.get(_tmpKey);
                        if (_tmpChaptersCollection == null) {
                            _tmpChaptersCollection = new ArrayList<ChapterModel>();
                            _collectionChapters.put(_tmpKey, _tmpChaptersCollection);
                        }
                    }
                }
                // Moves back before the first row so the cursor can be read again after the
                // chapters are loaded.
                _cursor.moveToPosition(-1);
                // Has to run before the result is built, because the lists attached to the result
                // are the same objects this call fills.
                loadChapters(_collectionChapters);
                final CourseWithChapterModel _result;
                // Only the first row becomes the result, and ORDER BY time ASC makes it the
                // earliest one. Chapters for any later rows are loaded into the map but not
                // returned.
                if (_cursor.moveToFirst()) {
                    final MyCourseModel _tmpPageCourse;
                    // A course object is built only when at least one column is non-null. A row
                    // where every column is NULL still yields a result, but with a null course.
                    if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfCourseId) || !_cursor.isNull(_cursorIndexOfUserId) || !_cursor.isNull(_cursorIndexOfCourseImageUrl) || !_cursor.isNull(_cursorIndexOfCourseName) || !_cursor.isNull(_cursorIndexOfTeachingClassId) || !_cursor.isNull(_cursorIndexOfTeachingLearningCode) || !_cursor.isNull(_cursorIndexOfTime)) {
                        _tmpPageCourse = new MyCourseModel();
                        final int _tmpId;
                        // id and time are read as primitives with no null check, unlike the string
                        // columns, which keep NULL as null.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _tmpPageCourse.setId(_tmpId);
                        final String _tmpCourseId;
                        if (_cursor.isNull(_cursorIndexOfCourseId)) {
                            _tmpCourseId = null;
                        } else {
                            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
                        }
                        _tmpPageCourse.setCourseId(_tmpCourseId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _tmpPageCourse.setUserId(_tmpUserId);
                        final String _tmpCourseImageUrl;
                        if (_cursor.isNull(_cursorIndexOfCourseImageUrl)) {
                            _tmpCourseImageUrl = null;
                        } else {
                            _tmpCourseImageUrl = _cursor.getString(_cursorIndexOfCourseImageUrl);
                        }
                        _tmpPageCourse.setCourseImageUrl(_tmpCourseImageUrl);
                        final String _tmpCourseName;
                        if (_cursor.isNull(_cursorIndexOfCourseName)) {
                            _tmpCourseName = null;
                        } else {
                            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                        }
                        _tmpPageCourse.setCourseName(_tmpCourseName);
                        final String _tmpTeachingClassId;
                        if (_cursor.isNull(_cursorIndexOfTeachingClassId)) {
                            _tmpTeachingClassId = null;
                        } else {
                            _tmpTeachingClassId = _cursor.getString(_cursorIndexOfTeachingClassId);
                        }
                        _tmpPageCourse.setTeachingClassId(_tmpTeachingClassId);
                        final String _tmpTeachingLearningCode;
                        if (_cursor.isNull(_cursorIndexOfTeachingLearningCode)) {
                            _tmpTeachingLearningCode = null;
                        } else {
                            _tmpTeachingLearningCode = _cursor.getString(_cursorIndexOfTeachingLearningCode);
                        }
                        _tmpPageCourse.setTeachingLearningCode(_tmpTeachingLearningCode);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _tmpPageCourse.setTime(_tmpTime);
                    } else {
                        _tmpPageCourse = null;
                    }
                    // Looks up the chapters under this row's courseId, the same key used in the
                    // first pass.
                    ArrayList<ChapterModel> _tmpChaptersCollection_1;
                    if (_cursor.isNull(_cursorIndexOfCourseId)) {
                        _tmpChaptersCollection_1 = null;
                    } else {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCourseId);
                        _tmpChaptersCollection_1 = _collectionChapters.get(_tmpKey_1);
                    }
                    // A null courseId or a missing map entry falls back to a new empty list, so
                    // the result never holds a null chapter list.
                    if (_tmpChaptersCollection_1 == null) {
                        _tmpChaptersCollection_1 = new ArrayList<ChapterModel>();
                    }
                    _result = new CourseWithChapterModel(_tmpPageCourse, _tmpChaptersCollection_1);
                } else {
                    _result = null;
                }
                // Must come before the return; otherwise endTransaction rolls back instead of
                // committing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Loads the chapters of the courses whose ids are the keys of the given map into the map's lists,
     * querying in batches of at most {@link RoomDatabase#MAX_BIND_PARAMETER_CNT} ids.
     *
     * @param chapterMap Map of course ids to the lists that receive their chapters.
     */
    public final void loadChapters(final ArrayMap<String, ArrayList<ChapterModel>> chapterMap) {
        // The map is filled in place, so callers see the chapters through the list objects they
        // already hold.
        Set<String> __mapKeySet = chapterMap.keySet();
        // An empty map returns at once, which avoids building an "IN ()" clause with no
        // placeholders.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Each key needs one bind parameter, so a large map is split into batches and this method
        // recurses on each one. For example, with 2,100 keys and a limit of 999, it makes calls on
        // 999 keys, 999 keys and a remainder of 102. Each batch holds the same list objects as
        // chapterMap.
        if (chapterMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<ChapterModel>> __batch = new ArrayMap<String, ArrayList<ChapterModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int __tmpIndex = 0;
            for (int __mapIndex = 0, __limit = chapterMap.size(); __mapIndex < __limit; __mapIndex++) {
                __batch.put(chapterMap.keyAt(__mapIndex), chapterMap.valueAt(__mapIndex));
                __tmpIndex++;
                if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadChapters(__batch);
                    // A new batch map is started while the lists already filled stay reachable
                    // through chapterMap.
                    __batch = new ArrayMap<String, ArrayList<ChapterModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    __tmpIndex = 0;
                }
            }
            // load any remainder
            if (__tmpIndex > 0) {
                loadChapters(__batch);
            }
            return;
        }
        // Builds the IN clause with one placeholder per key; for example, three keys give "IN
        // (?,?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`userId`,`chapterCourseId`,`parentId`,`chapterId`,`chapterName`,`sectionId`,`sectionChildId`,`sectionName`,`sectionChildName`,`filePath`,`fileType`,`downloadUrl`,`size`,`type`,`note`,`sequence`,`time` FROM `chapter_t` WHERE `chapterCourseId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The number of bind arguments equals the number of keys, because the query has no other
        // parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Keys are bound in key-set order starting at position 1. A null key is bound as NULL and
        // matches no row.
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // No transaction is opened here. When called from getCourseChapterByCourseId, this query
        // runs inside that method's transaction.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Returns without adding anything if the key column is missing, which leaves every
            // list empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chapterCourseId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed indices follow the explicit column order in the SELECT above, so any
            // change to that column list must be matched here.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfUserId = 1;
            final int _cursorIndexOfChapterCourseId = 2;
            final int _cursorIndexOfParentId = 3;
            final int _cursorIndexOfChapterId = 4;
            final int _cursorIndexOfChapterName = 5;
            final int _cursorIndexOfSectionId = 6;
            final int _cursorIndexOfSectionChildId = 7;
            final int _cursorIndexOfSectionName = 8;
            final int _cursorIndexOfSectionChildName = 9;
            final int _cursorIndexOfFilePath = 10;
            final int _cursorIndexOfFileType = 11;
            final int _cursorIndexOfDownloadUrl = 12;
            final int _cursorIndexOfSize = 13;
            final int _cursorIndexOfType = 14;
            final int _cursorIndexOfNote = 15;
            final int _cursorIndexOfSequence = 16;
            final int _cursorIndexOfTime = 17;
            // Each chapter row is appended to the list for its chapterCourseId, and rows whose key
            // is not in the map are skipped. The query has no ORDER BY, so chapters appear in
            // whatever order SQLite returns them.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<ChapterModel> _tmpRelation = chapterMap.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final ChapterModel _item_1;
                        _item_1 = new ChapterModel();
                        final int _tmpId;
                        // id, type and time are read as primitives. size and sequence use boxed
                        // types, so a NULL in those columns stays null.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item_1.setId(_tmpId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _item_1.setUserId(_tmpUserId);
                        final String _tmpChapterCourseId;
                        if (_cursor.isNull(_cursorIndexOfChapterCourseId)) {
                            _tmpChapterCourseId = null;
                        } else {
                            _tmpChapterCourseId = _cursor.getString(_cursorIndexOfChapterCourseId);
                        }
                        _item_1.setChapterCourseId(_tmpChapterCourseId);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item_1.setParentId(_tmpParentId);
                        final String _tmpChapterId;
                        if (_cursor.isNull(_cursorIndexOfChapterId)) {
                            _tmpChapterId = null;
                        } else {
                            _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                        }
                        _item_1.setChapterId(_tmpChapterId);
                        final String _tmpChapterName;
                        if (_cursor.isNull(_cursorIndexOfChapterName)) {
                            _tmpChapterName = null;
                        } else {
                            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                        }
                        _item_1.setChapterName(_tmpChapterName);
                        final String _tmpSectionId;
                        if (_cursor.isNull(_cursorIndexOfSectionId)) {
                            _tmpSectionId = null;
                        } else {
                            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
                        }
                        _item_1.setSectionId(_tmpSectionId);
                        final String _tmpSectionChildId;
                        if (_cursor.isNull(_cursorIndexOfSectionChildId)) {
                            _tmpSectionChildId = null;
                        } else {
                            _tmpSectionChildId = _cursor.getString(_cursorIndexOfSectionChildId);
                        }
                        _item_1.setSectionChildId(_tmpSectionChildId);
                        final String _tmpSectionName;
                        if (_cursor.isNull(_cursorIndexOfSectionName)) {
                            _tmpSectionName = null;
                        } else {
                            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                        }
                        _item_1.setSectionName(_tmpSectionName);
                        final String _tmpSectionChildName;
                        if (_cursor.isNull(_cursorIndexOfSectionChildName)) {
                            _tmpSectionChildName = null;
                        } else {
                            _tmpSectionChildName = _cursor.getString(_cursorIndexOfSectionChildName);
                        }
                        _item_1.setSectionChildName(_tmpSectionChildName);
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        _item_1.setFilePath(_tmpFilePath);
                        final String _tmpFileType;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        _item_1.setFileType(_tmpFileType);
                        final String _tmpDownloadUrl;
                        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                            _tmpDownloadUrl = null;
                        } else {
                            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                        }
                        _item_1.setDownloadUrl(_tmpDownloadUrl);
                        final Long _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        }
                        _item_1.setSize(_tmpSize);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item_1.setType(_tmpType);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        _item_1.setNote(_tmpNote);
                        final Integer _tmpSequence;
                        if (_cursor.isNull(_cursorIndexOfSequence)) {
                            _tmpSequence = null;
                        } else {
                            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        }
                        _item_1.setSequence(_tmpSequence);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item_1.setTime(_tmpTime);
                        // Adds the chapter to the caller's own list, which is how the result
                        // reaches getCourseChapterByCourseId.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
