/*
 * Stores and reads LocalAttendance rows through a Room database. insert writes one record with
 * INSERT OR REPLACE, deleteAttendance removes rows by uniqueId, and getLocalAttendance returns
 * every row wrapped in an RxJava Maybe. The constructor builds the insertion adapter and the
 * shared delete statement once, against the same RoomDatabase. Each write method wraps its
 * statement in a transaction on that database. The read runs only when the Maybe is subscribed, so
 * the subscriber's scheduler decides which thread touches the database.
 */
package cylanor.chase.employee.MALocal;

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

@SuppressWarnings("unchecked")
public final class AttendanceDao_Impl implements AttendanceDao {
  /**
   * Database that every statement and transaction here runs against; it is fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert helper; its createQuery and bind below define the column order that the ten
   * placeholders follow.
   */
  private final EntityInsertionAdapter<LocalAttendance> __insertionAdapterOfLocalAttendance;

  /**
   * Delete statement compiled once and then acquired, bound and released on each deleteAttendance
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAttendance;

  public AttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalAttendance = new EntityInsertionAdapter<LocalAttendance>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key constraint is replaced rather than
        // making the insert fail, so inserting the same record twice leaves one overwritten row.
        return "INSERT OR REPLACE INTO `LocalAttendance` (`uniqueId`,`userId`,`checkinLoc`,`checkinLat`,`checkinLon`,`checkinImageId`,`shiftId`,`shiftType`,`routePlan`,`isCheckin`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalAttendance value) {
        // Placeholders are numbered from 1 and follow the column list above. Each nullable field
        // binds SQL NULL when absent; for uniqueId this check matters because unboxing a null Long
        // into bindLong would throw.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUniqueId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getCheckinLoc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckinLoc());
        }
        if (value.getCheckinLat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckinLat());
        }
        if (value.getCheckinLon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheckinLon());
        }
        if (value.getCheckinImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCheckinImageId());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShiftId());
        }
        if (value.getShiftType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShiftType());
        }
        if (value.getRoutePlan() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoutePlan());
        }
        final int _tmp;
        // SQLite has no boolean type, so isCheckin is stored as 1 for true and 0 for false; the
        // read path maps it back.
        _tmp = value.isCheckin() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAttendance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled with the id in deleteAttendance. An id that matches no
        // row deletes nothing and raises no error.
        final String _query = "DELETE from LocalAttendance where uniqueId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalAttendance data) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalAttendance.insert(data);
      // Marks the transaction to commit. If insert throws, this line is skipped and endTransaction
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAttendance(final long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must go back through release in the finally block so
    // the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendance.acquire();
    int _argIndex = 1;
    // Bound before the transaction opens; the id is the uniqueId of the rows to remove.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after the transaction ends, even when the delete throws, so the shared statement is
      // never left checked out.
      __preparedStmtOfDeleteAttendance.release(_stmt);
    }
  }

  @Override
  public Maybe<List<LocalAttendance>> getLocalAttendance() {
    final String _sql = "SELECT * FROM LocalAttendance ";
    // No bind arguments. The query object is acquired once here and reused by every subscription
    // to the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call always returns a list, so for an empty table the Maybe emits an empty list rather than
    // completing with no value.
    return Maybe.fromCallable(new Callable<List<LocalAttendance>>() {
      @Override
      public List<LocalAttendance> call() throws Exception {
        // false skips copying the cursor into memory first, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws
          // IllegalArgumentException instead of reading the wrong column.
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCheckinLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinLoc");
          final int _cursorIndexOfCheckinLat = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinLat");
          final int _cursorIndexOfCheckinLon = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinLon");
          final int _cursorIndexOfCheckinImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinImageId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfShiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftType");
          final int _cursorIndexOfRoutePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "routePlan");
          final int _cursorIndexOfIsCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckin");
          // Sized to the row count up front, so the list does not grow while it is filled.
          final List<LocalAttendance> _result = new ArrayList<LocalAttendance>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalAttendance _item;
            final Long _tmpUniqueId;
            // getLong cannot return null, so only this isNull check keeps a NULL uniqueId as a
            // null Long.
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpCheckinLoc;
            if (_cursor.isNull(_cursorIndexOfCheckinLoc)) {
              _tmpCheckinLoc = null;
            } else {
              _tmpCheckinLoc = _cursor.getString(_cursorIndexOfCheckinLoc);
            }
            final String _tmpCheckinLat;
            if (_cursor.isNull(_cursorIndexOfCheckinLat)) {
              _tmpCheckinLat = null;
            } else {
              _tmpCheckinLat = _cursor.getString(_cursorIndexOfCheckinLat);
            }
            final String _tmpCheckinLon;
            if (_cursor.isNull(_cursorIndexOfCheckinLon)) {
              _tmpCheckinLon = null;
            } else {
              _tmpCheckinLon = _cursor.getString(_cursorIndexOfCheckinLon);
            }
            final String _tmpCheckinImageId;
            if (_cursor.isNull(_cursorIndexOfCheckinImageId)) {
              _tmpCheckinImageId = null;
            } else {
              _tmpCheckinImageId = _cursor.getString(_cursorIndexOfCheckinImageId);
            }
            final String _tmpShiftId;
            if (_cursor.isNull(_cursorIndexOfShiftId)) {
              _tmpShiftId = null;
            } else {
              _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
            }
            final String _tmpShiftType;
            if (_cursor.isNull(_cursorIndexOfShiftType)) {
              _tmpShiftType = null;
            } else {
              _tmpShiftType = _cursor.getString(_cursorIndexOfShiftType);
            }
            final String _tmpRoutePlan;
            if (_cursor.isNull(_cursorIndexOfRoutePlan)) {
              _tmpRoutePlan = null;
            } else {
              _tmpRoutePlan = _cursor.getString(_cursorIndexOfRoutePlan);
            }
            final boolean _tmpIsCheckin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheckin);
            // Any nonzero value reads as true: a stored 1 gives true and 0 gives false.
            _tmpIsCheckin = _tmp != 0;
            // Constructor arguments follow the same column order as the insert binding.
            _item = new LocalAttendance(_tmpUniqueId,_tmpUserId,_tmpCheckinLoc,_tmpCheckinLat,_tmpCheckinLon,_tmpCheckinImageId,_tmpShiftId,_tmpShiftType,_tmpRoutePlan,_tmpIsCheckin);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws, so a failed run leaves no open cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room only when the callable is garbage collected, because
        // the Maybe may be subscribed more than once.
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps to a Long, String or boolean, none of which needs a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
