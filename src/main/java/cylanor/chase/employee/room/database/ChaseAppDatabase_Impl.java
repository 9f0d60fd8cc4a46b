/*
 * Tells Room how to build, check and open the database file behind ChaseAppDatabase.
 * createOpenHelper wraps a RoomOpenHelper whose delegate does three jobs: it creates the location
 * and employees tables on a fresh file, drops them for a destructive migration, and on every open
 * compares the real tables with the expected columns. createInvalidationTracker names the two
 * tables whose writes notify observers. clearAllTables empties both tables, and each DAO getter
 * builds its DAO once and shares it across threads.
 */
package cylanor.chase.employee.room.database;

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
import cylanor.chase.employee.room.dao.EmployeeDao;
import cylanor.chase.employee.room.dao.EmployeeDao_Impl;
import cylanor.chase.employee.room.dao.LocationDao;
import cylanor.chase.employee.room.dao.LocationDao_Impl;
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
 * The Room implementation of ChaseAppDatabase, in the form Room 2.3.0's compiler writes it: the schema of
 * the entities (the table names and columns the DAO _Impl classes query), the invalidation
 * tracker and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChaseAppDatabase_Impl extends ChaseAppDatabase {
  // The fields are volatile so that a DAO built on one thread is seen whole by other threads
  // without taking the lock. Each stays null until its getter first runs.
  private volatile LocationDao _locationDao;
  private volatile EmployeeDao _employeeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 23 is the schema version. The helper compares it with the file's stored version and runs
    // migrations, or a destructive rebuild, when the two differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // location rows take an autoincrement id. The coordinates and accuracy are REAL and every
        // other column is TEXT, and all of them are NOT NULL, so a null in any field makes the
        // insert fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `batteryStatus` TEXT NOT NULL, `speed` TEXT NOT NULL, `date` TEXT NOT NULL, `mobileStatus` TEXT NOT NULL, `timeStatus` TEXT NOT NULL, `accuracy` REAL NOT NULL)");
        // Every employees column except _id is nullable TEXT, matching the String? properties of
        // EmployeeModel. attachment holds an Attachment turned into text, and customValue1 and
        // customValue2 come last.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employees` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `customEmpId` TEXT, `mobile_status` TEXT, `adminId` TEXT, `name` TEXT, `email` TEXT, `password` TEXT, `phone` TEXT, `image` TEXT, `designation` TEXT, `address` TEXT, `regId` TEXT, `deviceType` TEXT, `created` TEXT, `updated` TEXT, `simNumber` TEXT, `simNumberValidation` TEXT, `iemiNumber` TEXT, `iemiNumberValidation` TEXT, `faceValidation` TEXT, `loginStatus` TEXT, `medical_leave` TEXT, `casual_leave` TEXT, `salary` TEXT, `carry_forward_leaves` TEXT, `requiredRoutePlan` TEXT, `selfie_validation` TEXT, `dateOfJoining` TEXT, `branch` TEXT, `shift_id` TEXT, `shiftName` TEXT, `shift_name` TEXT, `working_status` TEXT, `start_date` TEXT, `end_date` TEXT, `terminate_reason` TEXT, `adhar_attachment` TEXT, `pan_attachment` TEXT, `passport_attachment` TEXT, `adhar_att_id` TEXT, `pan_att_id` TEXT, `passport_att_id` TEXT, `adhar` TEXT, `pan` TEXT, `passport` TEXT, `subadmin_id` TEXT, `current_time` TEXT, `tbl` TEXT, `current_address` TEXT, `current_longitude` TEXT, `current_latitude` TEXT, `current_date` TEXT, `net_status` TEXT, `attachment` TEXT, `emp_location` TEXT, `department_id` TEXT, `reporting_man_level_1` TEXT, `reporting_man_level_2` TEXT, `requiredMeterReading` TEXT, `customValue1` TEXT, `customValue2` TEXT)");
        // This table is created with IF NOT EXISTS, like the entity tables, so running the
        // statement on a file that already has it does no harm.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash is written after both tables exist. On every later open the helper reads it
        // back and throws if it equals neither hash passed at the end of the delegate below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fe37db2ca064281bc2e516523cfff83')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs when the version changes with no migration available and destruction is
        // allowed. The helper then calls createAllTables, so both tables come back empty.
        _db.execSQL("DROP TABLE IF EXISTS `location`");
        _db.execSQL("DROP TABLE IF EXISTS `employees`");
        // Callbacks hear of the destruction only after both tables are gone, so they can react to
        // the lost data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // This runs only for a brand-new file, after createAllTables, so each registered callback
        // sees the fresh, empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored first, so the database's own queries and transactions run
        // on it.
        mDatabase = _db;
        // The invalidation tracker is prepared on this connection before any callback runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Migrations run after this step. This schema has no FTS tables, so there are no sync
        // triggers to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because, with no FTS tables, there are no triggers to restore after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected location table in the same shape that TableInfo.read reports, sized
        // for its 9 columns.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(9);
        // The arguments are the column name, SQL type, NOT NULL flag, position in the primary key
        // (1 for id, 0 for every other column) and default value (none).
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("batteryStatus", new TableInfo.Column("batteryStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("speed", new TableInfo.Column("speed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("mobileStatus", new TableInfo.Column("mobileStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("timeStatus", new TableInfo.Column("timeStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // There are no foreign keys or indices, so the existing table must have none either for
        // the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        // Reads the table as it actually exists in the opened file. After a migration, this is
        // where a missed or mistyped column shows up.
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        // On a mismatch the helper stops opening with this text, which names LocationEntity and
        // lists the expected and found shapes.
        if (! _infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "location(cylanor.chase.employee.room.entity.LocationEntity).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // The same check for employees, with 62 columns: the 60 constructor properties of
        // EmployeeModel, _id first, plus customValue1 and customValue2 (60 + 2 = 62).
        final HashMap<String, TableInfo.Column> _columnsEmployees = new HashMap<String, TableInfo.Column>(62);
        // Only _id is NOT NULL, and it holds primary key position 1. Every column after it is
        // nullable and has no default.
        _columnsEmployees.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Column names come from the property names, not from @SerializedName, so the JSON key
        // emp_id is stored in the customEmpId column.
        _columnsEmployees.put("customEmpId", new TableInfo.Column("customEmpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("mobile_status", new TableInfo.Column("mobile_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("adminId", new TableInfo.Column("adminId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("regId", new TableInfo.Column("regId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("simNumber", new TableInfo.Column("simNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("simNumberValidation", new TableInfo.Column("simNumberValidation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("iemiNumber", new TableInfo.Column("iemiNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("iemiNumberValidation", new TableInfo.Column("iemiNumberValidation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("faceValidation", new TableInfo.Column("faceValidation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("loginStatus", new TableInfo.Column("loginStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("medical_leave", new TableInfo.Column("medical_leave", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("casual_leave", new TableInfo.Column("casual_leave", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("salary", new TableInfo.Column("salary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("carry_forward_leaves", new TableInfo.Column("carry_forward_leaves", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("requiredRoutePlan", new TableInfo.Column("requiredRoutePlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("selfie_validation", new TableInfo.Column("selfie_validation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("dateOfJoining", new TableInfo.Column("dateOfJoining", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("branch", new TableInfo.Column("branch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("shift_id", new TableInfo.Column("shift_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("shiftName", new TableInfo.Column("shiftName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("shift_name", new TableInfo.Column("shift_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("working_status", new TableInfo.Column("working_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("terminate_reason", new TableInfo.Column("terminate_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("adhar_attachment", new TableInfo.Column("adhar_attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("pan_attachment", new TableInfo.Column("pan_attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("passport_attachment", new TableInfo.Column("passport_attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("adhar_att_id", new TableInfo.Column("adhar_att_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("pan_att_id", new TableInfo.Column("pan_att_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("passport_att_id", new TableInfo.Column("passport_att_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("adhar", new TableInfo.Column("adhar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("pan", new TableInfo.Column("pan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("passport", new TableInfo.Column("passport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("subadmin_id", new TableInfo.Column("subadmin_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("current_time", new TableInfo.Column("current_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("tbl", new TableInfo.Column("tbl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("current_address", new TableInfo.Column("current_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("current_longitude", new TableInfo.Column("current_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("current_latitude", new TableInfo.Column("current_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("current_date", new TableInfo.Column("current_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("net_status", new TableInfo.Column("net_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // attachment is checked as plain TEXT, the form its Attachment value is stored in.
        _columnsEmployees.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("emp_location", new TableInfo.Column("emp_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("department_id", new TableInfo.Column("department_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("reporting_man_level_1", new TableInfo.Column("reporting_man_level_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("reporting_man_level_2", new TableInfo.Column("reporting_man_level_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("requiredMeterReading", new TableInfo.Column("requiredMeterReading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two body properties close the list. They are columns even though the model's
        // constructor does not take them.
        _columnsEmployees.put("customValue1", new TableInfo.Column("customValue1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("customValue2", new TableInfo.Column("customValue2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployees = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployees = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployees = new TableInfo("employees", _columnsEmployees, _foreignKeysEmployees, _indicesEmployees);
        final TableInfo _existingEmployees = TableInfo.read(_db, "employees");
        // A file whose employees table differs in any column, nullability or key stops the open
        // here, with both shapes in the message.
        if (! _infoEmployees.equals(_existingEmployees)) {
          return new RoomOpenHelper.ValidationResult(false, "employees(cylanor.chase.employee.models.admin.EmployeeModel).\n"
                  + " Expected:\n" + _infoEmployees + "\n"
                  + " Found:\n" + _existingEmployees);
        }
        // Both tables match, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1fe37db2ca064281bc2e516523cfff83", "7232955135babf5a412e261b5dcc81f6");
    // Passes the configured file name and the callback above to the helper factory, which decides
    // how the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is returned unopened; the file is created, migrated or validated through the
    // callback on first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches the named tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked, and a change to either one notifies its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "location","employees");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      // DELETE keeps the AUTOINCREMENT counters, so new location and employee ids carry on from
      // where they were.
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `employees`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. It ends the transaction and rolls it back if it was not
      // marked successful.
      super.endTransaction();
      // Forces the write-ahead log into the main file so the space freed by the deletes can be
      // reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its _Impl asks for. Room checks these against the
    // converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployeeDao.class, EmployeeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LocationDao getLocationDao() {
    // The fast path returns without locking once the DAO exists.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock, so two threads racing here still build only
        // one LocationDao_Impl.
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public EmployeeDao getEmployeeDao() {
    if (_employeeDao != null) {
      return _employeeDao;
    } else {
      synchronized(this) {
        // The same double-checked build as getLocationDao, giving one EmployeeDao_Impl per
        // database instance.
        if(_employeeDao == null) {
          _employeeDao = new EmployeeDao_Impl(this);
        }
        return _employeeDao;
      }
    }
  }
}
