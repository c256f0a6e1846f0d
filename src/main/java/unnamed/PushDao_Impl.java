/*
 * Implements PushDao on a RoomDatabase. insert binds the eight Push fields into one INSERT OR
 * REPLACE statement inside a transaction. getAll and getById run pooled queries and copy each
 * cursor row into a new Push through one shared row converter. Every column is written and read as
 * a nullable string. Statements and cursors are released in finally blocks, whether or not reading
 * fails.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solmeno.id3.ui.module.getui.Push;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushDao_Impl implements PushDao {
  // The database that every statement and transaction runs against.
  private final RoomDatabase __db;

  // Compiles the insert SQL once and reuses that statement across insert calls.
  private final EntityInsertionAdapter<Push> __insertionAdapterOfPush;

  public PushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPush = new EntityInsertionAdapter<Push>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a key and writes the new one, so inserting
        // a known message again updates it.
        return "INSERT OR REPLACE INTO `Push` (`messageId`,`appId`,`taskId`,`clientId`,`packageName`,`title`,`content`,`time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Push value) {
        // Placeholders are 1-based and follow the column list. Nulls need bindNull because
        // bindString rejects null.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskId());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
      }
    };
  }

  @Override
  public void insert(final Push push) {
    // Throws when called inside a coroutine-based transaction, which a blocking method like this
    // cannot join.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful ran. An exception from insert skips
    // that call, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPush.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Push> getAll() {
    final String _sql = "SELECT * FROM Push ORDER BY time DESC";
    // Borrows a pooled statement with zero argument slots. The release in finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads the live cursor directly, without copying it first and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list from the row count. An empty table gives an empty list, never null.
      final List<Push> _result = new ArrayList<Push>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Push(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Push getById(final String messageId) {
    final String _sql = "SELECT * FROM Push WHERE messageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, messageId = NULL matches no row, so the result is null.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Push _result;
      // Only the first row is read. When there is no row, the result is null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Push(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Column indexes are looked up by name for each row, so the column order of SELECT * does not
  // matter. A missing column throws.
  private Push __entityCursorConverter_Push(Cursor cursor) {
    final Push _entity;
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
    final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
    _entity = new Push();
    // The isNull check keeps SQL NULL as null, whatever getString would return for it.
    _entity.setMessageId(cursor.isNull(_cursorIndexOfMessageId) ? null : cursor.getString(_cursorIndexOfMessageId));
    _entity.setAppId(cursor.isNull(_cursorIndexOfAppId) ? null : cursor.getString(_cursorIndexOfAppId));
    _entity.setTaskId(cursor.isNull(_cursorIndexOfTaskId) ? null : cursor.getString(_cursorIndexOfTaskId));
    _entity.setClientId(cursor.isNull(_cursorIndexOfClientId) ? null : cursor.getString(_cursorIndexOfClientId));
    _entity.setPackageName(cursor.isNull(_cursorIndexOfPackageName) ? null : cursor.getString(_cursorIndexOfPackageName));
    _entity.setTitle(cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle));
    _entity.setContent(cursor.isNull(_cursorIndexOfContent) ? null : cursor.getString(_cursorIndexOfContent));
    _entity.setTime(cursor.isNull(_cursorIndexOfTime) ? null : cursor.getString(_cursorIndexOfTime));
    return _entity;
  }
}
