/*
 * Implements the department data-access contract on a RoomDatabase, with one prepared adapter for
 * each write and a fresh RoomSQLiteQuery for each read. Writes run inside a transaction that is
 * marked successful only after the adapter call returns, so a thrown exception rolls the change
 * back. The isDefault boolean is written as the integer 1 or 0 and read back as true for any
 * nonzero value. Reads rebuild each UserDepartmentsTable from departmentId, departmentName,
 * isDefault and sequenceNo, then set its id separately. getAll returns a Single that queries on
 * subscription; the other reads query immediately.
 */
package bd.com.cslsoft.kormee.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import bd.com.cslsoft.kormee.data.db.tables.UserDepartmentsTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDepartmentsTableDao_Impl implements UserDepartmentsTableDao {
  /**
   * Database shared by all adapters and queries below; every read and write goes through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserDepartmentsTable;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserDepartmentsTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserDepartmentsTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDepartmentsTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDepartmentsTable = new EntityInsertionAdapter<UserDepartmentsTable>(__db) {
      @Override
      public String createQuery() {
        // Through nullif(?, 0), an id of 0 is written as NULL; for an integer primary key SQLite
        // then picks the next row id. A nonzero id is written as given, and OR REPLACE overwrites
        // any row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `tblUserDepartments`(`id`,`departmentId`,`departmentName`,`isDefault`,`sequenceNo`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDepartmentsTable value) {
        // Bind positions follow the INSERT column list. The two string fields take a NULL branch
        // so a null value becomes SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getDepartmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDepartmentId());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDepartmentName());
        }
        final int _tmp;
        // SQLite has no boolean type, so isDefault is stored as 1 for true and 0 for false. Both
        // default-filtering queries compare against this encoding.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // sequenceNo is bound directly as an integer, with no NULL branch unlike the string
        // fields.
        stmt.bindLong(5, value.getSequenceNo());
      }
    };
    this.__deletionAdapterOfUserDepartmentsTable = new EntityDeletionOrUpdateAdapter<UserDepartmentsTable>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only; the entity's other fields play no part.
        return "DELETE FROM `tblUserDepartments` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDepartmentsTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserDepartmentsTable = new EntityDeletionOrUpdateAdapter<UserDepartmentsTable>(__db) {
      @Override
      public String createQuery() {
        // Every column of the row with a matching id is overwritten. On a constraint violation, OR
        // ABORT throws instead of replacing; an id with no row changes nothing.
        return "UPDATE OR ABORT `tblUserDepartments` SET `id` = ?,`departmentId` = ?,`departmentName` = ?,`isDefault` = ?,`sequenceNo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDepartmentsTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getDepartmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDepartmentId());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDepartmentName());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getSequenceNo());
        // The sixth placeholder is the WHERE id and repeats position 1, so the row keeps its key.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One compiled copy of this statement is reused by every deleteAll call.
        final String _query = "DELETE FROM tblUserDepartments";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserDepartmentsTable users) {
    // The transaction is committed only if the insert returns normally; otherwise endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDepartmentsTable.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserDepartmentsTable users) {
    __db.beginTransaction();
    try {
      // handle binds this entity's id and runs the prepared DELETE.
      __deletionAdapterOfUserDepartmentsTable.handle(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserDepartmentsTable users) {
    __db.beginTransaction();
    try {
      // handle binds all five columns plus the WHERE id and runs the prepared UPDATE.
      __updateAdapterOfUserDepartmentsTable.handle(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is handed back even if the delete throws.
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
  public Single<List<UserDepartmentsTable>> getAll() {
    final String _sql = "SELECT * FROM tblUserDepartments";
    // The query object is created per getAll call and reused by every subscription to the returned
    // Single. It is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<UserDepartmentsTable>>() {
      @Override
      public List<UserDepartmentsTable> call() throws Exception {
        // Runs when the Single is subscribed, on the subscriber's scheduler.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
          final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("departmentName");
          // This index points at the isDefault column.
          final int _cursorIndexOfDefault = _cursor.getColumnIndexOrThrow("isDefault");
          final int _cursorIndexOfSequenceNo = _cursor.getColumnIndexOrThrow("sequenceNo");
          final List<UserDepartmentsTable> _result = new ArrayList<UserDepartmentsTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
            final String _tmpDepartmentName;
            _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefault);
            // Any nonzero stored value reads as true. Example: 1 gives true, 0 gives false, and a
            // stored 2 would also give true.
            _tmpIsDefault = _tmp != 0;
            final int _tmpSequenceNo;
            _tmpSequenceNo = _cursor.getInt(_cursorIndexOfSequenceNo);
            // The constructor takes the four data columns but no id, so the id is assigned
            // afterwards.
            final UserDepartmentsTable _item = new UserDepartmentsTable(_tmpDepartmentId,_tmpDepartmentName,_tmpIsDefault,_tmpSequenceNo);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when building a row throws.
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
  public List<UserDepartmentsTable> getAllDefaultDepartments() {
    // The literal 1 matches exactly the rows written with isDefault true, given the 1/0 encoding
    // used by insert and update.
    final String _sql = "SELECT * FROM tblUserDepartments where isDefault = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
      final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("departmentName");
      final int _cursorIndexOfDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfSequenceNo = _cursor.getColumnIndexOrThrow("sequenceNo");
      // No default rows gives an empty list, not null.
      final List<UserDepartmentsTable> _result = new ArrayList<UserDepartmentsTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        final String _tmpDepartmentName;
        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpIsDefault = _tmp != 0;
        final int _tmpSequenceNo;
        _tmpSequenceNo = _cursor.getInt(_cursorIndexOfSequenceNo);
        final UserDepartmentsTable _item = new UserDepartmentsTable(_tmpDepartmentId,_tmpDepartmentName,_tmpIsDefault,_tmpSequenceNo);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released once the cursor is closed, because this read finishes before
      // returning.
      _statement.release();
    }
  }

  @Override
  public List<UserDepartmentsTable> getDepartmentsByDefault(final boolean value) {
    final String _sql = "SELECT * FROM  tblUserDepartments where isDefault = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The argument uses the same 1/0 encoding as the writes. Example: false binds 0 and returns
    // the rows stored with isDefault 0.
    _tmp = value ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
      final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("departmentName");
      final int _cursorIndexOfDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfSequenceNo = _cursor.getColumnIndexOrThrow("sequenceNo");
      final List<UserDepartmentsTable> _result = new ArrayList<UserDepartmentsTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        final String _tmpDepartmentName;
        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        final boolean _tmpIsDefault;
        // A separate name is needed here because _tmp already holds the bound argument in this
        // scope.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final int _tmpSequenceNo;
        _tmpSequenceNo = _cursor.getInt(_cursorIndexOfSequenceNo);
        final UserDepartmentsTable _item = new UserDepartmentsTable(_tmpDepartmentId,_tmpDepartmentName,_tmpIsDefault,_tmpSequenceNo);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserDepartmentsTable findDepartmentById(final String departmentId) {
    final String _sql = "SELECT * FROM  tblUserDepartments where departmentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null departmentId binds NULL, and "= NULL" matches no row, so the method then returns
    // null.
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
      final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("departmentName");
      final int _cursorIndexOfDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfSequenceNo = _cursor.getColumnIndexOrThrow("sequenceNo");
      final UserDepartmentsTable _result;
      // Only the first matching row is mapped; any other rows with the same departmentId are
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        final String _tmpDepartmentName;
        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpIsDefault = _tmp != 0;
        final int _tmpSequenceNo;
        _tmpSequenceNo = _cursor.getInt(_cursorIndexOfSequenceNo);
        _result = new UserDepartmentsTable(_tmpDepartmentId,_tmpDepartmentName,_tmpIsDefault,_tmpSequenceNo);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // With no row, _result stays null and is returned as is, unlike findMenuByMenuId, which
        // throws in that case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are both freed in finally, whether a row was found or not.
      _statement.release();
    }
  }
}
