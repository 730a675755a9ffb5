/*
 * Stores and reads cached user names and avatar URLs in the jd_user_avatar table for the
 * JDUserAvatarDao interface. The constructor builds two statement adapters once against the given
 * database. insertAll and updateAll each hand a whole list to one of those adapters inside a
 * single transaction. loadAllByIds builds its SQL on every call, because the number of IN
 * placeholders follows the list size, and then turns each cursor row into a new entity. All three
 * methods run synchronously on the calling thread.
 */
package com.aldevia.smartcloud.core.bridge.database.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.aldevia.smartcloud.core.bridge.database.entity.JDUserAvatarEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Room 2.3.0 generates this class only for DAOs of a @Database it compiles; UserAvatarDatabase_Impl is kept as
// generated code, so this companion is kept in the same form.
@SuppressWarnings({"unchecked", "deprecation"})
public final class JDUserAvatarDao_Impl implements JDUserAvatarDao {
  // The one database that both adapters, the transactions and the query all go through.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JDUserAvatarEntity> __insertionAdapterOfJDUserAvatarEntity;

  private final EntityDeletionOrUpdateAdapter<JDUserAvatarEntity> __updateAdapterOfJDUserAvatarEntity;

  public JDUserAvatarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE replaces the whole row when the uid already exists, so inserting an entity
    // whose name is null clears the stored name rather than keeping it.
    this.__insertionAdapterOfJDUserAvatarEntity = new EntityInsertionAdapter<JDUserAvatarEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `jd_user_avatar` (`uid`,`name`,`avatar_url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JDUserAvatarEntity value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
      }
    };
    // UPDATE OR ABORT keyed on uid changes only rows that already exist; an entity whose uid has
    // no row updates nothing and raises no error.
    this.__updateAdapterOfJDUserAvatarEntity = new EntityDeletionOrUpdateAdapter<JDUserAvatarEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `jd_user_avatar` SET `uid` = ?,`name` = ?,`avatar_url` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JDUserAvatarEntity value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        // Parameter 4 is the WHERE key and reuses the same uid, so an update can change name and
        // avatar_url but can never move a row to another uid.
        if (value.getUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUid());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<JDUserAvatarEntity> entities) {
    // A RoomDatabase guard that this blocking call makes before it touches the database, checking
    // it against any suspending transaction in progress.
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction: if any row throws, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJDUserAvatarEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<JDUserAvatarEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity; the count of changed rows that it returns
      // is dropped here.
      __updateAdapterOfJDUserAvatarEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<JDUserAvatarEntity> loadAllByIds(final List<String> uids) {
    // The IN list gets one ? per id. For example, three ids give "SELECT * FROM jd_user_avatar
    // WHERE uid IN (?,?,?)" with arguments bound at indexes 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM jd_user_avatar WHERE uid IN (");
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // acquire takes a statement from a shared pool, which is why the finally block calls release
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uids) {
      // A null id binds NULL, and NULL never matches in an IN test, so that id adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      // Rows come back in SQLite's order, not the order of uids. Because uid is the primary key,
      // duplicate ids still give one entity per stored row, and ids with no stored row are simply
      // absent.
      final List<JDUserAvatarEntity> _result = new ArrayList<JDUserAvatarEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JDUserAvatarEntity _item_1;
        _item_1 = new JDUserAvatarEntity();
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item_1.setUid(_tmpUid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item_1.setAvatarUrl(_tmpAvatarUrl);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps directly to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
