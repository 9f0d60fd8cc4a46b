/*
 * Room instantiates this class for AppDataBase. createOpenHelper hands SQLite a callback that
 * creates, validates and migrates the single LocalAttendance table, createInvalidationTracker
 * watches that table, and localAttendaceAbstractFun lazily builds the one AttendanceDao_Impl. The
 * CREATE statement, the column map in onValidateSchema and the identity hash must all describe the
 * same schema, or Room refuses to open the file.
 */
package cylanor.chase.employee.MALocal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppDataBase, in the form Room 2.3.0's compiler writes it: the schema of
 * the entities (the table names and columns the DAO _Impl classes query), the invalidation
 * tracker and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // volatile so the double-checked lock in localAttendaceAbstractFun publishes a fully built DAO
  // to other threads.
  private volatile AttendanceDao _attendanceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; a file at another version goes through migrations before use.
    // Of the two hashes after the delegate, a stored hash is accepted if it equals either one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uniqueId is the INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it null.
        // isCheckin is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalAttendance` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `checkinLoc` TEXT, `checkinLat` TEXT, `checkinLon` TEXT, `checkinImageId` TEXT, `shiftId` TEXT, `shiftType` TEXT, `routePlan` TEXT, `isCheckin` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash in row 42. On later opens RoomOpenHelper
        // compares it with the first hash passed to its constructor, so the two strings must stay
        // equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '208c50696a0f6d619b2a56c8218debc4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LocalAttendance`");
        // Called during destructive migration after the table is dropped, so registered callbacks
        // learn that the data is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, so the tracker setup and the user callbacks see an open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migrations. The schema has no FTS tables, as the empty shadow map in
        // createInvalidationTracker shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 10 matches the ten columns. Each Column gives name, affinity, not-null flag,
        // primary-key position and default, and must mirror the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsLocalAttendance = new HashMap<String, TableInfo.Column>(10);
        // uniqueId is nullable here because the CREATE statement gives it no NOT NULL; its 1 marks
        // it as the first primary-key column.
        _columnsLocalAttendance.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttendance.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttendance.put("checkinLoc", new TableInfo.Column("checkinLoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttendance.put("checkinLat", new TableInfo.Column("checkinLat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttendance.put("checkinLon", new TableInfo.Column("checkinLon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttendance.put("checkinImageId", new TableInfo.Column("checkinImageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttendance.put("shiftId", new TableInfo.Column("shiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttendance.put("shiftType", new TableInfo.Column("shiftType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttendance.put("routePlan", new TableInfo.Column("routePlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttendance.put("isCheckin", new TableInfo.Column("isCheckin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalAttendance = new TableInfo("LocalAttendance", _columnsLocalAttendance, _foreignKeysLocalAttendance, _indicesLocalAttendance);
        // Reads the table as it exists on disk. Any difference in columns, keys or indices fails
        // validation, and the message carries both descriptions.
        final TableInfo _existingLocalAttendance = TableInfo.read(_db, "LocalAttendance");
        if (! _infoLocalAttendance.equals(_existingLocalAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalAttendance(cylanor.chase.employee.MALocal.LocalAttendance).\n"
                  + " Expected:\n" + _infoLocalAttendance + "\n"
                  + " Found:\n" + _existingLocalAttendance);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "208c50696a0f6d619b2a56c8218debc4", "58d1cb3a4b9a78df36756fa4f1b5608d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no FTS shadow tables and no views, so only LocalAttendance is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalAttendance");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalAttendance`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves WAL pages into the main file before VACUUM. SQLite cannot run
      // VACUUM inside a transaction, hence the inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AttendanceDao.class, AttendanceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AttendanceDao localAttendaceAbstractFun() {
    // Double-checked locking: the unlocked read serves the common case, and the synchronized
    // re-check ensures only one DAO is built per database.
    if (_attendanceDao != null) {
      return _attendanceDao;
    } else {
      synchronized(this) {
        if(_attendanceDao == null) {
          _attendanceDao = new AttendanceDao_Impl(this);
        }
        return _attendanceDao;
      }
    }
  }
}
