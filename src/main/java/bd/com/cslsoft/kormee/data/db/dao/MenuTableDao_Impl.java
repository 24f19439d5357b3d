/*
 * Implements the menu data-access contract on a RoomDatabase. It keeps one reusable
 * prepared-statement adapter for each write (insert, delete, update, delete-all) and builds a
 * fresh RoomSQLiteQuery for each read. Every write runs inside a transaction that is marked
 * successful only after its statement returns, so an exception rolls the change back. Reads find
 * cursor columns by name, rebuild each MenuTable through its six-string constructor and then set
 * its id. getAll and findMenuByMenuId put the query inside a Single, while getMenusByMenuType
 * queries at once on the caller's thread.
 */
package bd.com.cslsoft.kormee.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import bd.com.cslsoft.kormee.data.db.tables.MenuTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MenuTableDao_Impl implements MenuTableDao {
  /**
   * Database shared by every adapter, statement and query in this class; all reads and writes go
   * through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMenuTable;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMenuTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMenuTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuTable = new EntityInsertionAdapter<MenuTable>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder passes through nullif(?, 0), so an entity whose id is 0 is written
        // with a NULL id; for an integer primary key SQLite then assigns the next row id. Any
        // other id is written as given, and OR REPLACE overwrites a row that conflicts on a unique
        // key. Example: id 0 adds a new row, while id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `tblMenu`(`id`,`menuTypeId`,`menuTypeName`,`menuId`,`menuName`,`menuSequenceNo`,`menuPermission`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuTable value) {
        // Bind positions follow the column order in the INSERT text. Each nullable string field
        // takes a NULL branch, so a null value is stored as SQL NULL and never passed to
        // bindString.
        stmt.bindLong(1, value.getId());
        if (value.getMenuTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMenuTypeId());
        }
        if (value.getMenuTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMenuTypeName());
        }
        if (value.getMenuId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMenuId());
        }
        if (value.getMenuName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMenuName());
        }
        if (value.getMenuSequenceNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenuSequenceNo());
        }
        if (value.getMenuPermission() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMenuPermission());
        }
      }
    };
    this.__deletionAdapterOfMenuTable = new EntityDeletionOrUpdateAdapter<MenuTable>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so only the id of the passed MenuTable matters; an id that
        // matches no row deletes nothing.
        return "DELETE FROM `tblMenu` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMenuTable = new EntityDeletionOrUpdateAdapter<MenuTable>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. If the new values break a constraint,
        // OR ABORT makes the statement fail with an exception instead of replacing the row. No
        // matching id means zero rows change.
        return "UPDATE OR ABORT `tblMenu` SET `id` = ?,`menuTypeId` = ?,`menuTypeName` = ?,`menuId` = ?,`menuName` = ?,`menuSequenceNo` = ?,`menuPermission` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getMenuTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMenuTypeId());
        }
        if (value.getMenuTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMenuTypeName());
        }
        if (value.getMenuId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMenuId());
        }
        if (value.getMenuName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMenuName());
        }
        if (value.getMenuSequenceNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenuSequenceNo());
        }
        if (value.getMenuPermission() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMenuPermission());
        }
        // The eighth placeholder is the WHERE id and gets the same value as position 1, so the row
        // keeps its key.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SharedSQLiteStatement compiles this SQL once and lends the same statement to each
        // deleteAll call.
        final String _query = "DELETE FROM tblMenu";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MenuTable users) {
    // setTransactionSuccessful is reached only if the insert returns; on an exception the
    // transaction stays unmarked and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuTable.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MenuTable users) {
    __db.beginTransaction();
    try {
      // handle binds this entity's id into the prepared DELETE and runs it.
      __deletionAdapterOfMenuTable.handle(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MenuTable users) {
    __db.beginTransaction();
    try {
      // handle binds all fields plus the WHERE id into the prepared UPDATE and runs it, inside the
      // same commit-or-rollback pattern as insert.
      __updateAdapterOfMenuTable.handle(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so the next deleteAll can reuse it even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<MenuTable>> getAll() {
    final String _sql = "SELECT * FROM tblMenu";
    // The query object is acquired once per getAll call and captured by the callable, so every
    // subscription to the returned Single runs the same statement again. It is released only in
    // the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<MenuTable>>() {
      @Override
      public List<MenuTable> call() throws Exception {
        // The query runs at subscription time, on whatever scheduler the subscriber chose; nothing
        // here switches threads.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per run. A missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMenuTypeId = _cursor.getColumnIndexOrThrow("menuTypeId");
          final int _cursorIndexOfMenuTypeName = _cursor.getColumnIndexOrThrow("menuTypeName");
          final int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menuId");
          final int _cursorIndexOfMenuName = _cursor.getColumnIndexOrThrow("menuName");
          final int _cursorIndexOfMenuSequenceNo = _cursor.getColumnIndexOrThrow("menuSequenceNo");
          final int _cursorIndexOfMenuPermission = _cursor.getColumnIndexOrThrow("menuPermission");
          // The list is sized from the row count; an empty table gives an empty list, not an
          // error.
          final List<MenuTable> _result = new ArrayList<MenuTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpMenuTypeId;
            _tmpMenuTypeId = _cursor.getString(_cursorIndexOfMenuTypeId);
            final String _tmpMenuTypeName;
            _tmpMenuTypeName = _cursor.getString(_cursorIndexOfMenuTypeName);
            final String _tmpMenuId;
            _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
            final String _tmpMenuName;
            _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
            final String _tmpMenuSequenceNo;
            _tmpMenuSequenceNo = _cursor.getString(_cursorIndexOfMenuSequenceNo);
            final String _tmpMenuPermission;
            _tmpMenuPermission = _cursor.getString(_cursorIndexOfMenuPermission);
            // The constructor takes the six string columns in table order but no id, so the id is
            // set on the next line.
            final MenuTable _item = new MenuTable(_tmpMenuTypeId,_tmpMenuTypeName,_tmpMenuId,_tmpMenuName,_tmpMenuSequenceNo,_tmpMenuPermission);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MenuTable> getMenusByMenuType(final String menuTypeName) {
    // Unlike getAll, this reads on the calling thread and has fully built the list before it
    // returns.
    final String _sql = "SELECT * FROM  tblMenu where menuTypeName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menuTypeName binds NULL. In SQL, "= NULL" is never true, so the result is then an
    // empty list.
    if (menuTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuTypeName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMenuTypeId = _cursor.getColumnIndexOrThrow("menuTypeId");
      final int _cursorIndexOfMenuTypeName = _cursor.getColumnIndexOrThrow("menuTypeName");
      final int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menuId");
      final int _cursorIndexOfMenuName = _cursor.getColumnIndexOrThrow("menuName");
      final int _cursorIndexOfMenuSequenceNo = _cursor.getColumnIndexOrThrow("menuSequenceNo");
      final int _cursorIndexOfMenuPermission = _cursor.getColumnIndexOrThrow("menuPermission");
      final List<MenuTable> _result = new ArrayList<MenuTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpMenuTypeId;
        _tmpMenuTypeId = _cursor.getString(_cursorIndexOfMenuTypeId);
        final String _tmpMenuTypeName;
        _tmpMenuTypeName = _cursor.getString(_cursorIndexOfMenuTypeName);
        final String _tmpMenuId;
        _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
        final String _tmpMenuName;
        _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
        final String _tmpMenuSequenceNo;
        _tmpMenuSequenceNo = _cursor.getString(_cursorIndexOfMenuSequenceNo);
        final String _tmpMenuPermission;
        _tmpMenuPermission = _cursor.getString(_cursorIndexOfMenuPermission);
        final MenuTable _item = new MenuTable(_tmpMenuTypeId,_tmpMenuTypeName,_tmpMenuId,_tmpMenuName,_tmpMenuSequenceNo,_tmpMenuPermission);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the cursor, because the result is complete and
      // nothing holds the query any longer.
      _statement.release();
    }
  }

  @Override
  public Single<MenuTable> findMenuByMenuId(final int menuId) {
    final String _sql = "SELECT * FROM  tblMenu where menuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long integer parameter.
    _statement.bindLong(_argIndex, menuId);
    return Single.fromCallable(new Callable<MenuTable>() {
      @Override
      public MenuTable call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMenuTypeId = _cursor.getColumnIndexOrThrow("menuTypeId");
          final int _cursorIndexOfMenuTypeName = _cursor.getColumnIndexOrThrow("menuTypeName");
          final int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menuId");
          final int _cursorIndexOfMenuName = _cursor.getColumnIndexOrThrow("menuName");
          final int _cursorIndexOfMenuSequenceNo = _cursor.getColumnIndexOrThrow("menuSequenceNo");
          final int _cursorIndexOfMenuPermission = _cursor.getColumnIndexOrThrow("menuPermission");
          final MenuTable _result;
          // Only the first matching row is mapped; any later rows with the same menuId are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpMenuTypeId;
            _tmpMenuTypeId = _cursor.getString(_cursorIndexOfMenuTypeId);
            final String _tmpMenuTypeName;
            _tmpMenuTypeName = _cursor.getString(_cursorIndexOfMenuTypeName);
            final String _tmpMenuId;
            _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
            final String _tmpMenuName;
            _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
            final String _tmpMenuSequenceNo;
            _tmpMenuSequenceNo = _cursor.getString(_cursorIndexOfMenuSequenceNo);
            final String _tmpMenuPermission;
            _tmpMenuPermission = _cursor.getString(_cursorIndexOfMenuPermission);
            _result = new MenuTable(_tmpMenuTypeId,_tmpMenuTypeName,_tmpMenuId,_tmpMenuName,_tmpMenuSequenceNo,_tmpMenuPermission);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          // An empty result throws EmptyResultSetException, which carries the SQL text. The Single
          // delivers it as onError, because a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released here, not after the query, so it stays held while the callable
        // is reachable.
        _statement.release();
      }
    });
  }
}
