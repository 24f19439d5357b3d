/*
 * Implements AppDatabase on SQLite for the three entity tables. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates tblMenu, tblMenuType and
 * tblUserDepartments, then hands that callback to the configured open-helper factory. The
 * invalidation tracker watches the same three tables, and clearAllTables empties them in one
 * transaction. Each DAO getter lazily creates one DAO per database object and passes this object
 * in, so both DAOs work through the same open helper.
 */
package bd.com.cslsoft.kormee.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao;
import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao_Impl;
import bd.com.cslsoft.kormee.data.db.dao.UserDepartmentsTableDao;
import bd.com.cslsoft.kormee.data.db.dao.UserDepartmentsTableDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set lazily by getMenuTableDao; volatile so a value written inside the lock is seen by the
  // unlocked fast-path read.
  private volatile MenuTableDao _menuTableDao;

  private volatile UserDepartmentsTableDao _userDepartmentsTableDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches DB_VERSION; the two strings after the delegate are the schema
    // hashes RoomOpenHelper compares with the one stored in room_master_table when the file is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id autoincrements; all other columns are TEXT and may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblMenu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuTypeId` TEXT, `menuTypeName` TEXT, `menuId` TEXT, `menuName` TEXT, `menuSequenceNo` TEXT, `menuPermission` TEXT)");
        // menuTypeID is a plain primary key with no autoincrement, so callers supply it and a
        // repeated value conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblMenuType` (`menuTypeID` INTEGER NOT NULL, `menuTypeValue` TEXT, PRIMARY KEY(`menuTypeID`))");
        // Unlike the TEXT columns, isDefault and sequenceNo are NOT NULL and cannot hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblUserDepartments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `departmentId` TEXT, `departmentName` TEXT, `isDefault` INTEGER NOT NULL, `sequenceNo` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single hash row no matter how often the tables
        // are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f5a2e30117c5f7637cb43a021024153b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the database is rebuilt destructively; room_master_table is left in place
        // because createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `tblMenu`");
        _db.execSQL("DROP TABLE IF EXISTS `tblMenuType`");
        _db.execSQL("DROP TABLE IF EXISTS `tblUserDepartments`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Null check because no open callbacks may have been registered on the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised so the tracker and later
        // queries use it; user callbacks run last and see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file; any difference throws IllegalStateException showing the entity class,
      // expected and found schemas.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTblMenu = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type, not-null flag and primary-key position: id is INTEGER,
        // not null, first key column, while the rest are nullable TEXT with position 0, meaning
        // not part of the key.
        _columnsTblMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblMenu.put("menuTypeId", new TableInfo.Column("menuTypeId", "TEXT", false, 0));
        _columnsTblMenu.put("menuTypeName", new TableInfo.Column("menuTypeName", "TEXT", false, 0));
        _columnsTblMenu.put("menuId", new TableInfo.Column("menuId", "TEXT", false, 0));
        _columnsTblMenu.put("menuName", new TableInfo.Column("menuName", "TEXT", false, 0));
        _columnsTblMenu.put("menuSequenceNo", new TableInfo.Column("menuSequenceNo", "TEXT", false, 0));
        _columnsTblMenu.put("menuPermission", new TableInfo.Column("menuPermission", "TEXT", false, 0));
        // No foreign keys or indices are declared, so an index present in the file would make
        // validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMenu = new TableInfo("tblMenu", _columnsTblMenu, _foreignKeysTblMenu, _indicesTblMenu);
        final TableInfo _existingTblMenu = TableInfo.read(_db, "tblMenu");
        if (!_infoTblMenu.equals(_existingTblMenu)) {
          throw new IllegalStateException("Migration didn't properly handle tblMenu(bd.com.cslsoft.kormee.data.db.tables.MenuTable).\n"
                  + " Expected:\n" + _infoTblMenu + "\n"
                  + " Found:\n" + _existingTblMenu);
        }
        final HashMap<String, TableInfo.Column> _columnsTblMenuType = new HashMap<String, TableInfo.Column>(2);
        // menuTypeID is the only key column, at position 1.
        _columnsTblMenuType.put("menuTypeID", new TableInfo.Column("menuTypeID", "INTEGER", true, 1));
        _columnsTblMenuType.put("menuTypeValue", new TableInfo.Column("menuTypeValue", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMenuType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMenuType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMenuType = new TableInfo("tblMenuType", _columnsTblMenuType, _foreignKeysTblMenuType, _indicesTblMenuType);
        final TableInfo _existingTblMenuType = TableInfo.read(_db, "tblMenuType");
        if (!_infoTblMenuType.equals(_existingTblMenuType)) {
          throw new IllegalStateException("Migration didn't properly handle tblMenuType(bd.com.cslsoft.kormee.data.db.tables.MenuTypeTable).\n"
                  + " Expected:\n" + _infoTblMenuType + "\n"
                  + " Found:\n" + _existingTblMenuType);
        }
        final HashMap<String, TableInfo.Column> _columnsTblUserDepartments = new HashMap<String, TableInfo.Column>(5);
        _columnsTblUserDepartments.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblUserDepartments.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0));
        _columnsTblUserDepartments.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0));
        // Both INTEGER columns are marked not null here, matching their NOT NULL in
        // createAllTables.
        _columnsTblUserDepartments.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0));
        _columnsTblUserDepartments.put("sequenceNo", new TableInfo.Column("sequenceNo", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblUserDepartments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblUserDepartments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblUserDepartments = new TableInfo("tblUserDepartments", _columnsTblUserDepartments, _foreignKeysTblUserDepartments, _indicesTblUserDepartments);
        final TableInfo _existingTblUserDepartments = TableInfo.read(_db, "tblUserDepartments");
        if (!_infoTblUserDepartments.equals(_existingTblUserDepartments)) {
          throw new IllegalStateException("Migration didn't properly handle tblUserDepartments(bd.com.cslsoft.kormee.data.db.tables.UserDepartmentsTable).\n"
                  + " Expected:\n" + _infoTblUserDepartments + "\n"
                  + " Found:\n" + _existingTblUserDepartments);
        }
      }
    }, "f5a2e30117c5f7637cb43a021024153b", "034c1bbeb5104f5d7dfcd0fa5b1a441f");
    // The real SQLite backend comes from the factory carried by configuration; this method only
    // supplies the name and the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to these tables notify observers; a table absent from this list would not trigger
    // invalidation.
    return new InvalidationTracker(this, "tblMenu","tblMenuType","tblUserDepartments");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, even though AppDatabase allows main-thread queries
    // elsewhere.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes rows only; table definitions and room_master_table stay, so no re-creation
      // follows.
      _db.execSQL("DELETE FROM `tblMenu`");
      _db.execSQL("DELETE FROM `tblMenuType`");
      _db.execSQL("DELETE FROM `tblUserDepartments`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back all three deletes if one fails; the checkpoint and
      // VACUUM then reclaim file space, with VACUUM skipped while an outer transaction is still
      // open because it cannot run inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MenuTableDao getMenuTableDao() {
    // Double-checked locking: the unlocked read returns quickly once set, and the second check
    // under synchronized(this) stops two threads from each creating a MenuTableDao_Impl.
    if (_menuTableDao != null) {
      return _menuTableDao;
    } else {
      synchronized(this) {
        if(_menuTableDao == null) {
          _menuTableDao = new MenuTableDao_Impl(this);
        }
        return _menuTableDao;
      }
    }
  }

  @Override
  public UserDepartmentsTableDao getUserDepartmentsTableDao() {
    // Same locking pattern as getMenuTableDao, for the departments DAO.
    if (_userDepartmentsTableDao != null) {
      return _userDepartmentsTableDao;
    } else {
      synchronized(this) {
        if(_userDepartmentsTableDao == null) {
          _userDepartmentsTableDao = new UserDepartmentsTableDao_Impl(this);
        }
        return _userDepartmentsTableDao;
      }
    }
  }
}
