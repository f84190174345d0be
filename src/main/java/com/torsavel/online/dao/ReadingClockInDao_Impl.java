/*
 * Implements ReadingClockInDao over a RoomDatabase. Three statement adapters, built once in the
 * constructor, map ReadingClockInEntity fields to the placeholders of an INSERT, a DELETE and an
 * UPDATE statement. Each write method wraps its adapter call in a transaction. getAll runs a fixed
 * SELECT and copies each cursor row into a new entity. Every method goes through the shared __db.
 */
package com.torsavel.online.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsavel.online.entitys.ReadingClockInEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadingClockInDao_Impl implements ReadingClockInDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadingClockInEntity> __insertionAdapterOfReadingClockInEntity;

  private final EntityDeletionOrUpdateAdapter<ReadingClockInEntity> __deletionAdapterOfReadingClockInEntity;

  private final EntityDeletionOrUpdateAdapter<ReadingClockInEntity> __updateAdapterOfReadingClockInEntity;

  public ReadingClockInDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 5 follow the column order in the INSERT statement. A null object field is
    // bound as SQL NULL, since bindLong and bindString take no null.
    this.__insertionAdapterOfReadingClockInEntity = new EntityInsertionAdapter<ReadingClockInEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReadingClockInEntity` (`_id`,`status`,`imagePath`,`content`,`createTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingClockInEntity value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        // createTime is read with getCreateTime into a long bind, with no null check, unlike the
        // other four fields.
        stmt.bindLong(5, value.getCreateTime());
      }
    };
    // Deletes by primary key only. An entity whose _id is null binds NULL, and `_id` = NULL
    // matches no row.
    this.__deletionAdapterOfReadingClockInEntity = new EntityDeletionOrUpdateAdapter<ReadingClockInEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReadingClockInEntity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingClockInEntity value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    // Placeholder 1 sets _id and placeholder 6 selects the row, both from the same get_id value.
    // An entity therefore updates the row that has its own id and leaves _id unchanged.
    this.__updateAdapterOfReadingClockInEntity = new EntityDeletionOrUpdateAdapter<ReadingClockInEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The exception skips
        // setTransactionSuccessful, so endTransaction rolls back the whole batch.
        return "UPDATE OR ABORT `ReadingClockInEntity` SET `_id` = ?,`status` = ?,`imagePath` = ?,`content` = ?,`createTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingClockInEntity value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getCreateTime());
        if (value.get_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.get_id());
        }
      }
    };
  }

  @Override
  public void insert(final ReadingClockInEntity... entities) {
    // Refuses to run while a suspending Room transaction is active, before opening a plain
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadingClockInEntity.insert(entities);
      // The transaction is only committed when this line is reached. If the adapter throws part
      // way through the array, rows already written are rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReadingClockInEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and adds up the affected row counts. That
      // total is dropped here.
      __deletionAdapterOfReadingClockInEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReadingClockInEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReadingClockInEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ReadingClockInEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadingClockInEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ReadingClockInEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReadingClockInEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<ReadingClockInEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReadingClockInEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReadingClockInEntity> getAll() {
    final String _sql = "SELECT * FROM ReadingClockInEntity ORDER BY createTime DESC";
    // The query has no placeholders, hence 0 bind arguments. The pooled statement must be returned
    // with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // null passes no cancellation signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name keeps the mapping correct whatever column order SELECT *
      // yields. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The list is sized to the row count. An empty table returns an empty list, not null.
      final List<ReadingClockInEntity> _result = new ArrayList<ReadingClockInEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadingClockInEntity _item;
        _item = new ReadingClockInEntity();
        final Long _tmp;
        // isNull is checked first so that a NULL _id becomes a null Long rather than a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmp_3);
        final long _tmp_4;
        // createTime goes into a primitive long with no isNull check, matching the non-null bind
        // on insert.
        _tmp_4 = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list states that no type converters are needed: every field maps directly to a Long,
   * String or long column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
