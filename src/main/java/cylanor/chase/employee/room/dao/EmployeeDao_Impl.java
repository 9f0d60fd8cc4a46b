/*
 * Stores and reads `EmployeeModel` rows in the SQLite table `employees` through Room. A single
 * insertion adapter binds all 62 columns for both `insert` and `insertAll`. A reusable `DELETE`
 * statement empties the table, and `getAllEmployees` turns every row back into a model inside an
 * RxJava `Maybe` that queries only when subscribed. One `DataConverter` instance serves both
 * directions, turning the `Attachment` object into a string column on write and back into an
 * object on read. The column list in the `INSERT` text, the bind indices and the column names
 * looked up on read must all stay in the same order.
 */
package cylanor.chase.employee.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import cylanor.chase.employee.models.Allowance.Attachment;
import cylanor.chase.employee.models.admin.EmployeeModel;
import cylanor.chase.employee.room.converter.DataConverter;

/**
 * Room DAO for the employee table. The write methods block the calling thread and each wraps its
 * work in its own transaction; the read method defers all database work to subscription time.
 */
public final class EmployeeDao_Impl implements EmployeeDao {
  /**
   * Database handle shared by every method here. It supplies transactions, compiles the adapter's
   * and delete statement's SQL, and runs the select query.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods. It compiles the `INSERT OR
   * REPLACE` text and calls `bind` once for each model written.
   */
  private final EntityInsertionAdapter<EmployeeModel> __insertionAdapterOfEmployeeModel;

  /**
   * Converter for the single non-string column, `attachment`. It is created here rather than
   * passed in, which is why `getRequiredConverters` can report an empty list.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Holds the compiled `DELETE` statement so repeated `deleteAll` calls can reuse it; each use
   * must pair `acquire` with `release`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets up the insertion adapter and the delete statement against the given database. Neither
   * compiles SQL here; both call `createQuery` when first used.
   */
  public EmployeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose query text and bind order form one contract. Placeholder N in
    // `createQuery` receives whatever `bind` puts at index N, so adding, removing or reordering a
    // column means editing both in step.
    this.__insertionAdapterOfEmployeeModel = new EntityInsertionAdapter<EmployeeModel>(__db) {
      @Override
      public String createQuery() {
        // `INSERT OR REPLACE` means a conflicting row on the primary key, or on any unique
        // constraint, is deleted and the whole new row is written in its place. Fields left null
        // in the model therefore overwrite stored values with NULL rather than keeping them. The
        // first placeholder is wrapped in `nullif(?, 0)`, so a model whose `_id` is 0 writes NULL
        // into `_id`, which lets SQLite pick the key when that column is an integer primary key.
        return "INSERT OR REPLACE INTO `employees` (`_id`,`id`,`customEmpId`,`mobile_status`,`adminId`,`name`,`email`,`password`,`phone`,`image`,`designation`,`address`,`regId`,`deviceType`,`created`,`updated`,`simNumber`,`simNumberValidation`,`iemiNumber`,`iemiNumberValidation`,`faceValidation`,`loginStatus`,`medical_leave`,`casual_leave`,`salary`,`carry_forward_leaves`,`requiredRoutePlan`,`selfie_validation`,`dateOfJoining`,`branch`,`shift_id`,`shiftName`,`shift_name`,`working_status`,`start_date`,`end_date`,`terminate_reason`,`adhar_attachment`,`pan_attachment`,`passport_attachment`,`adhar_att_id`,`pan_att_id`,`passport_att_id`,`adhar`,`pan`,`passport`,`subadmin_id`,`current_time`,`tbl`,`current_address`,`current_longitude`,`current_latitude`,`current_date`,`net_status`,`attachment`,`emp_location`,`department_id`,`reporting_man_level_1`,`reporting_man_level_2`,`requiredMeterReading`,`customValue1`,`customValue2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one model into the statement's 62 parameters, index 1 to 62, matching the column
      // list above. Every field except `_id` is a String or the converted attachment.
      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeModel value) {
        // `_id` is a primitive long, so it is bound without a null check. A value of 0 is the case
        // the SQL's `nullif` turns into NULL; for example, a new model with `_id` 0 gets a fresh
        // key, while `_id` 7 replaces row 7.
        stmt.bindLong(1, value.get_id());
        // Null Strings are bound with `bindNull` because Android's statement binding rejects a
        // null argument to `bindString`. The same check-then-bind pattern repeats for every string
        // column below.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCustomEmpId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomEmpId());
        }
        if (value.getMobile_status() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile_status());
        }
        if (value.getAdminId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdminId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesignation());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getRegId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRegId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceType());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdated());
        }
        if (value.getSimNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSimNumber());
        }
        if (value.getSimNumberValidation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSimNumberValidation());
        }
        if (value.getIemiNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIemiNumber());
        }
        if (value.getIemiNumberValidation() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIemiNumberValidation());
        }
        if (value.getFaceValidation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFaceValidation());
        }
        if (value.getLoginStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLoginStatus());
        }
        if (value.getMedical_leave() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMedical_leave());
        }
        if (value.getCasual_leave() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCasual_leave());
        }
        if (value.getSalary() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSalary());
        }
        if (value.getCarry_forward_leaves() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCarry_forward_leaves());
        }
        if (value.getRequiredRoutePlan() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRequiredRoutePlan());
        }
        if (value.getSelfie_validation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSelfie_validation());
        }
        if (value.getDateOfJoining() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDateOfJoining());
        }
        if (value.getBranch() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBranch());
        }
        if (value.getShift_id() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getShift_id());
        }
        // `shiftName` (index 32) and `shift_name` (index 33) are two separate columns backed by
        // two separate getters. Both are bound, and both are read back later as distinct
        // constructor arguments.
        if (value.getShiftName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getShiftName());
        }
        if (value.getShift_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getShift_name());
        }
        if (value.getWorking_status() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWorking_status());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEnd_date());
        }
        if (value.getTerminate_reason() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTerminate_reason());
        }
        if (value.getAdhar_attachment() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAdhar_attachment());
        }
        if (value.getPan_attachment() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPan_attachment());
        }
        if (value.getPassport_attachment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPassport_attachment());
        }
        if (value.getAdhar_att_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAdhar_att_id());
        }
        if (value.getPan_att_id() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPan_att_id());
        }
        if (value.getPassport_att_id() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPassport_att_id());
        }
        if (value.getAdhar() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAdhar());
        }
        if (value.getPan() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPan());
        }
        if (value.getPassport() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getPassport());
        }
        if (value.getSubadmin_id() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSubadmin_id());
        }
        if (value.getCurrent_time() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCurrent_time());
        }
        if (value.getTbl() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTbl());
        }
        if (value.getCurrent_address() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getCurrent_address());
        }
        if (value.getCurrent_longitude() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getCurrent_longitude());
        }
        if (value.getCurrent_latitude() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getCurrent_latitude());
        }
        if (value.getCurrent_date() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCurrent_date());
        }
        if (value.getNet_status() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getNet_status());
        }
        // The attachment is first turned into a string by the shared converter, then bound as NULL
        // or text depending on that string. This is the only column whose stored form differs from
        // the model's field.
        final String _tmp = __dataConverter.fromAttachment(value.getAttachment());
        if (_tmp == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmp);
        }
        if (value.getEmp_location() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getEmp_location());
        }
        if (value.getDepartment_id() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getDepartment_id());
        }
        if (value.getReporting_man_level_1() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getReporting_man_level_1());
        }
        if (value.getReporting_man_level_2() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getReporting_man_level_2());
        }
        if (value.getRequiredMeterReading() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getRequiredMeterReading());
        }
        // `customValue1` and `customValue2` are bound like the other string columns. On read,
        // however, they reach the model through setters rather than the constructor.
        if (value.getCustomValue1() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getCustomValue1());
        }
        if (value.getCustomValue2() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCustomValue2());
        }
      }
    };
    // Reusable `DELETE` statement with no parameters, shared through `acquire`/`release` by
    // `deleteAll`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no `WHERE` clause, every row in `employees` is removed.
        final String _query = "DELETE FROM employees";
        return _query;
      }
    };
  }

  /**
   * Writes one employee inside its own transaction. The call blocks until it commits, or throws
   * and rolls back.
   */
  @Override
  public void insert(final EmployeeModel employee) {
    // Room's guard against calling this blocking method from inside a suspending Room transaction.
    // It must come before `beginTransaction`.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the model through the adapter's `bind` and executes the `INSERT OR REPLACE`; an
      // SQLite error propagates out of this call.
      __insertionAdapterOfEmployeeModel.insert(employee);
      // The transaction is committed only if this line is reached. An exception thrown by the
      // insert skips it, so `endTransaction` in the `finally` block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes a list of employees in one transaction, so the batch is all-or-nothing. For example, if
   * the third of five items fails, the first two are rolled back too. An empty list commits a
   * transaction that changed nothing.
   */
  @Override
  public void insertAll(final List<? extends EmployeeModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement and rebinds it for each item in list order. If
      // two items share an `_id`, the later one replaces the earlier because of `OR REPLACE`.
      __insertionAdapterOfEmployeeModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the `employees` table inside a transaction and blocks until it finishes.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens. Because the `try` only starts
    // after `beginTransaction`, a failure in `beginTransaction` would skip the `finally` and its
    // `release`.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the `DELETE`; the number of rows it reports is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to the shared holder only after the transaction has ended, so a
      // later `deleteAll` can reuse the compiled `DELETE`.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a `Maybe` that, on each subscription, reads every employee row into a new list. The
   * `Maybe` succeeds with the list, which may be empty, or errors with any exception thrown while
   * querying.
   */
  @Override
  public Maybe<List<EmployeeModel>> getAllEmployees() {
    final String _sql = "SELECT * FROM employees";
    // A query object with zero bind arguments, taken from Room's pool once when this method is
    // called, not once per subscription. All subscriptions to the returned `Maybe` share it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `fromCallable` defers the query until subscription and runs it on whatever thread
    // subscribes. No scheduler is applied here, so callers choose the thread; Room's query path
    // refuses the main thread unless the database allows main-thread queries.
    return Maybe.fromCallable(new Callable<List<EmployeeModel>>() {
      @Override
      public List<EmployeeModel> call() throws Exception {
        // Executes the select. `false` asks for no copy of the cursor, and `null` passes no
        // cancellation signal, so the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per query, not once per row.
          // `getColumnIndexOrThrow` throws if a named column is missing, so a table without any of
          // these 62 columns fails the whole read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // `_id` and `id` are different columns: the numeric key and a separate string
          // identifier. Their index variables differ only by the `_1` suffix, so they are easy to
          // mix up when editing.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "customEmpId");
          final int _cursorIndexOfMobileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_status");
          final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "regId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfSimNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "simNumber");
          final int _cursorIndexOfSimNumberValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "simNumberValidation");
          final int _cursorIndexOfIemiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iemiNumber");
          final int _cursorIndexOfIemiNumberValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "iemiNumberValidation");
          final int _cursorIndexOfFaceValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "faceValidation");
          final int _cursorIndexOfLoginStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loginStatus");
          final int _cursorIndexOfMedicalLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "medical_leave");
          final int _cursorIndexOfCasualLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "casual_leave");
          final int _cursorIndexOfSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
          final int _cursorIndexOfCarryForwardLeaves = CursorUtil.getColumnIndexOrThrow(_cursor, "carry_forward_leaves");
          final int _cursorIndexOfRequiredRoutePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredRoutePlan");
          final int _cursorIndexOfSelfieValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "selfie_validation");
          final int _cursorIndexOfDateOfJoining = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfJoining");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
          final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
          // Index of the `shift_name` column, kept apart from `shiftName` just above; the two feed
          // different constructor arguments.
          final int _cursorIndexOfShiftName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_name");
          final int _cursorIndexOfWorkingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "working_status");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfTerminateReason = CursorUtil.getColumnIndexOrThrow(_cursor, "terminate_reason");
          final int _cursorIndexOfAdharAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "adhar_attachment");
          final int _cursorIndexOfPanAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_attachment");
          final int _cursorIndexOfPassportAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_attachment");
          final int _cursorIndexOfAdharAttId = CursorUtil.getColumnIndexOrThrow(_cursor, "adhar_att_id");
          final int _cursorIndexOfPanAttId = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_att_id");
          final int _cursorIndexOfPassportAttId = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_att_id");
          final int _cursorIndexOfAdhar = CursorUtil.getColumnIndexOrThrow(_cursor, "adhar");
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "passport");
          final int _cursorIndexOfSubadminId = CursorUtil.getColumnIndexOrThrow(_cursor, "subadmin_id");
          final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "current_time");
          final int _cursorIndexOfTbl = CursorUtil.getColumnIndexOrThrow(_cursor, "tbl");
          final int _cursorIndexOfCurrentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "current_address");
          final int _cursorIndexOfCurrentLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "current_longitude");
          final int _cursorIndexOfCurrentLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "current_latitude");
          final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "current_date");
          final int _cursorIndexOfNetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "net_status");
          final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
          final int _cursorIndexOfEmpLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_location");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
          final int _cursorIndexOfReportingManLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reporting_man_level_1");
          final int _cursorIndexOfReportingManLevel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reporting_man_level_2");
          final int _cursorIndexOfRequiredMeterReading = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredMeterReading");
          final int _cursorIndexOfCustomValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customValue1");
          final int _cursorIndexOfCustomValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "customValue2");
          // The list is presized to the cursor's row count so adding rows never needs to grow it.
          // With zero rows the loop never runs and an empty list is returned.
          final List<EmployeeModel> _result = new ArrayList<EmployeeModel>(_cursor.getCount());
          // Walks each row in the order SQLite returns them. No `ORDER BY` is given, so the order
          // is not guaranteed.
          while(_cursor.moveToNext()) {
            final EmployeeModel _item;
            final long _tmp_id;
            // `_id` is read straight as a long with no null check. Android's cursor yields 0 for a
            // NULL value, which on a later `insert` would again go through `nullif` and be written
            // as NULL.
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpId;
            // Every string column is tested with `isNull` before `getString`, so SQL NULL becomes
            // Java null. The same pattern repeats for each column below.
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId_1);
            }
            final String _tmpCustomEmpId;
            if (_cursor.isNull(_cursorIndexOfCustomEmpId)) {
              _tmpCustomEmpId = null;
            } else {
              _tmpCustomEmpId = _cursor.getString(_cursorIndexOfCustomEmpId);
            }
            final String _tmpMobile_status;
            if (_cursor.isNull(_cursorIndexOfMobileStatus)) {
              _tmpMobile_status = null;
            } else {
              _tmpMobile_status = _cursor.getString(_cursorIndexOfMobileStatus);
            }
            final String _tmpAdminId;
            if (_cursor.isNull(_cursorIndexOfAdminId)) {
              _tmpAdminId = null;
            } else {
              _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpRegId;
            if (_cursor.isNull(_cursorIndexOfRegId)) {
              _tmpRegId = null;
            } else {
              _tmpRegId = _cursor.getString(_cursorIndexOfRegId);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpUpdated;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmpUpdated = null;
            } else {
              _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            }
            final String _tmpSimNumber;
            if (_cursor.isNull(_cursorIndexOfSimNumber)) {
              _tmpSimNumber = null;
            } else {
              _tmpSimNumber = _cursor.getString(_cursorIndexOfSimNumber);
            }
            final String _tmpSimNumberValidation;
            if (_cursor.isNull(_cursorIndexOfSimNumberValidation)) {
              _tmpSimNumberValidation = null;
            } else {
              _tmpSimNumberValidation = _cursor.getString(_cursorIndexOfSimNumberValidation);
            }
            final String _tmpIemiNumber;
            if (_cursor.isNull(_cursorIndexOfIemiNumber)) {
              _tmpIemiNumber = null;
            } else {
              _tmpIemiNumber = _cursor.getString(_cursorIndexOfIemiNumber);
            }
            final String _tmpIemiNumberValidation;
            if (_cursor.isNull(_cursorIndexOfIemiNumberValidation)) {
              _tmpIemiNumberValidation = null;
            } else {
              _tmpIemiNumberValidation = _cursor.getString(_cursorIndexOfIemiNumberValidation);
            }
            final String _tmpFaceValidation;
            if (_cursor.isNull(_cursorIndexOfFaceValidation)) {
              _tmpFaceValidation = null;
            } else {
              _tmpFaceValidation = _cursor.getString(_cursorIndexOfFaceValidation);
            }
            final String _tmpLoginStatus;
            if (_cursor.isNull(_cursorIndexOfLoginStatus)) {
              _tmpLoginStatus = null;
            } else {
              _tmpLoginStatus = _cursor.getString(_cursorIndexOfLoginStatus);
            }
            final String _tmpMedical_leave;
            if (_cursor.isNull(_cursorIndexOfMedicalLeave)) {
              _tmpMedical_leave = null;
            } else {
              _tmpMedical_leave = _cursor.getString(_cursorIndexOfMedicalLeave);
            }
            final String _tmpCasual_leave;
            if (_cursor.isNull(_cursorIndexOfCasualLeave)) {
              _tmpCasual_leave = null;
            } else {
              _tmpCasual_leave = _cursor.getString(_cursorIndexOfCasualLeave);
            }
            final String _tmpSalary;
            if (_cursor.isNull(_cursorIndexOfSalary)) {
              _tmpSalary = null;
            } else {
              _tmpSalary = _cursor.getString(_cursorIndexOfSalary);
            }
            final String _tmpCarry_forward_leaves;
            if (_cursor.isNull(_cursorIndexOfCarryForwardLeaves)) {
              _tmpCarry_forward_leaves = null;
            } else {
              _tmpCarry_forward_leaves = _cursor.getString(_cursorIndexOfCarryForwardLeaves);
            }
            final String _tmpRequiredRoutePlan;
            if (_cursor.isNull(_cursorIndexOfRequiredRoutePlan)) {
              _tmpRequiredRoutePlan = null;
            } else {
              _tmpRequiredRoutePlan = _cursor.getString(_cursorIndexOfRequiredRoutePlan);
            }
            final String _tmpSelfie_validation;
            if (_cursor.isNull(_cursorIndexOfSelfieValidation)) {
              _tmpSelfie_validation = null;
            } else {
              _tmpSelfie_validation = _cursor.getString(_cursorIndexOfSelfieValidation);
            }
            final String _tmpDateOfJoining;
            if (_cursor.isNull(_cursorIndexOfDateOfJoining)) {
              _tmpDateOfJoining = null;
            } else {
              _tmpDateOfJoining = _cursor.getString(_cursorIndexOfDateOfJoining);
            }
            final String _tmpBranch;
            if (_cursor.isNull(_cursorIndexOfBranch)) {
              _tmpBranch = null;
            } else {
              _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            }
            final String _tmpShift_id;
            if (_cursor.isNull(_cursorIndexOfShiftId)) {
              _tmpShift_id = null;
            } else {
              _tmpShift_id = _cursor.getString(_cursorIndexOfShiftId);
            }
            final String _tmpShiftName;
            if (_cursor.isNull(_cursorIndexOfShiftName)) {
              _tmpShiftName = null;
            } else {
              _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
            }
            final String _tmpShift_name;
            if (_cursor.isNull(_cursorIndexOfShiftName_1)) {
              _tmpShift_name = null;
            } else {
              _tmpShift_name = _cursor.getString(_cursorIndexOfShiftName_1);
            }
            final String _tmpWorking_status;
            if (_cursor.isNull(_cursorIndexOfWorkingStatus)) {
              _tmpWorking_status = null;
            } else {
              _tmpWorking_status = _cursor.getString(_cursorIndexOfWorkingStatus);
            }
            final String _tmpStart_date;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStart_date = null;
            } else {
              _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEnd_date;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEnd_date = null;
            } else {
              _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpTerminate_reason;
            if (_cursor.isNull(_cursorIndexOfTerminateReason)) {
              _tmpTerminate_reason = null;
            } else {
              _tmpTerminate_reason = _cursor.getString(_cursorIndexOfTerminateReason);
            }
            final String _tmpAdhar_attachment;
            if (_cursor.isNull(_cursorIndexOfAdharAttachment)) {
              _tmpAdhar_attachment = null;
            } else {
              _tmpAdhar_attachment = _cursor.getString(_cursorIndexOfAdharAttachment);
            }
            final String _tmpPan_attachment;
            if (_cursor.isNull(_cursorIndexOfPanAttachment)) {
              _tmpPan_attachment = null;
            } else {
              _tmpPan_attachment = _cursor.getString(_cursorIndexOfPanAttachment);
            }
            final String _tmpPassport_attachment;
            if (_cursor.isNull(_cursorIndexOfPassportAttachment)) {
              _tmpPassport_attachment = null;
            } else {
              _tmpPassport_attachment = _cursor.getString(_cursorIndexOfPassportAttachment);
            }
            final String _tmpAdhar_att_id;
            if (_cursor.isNull(_cursorIndexOfAdharAttId)) {
              _tmpAdhar_att_id = null;
            } else {
              _tmpAdhar_att_id = _cursor.getString(_cursorIndexOfAdharAttId);
            }
            final String _tmpPan_att_id;
            if (_cursor.isNull(_cursorIndexOfPanAttId)) {
              _tmpPan_att_id = null;
            } else {
              _tmpPan_att_id = _cursor.getString(_cursorIndexOfPanAttId);
            }
            final String _tmpPassport_att_id;
            if (_cursor.isNull(_cursorIndexOfPassportAttId)) {
              _tmpPassport_att_id = null;
            } else {
              _tmpPassport_att_id = _cursor.getString(_cursorIndexOfPassportAttId);
            }
            final String _tmpAdhar;
            if (_cursor.isNull(_cursorIndexOfAdhar)) {
              _tmpAdhar = null;
            } else {
              _tmpAdhar = _cursor.getString(_cursorIndexOfAdhar);
            }
            final String _tmpPan;
            if (_cursor.isNull(_cursorIndexOfPan)) {
              _tmpPan = null;
            } else {
              _tmpPan = _cursor.getString(_cursorIndexOfPan);
            }
            final String _tmpPassport;
            if (_cursor.isNull(_cursorIndexOfPassport)) {
              _tmpPassport = null;
            } else {
              _tmpPassport = _cursor.getString(_cursorIndexOfPassport);
            }
            final String _tmpSubadmin_id;
            if (_cursor.isNull(_cursorIndexOfSubadminId)) {
              _tmpSubadmin_id = null;
            } else {
              _tmpSubadmin_id = _cursor.getString(_cursorIndexOfSubadminId);
            }
            final String _tmpCurrent_time;
            if (_cursor.isNull(_cursorIndexOfCurrentTime)) {
              _tmpCurrent_time = null;
            } else {
              _tmpCurrent_time = _cursor.getString(_cursorIndexOfCurrentTime);
            }
            final String _tmpTbl;
            if (_cursor.isNull(_cursorIndexOfTbl)) {
              _tmpTbl = null;
            } else {
              _tmpTbl = _cursor.getString(_cursorIndexOfTbl);
            }
            final String _tmpCurrent_address;
            if (_cursor.isNull(_cursorIndexOfCurrentAddress)) {
              _tmpCurrent_address = null;
            } else {
              _tmpCurrent_address = _cursor.getString(_cursorIndexOfCurrentAddress);
            }
            final String _tmpCurrent_longitude;
            if (_cursor.isNull(_cursorIndexOfCurrentLongitude)) {
              _tmpCurrent_longitude = null;
            } else {
              _tmpCurrent_longitude = _cursor.getString(_cursorIndexOfCurrentLongitude);
            }
            final String _tmpCurrent_latitude;
            if (_cursor.isNull(_cursorIndexOfCurrentLatitude)) {
              _tmpCurrent_latitude = null;
            } else {
              _tmpCurrent_latitude = _cursor.getString(_cursorIndexOfCurrentLatitude);
            }
            final String _tmpCurrent_date;
            if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
              _tmpCurrent_date = null;
            } else {
              _tmpCurrent_date = _cursor.getString(_cursorIndexOfCurrentDate);
            }
            final String _tmpNet_status;
            if (_cursor.isNull(_cursorIndexOfNetStatus)) {
              _tmpNet_status = null;
            } else {
              _tmpNet_status = _cursor.getString(_cursorIndexOfNetStatus);
            }
            // The attachment string is read with the same null handling as the other columns.
            final Attachment _tmpAttachment;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAttachment)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAttachment);
            }
            // The converter is called even when the column is NULL, so what it returns for null
            // decides the model's attachment in that case.
            _tmpAttachment = __dataConverter.toAttachment(_tmp);
            final String _tmpEmp_location;
            if (_cursor.isNull(_cursorIndexOfEmpLocation)) {
              _tmpEmp_location = null;
            } else {
              _tmpEmp_location = _cursor.getString(_cursorIndexOfEmpLocation);
            }
            final String _tmpDepartment_id;
            if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
              _tmpDepartment_id = null;
            } else {
              _tmpDepartment_id = _cursor.getString(_cursorIndexOfDepartmentId);
            }
            final String _tmpReporting_man_level_1;
            if (_cursor.isNull(_cursorIndexOfReportingManLevel1)) {
              _tmpReporting_man_level_1 = null;
            } else {
              _tmpReporting_man_level_1 = _cursor.getString(_cursorIndexOfReportingManLevel1);
            }
            final String _tmpReporting_man_level_2;
            if (_cursor.isNull(_cursorIndexOfReportingManLevel2)) {
              _tmpReporting_man_level_2 = null;
            } else {
              _tmpReporting_man_level_2 = _cursor.getString(_cursorIndexOfReportingManLevel2);
            }
            final String _tmpRequiredMeterReading;
            if (_cursor.isNull(_cursorIndexOfRequiredMeterReading)) {
              _tmpRequiredMeterReading = null;
            } else {
              _tmpRequiredMeterReading = _cursor.getString(_cursorIndexOfRequiredMeterReading);
            }
            // Builds the model from 60 values in the constructor's parameter order, from `_id`
            // through `requiredMeterReading`; that order must match `EmployeeModel`'s constructor
            // exactly. `customValue1` and `customValue2` are not constructor arguments and are
            // filled in afterwards.
            _item = new EmployeeModel(_tmp_id,_tmpId,_tmpCustomEmpId,_tmpMobile_status,_tmpAdminId,_tmpName,_tmpEmail,_tmpPassword,_tmpPhone,_tmpImage,_tmpDesignation,_tmpAddress,_tmpRegId,_tmpDeviceType,_tmpCreated,_tmpUpdated,_tmpSimNumber,_tmpSimNumberValidation,_tmpIemiNumber,_tmpIemiNumberValidation,_tmpFaceValidation,_tmpLoginStatus,_tmpMedical_leave,_tmpCasual_leave,_tmpSalary,_tmpCarry_forward_leaves,_tmpRequiredRoutePlan,_tmpSelfie_validation,_tmpDateOfJoining,_tmpBranch,_tmpShift_id,_tmpShiftName,_tmpShift_name,_tmpWorking_status,_tmpStart_date,_tmpEnd_date,_tmpTerminate_reason,_tmpAdhar_attachment,_tmpPan_attachment,_tmpPassport_attachment,_tmpAdhar_att_id,_tmpPan_att_id,_tmpPassport_att_id,_tmpAdhar,_tmpPan,_tmpPassport,_tmpSubadmin_id,_tmpCurrent_time,_tmpTbl,_tmpCurrent_address,_tmpCurrent_longitude,_tmpCurrent_latitude,_tmpCurrent_date,_tmpNet_status,_tmpAttachment,_tmpEmp_location,_tmpDepartment_id,_tmpReporting_man_level_1,_tmpReporting_man_level_2,_tmpRequiredMeterReading);
            // `customValue1` is read after construction, with the usual null handling.
            final String _tmpCustomValue1;
            if (_cursor.isNull(_cursorIndexOfCustomValue1)) {
              _tmpCustomValue1 = null;
            } else {
              _tmpCustomValue1 = _cursor.getString(_cursorIndexOfCustomValue1);
            }
            // Applied through the setter because the constructor has no parameter for it; without
            // this line the value stored in the database would never reach the model.
            _item.setCustomValue1(_tmpCustomValue1);
            final String _tmpCustomValue2;
            if (_cursor.isNull(_cursorIndexOfCustomValue2)) {
              _tmpCustomValue2 = null;
            } else {
              _tmpCustomValue2 = _cursor.getString(_cursorIndexOfCustomValue2);
            }
            // Same as `customValue1`, for the second extra column.
            _item.setCustomValue2(_tmpCustomValue2);
            // Rows are added in cursor order, one model per row.
            _result.add(_item);
          }
          // The list is returned as the `Maybe`'s success value. Since it is never null,
          // subscribers get a success, not an empty completion, even when the table has no rows.
          return _result;
        } finally {
          // Closes the cursor whether the loop finishes or a column lookup throws, so no database
          // cursor stays open after the callable returns.
          _cursor.close();
        }
      }

      // Returns the shared query object to Room's pool only when this callable is
      // garbage-collected. It is not released after each run, which is what lets every
      // subscription reuse `_statement`.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports the type converters that must be supplied to this DAO from outside; the list is empty
   * because `DataConverter` is created directly in a field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
