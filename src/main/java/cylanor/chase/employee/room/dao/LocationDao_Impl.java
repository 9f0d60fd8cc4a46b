/*
 * Stores and reads location rows in the `location` table through the one RoomDatabase handed to
 * the constructor. Writes go through a reusable insertion adapter and two pooled delete
 * statements, each run in its own transaction that commits only if the statement finishes without
 * throwing. Reads turn each cursor row into a LocationEntity after looking up the nine column
 * indexes once. They do this lazily through an RxJava Maybe, eagerly on the calling thread, or for
 * just the highest-id row. Because deleteUpTo removes only ids at or below a bound, rows with a
 * higher id survive it.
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

import cylanor.chase.employee.room.entity.LocationEntity;

public final class LocationDao_Impl implements LocationDao {
    /**
     * Every statement, query and transaction here runs against this database, and the pooled
     * statements below are built from it.
     */
    private final RoomDatabase __db;
    /**
     * Builds the INSERT once and binds each entity's fields into it; insert and insertAll both use
     * it.
     */
    private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;
    /**
     * Pooled statement: acquire hands out a compiled statement and release returns it, so each use
     * releases it in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteUpTo;

    public LocationDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL rather than 0; OR REPLACE makes a row that
                // conflicts on a unique key overwrite the old row instead of failing.
                return "INSERT OR REPLACE INTO `location` (`id`,`lat`,`lon`,`batteryStatus`,`speed`,`date`,`mobileStatus`,`timeStatus`,`accuracy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
                // Placeholder numbers follow the column order in the INSERT, from 1 for id to 9
                // for accuracy.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getLat());
                stmt.bindDouble(3, value.getLon());
                // Null text fields are bound as SQL NULL, since a null string cannot be passed to
                // bindString; the read methods map NULL back to null.
                if (value.getBatteryStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBatteryStatus());
                }
                if (value.getSpeed() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSpeed());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDate());
                }
                if (value.getMobileStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMobileStatus());
                }
                if (value.getTimeStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTimeStatus());
                }
                stmt.bindDouble(9, value.getAccuracy());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM location";
            }
        };
        this.__preparedStmtOfDeleteUpTo = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes each row whose id is at most the bound value; for example, deleteUpTo(5)
                // on ids 3, 5 and 8 leaves only 8.
                return "DELETE FROM location WHERE id <= ?";
            }
        };
    }

    @Override
    public void insert(final LocationEntity location) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLocationEntity.insert(location);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<? extends LocationEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure partway through rolls back
            // every row of this call; an empty list commits nothing.
            this.__insertionAdapterOfLocationEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken from the pool before the transaction and returned in finally
        // after the transaction ends, even on failure.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteUpTo(final long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUpTo.acquire();
        // The id is bound before beginTransaction, and the pooled statement is released only after
        // endTransaction.
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteUpTo.release(_stmt);
        }
    }

    @Override
    public Maybe<List<LocationEntity>> getLocations() {
        // The query is acquired now but runs only when the Maybe is subscribed, and again on each
        // subscription; it is released in finalize once the callable is collected, not after each
        // run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location", 0);
        return Maybe.fromCallable(new Callable<List<LocationEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<LocationEntity> call() throws Exception {
                // Runs on whichever thread the subscriber uses. The callable never returns null,
                // so an empty table yields an empty list as success rather than completion.
                Cursor _cursor = DBUtil.query(LocationDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column indexes are resolved once per run; a missing column throws before any
                    // row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                    int _cursorIndexOfBatteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryStatus");
                    int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfMobileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileStatus");
                    int _cursorIndexOfTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStatus");
                    int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    // getCount sizes the list to the exact row count, so 12 rows give a capacity
                    // of 12.
                    List<LocationEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Text columns are checked with isNull so that NULL maps to null.
                        // Accuracy, written with bindDouble, is read back with getFloat.
                        LocationEntity _item = new LocationEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getDouble(_cursorIndexOfLat), _cursor.getDouble(_cursorIndexOfLon), _cursor.isNull(_cursorIndexOfBatteryStatus) ? null : _cursor.getString(_cursorIndexOfBatteryStatus), _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed), _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate), _cursor.isNull(_cursorIndexOfMobileStatus) ? null : _cursor.getString(_cursorIndexOfMobileStatus), _cursor.isNull(_cursorIndexOfTimeStatus) ? null : _cursor.getString(_cursorIndexOfTimeStatus), _cursor.getFloat(_cursorIndexOfAccuracy));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<LocationEntity> getSyncLocations() {
        // Same mapping as getLocations, but it blocks on the caller's thread and releases the
        // statement in finally after the cursor closes.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            int _cursorIndexOfBatteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryStatus");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfMobileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileStatus");
            int _cursorIndexOfTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStatus");
            int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            List<LocationEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                LocationEntity _item = new LocationEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getDouble(_cursorIndexOfLat), _cursor.getDouble(_cursorIndexOfLon), _cursor.isNull(_cursorIndexOfBatteryStatus) ? null : _cursor.getString(_cursorIndexOfBatteryStatus), _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed), _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate), _cursor.isNull(_cursorIndexOfMobileStatus) ? null : _cursor.getString(_cursorIndexOfMobileStatus), _cursor.isNull(_cursorIndexOfTimeStatus) ? null : _cursor.getString(_cursorIndexOfTimeStatus), _cursor.getFloat(_cursorIndexOfAccuracy));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LocationEntity getLastLocation() {
        // The highest id counts as the latest row; with ids 3, 5 and 8 this returns the row with
        // id 8.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from location order by id DESC limit 1", 0);
        this.__db.assertNotSuspendingTransaction();
        // Stays null when the table is empty, so callers get null rather than an exception.
        LocationEntity _result = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            int _cursorIndexOfBatteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryStatus");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfMobileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileStatus");
            int _cursorIndexOfTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStatus");
            int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            // moveToFirst is false on an empty cursor, which leaves the result null.
            if (_cursor.moveToFirst()) {
                String _tmpBatteryStatus;
                String _tmpSpeed;
                String _tmpDate;
                String _tmpMobileStatus;
                String _tmpTimeStatus;
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                double _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                if (_cursor.isNull(_cursorIndexOfBatteryStatus)) {
                    _tmpBatteryStatus = null;
                } else {
                    _tmpBatteryStatus = _cursor.getString(_cursorIndexOfBatteryStatus);
                }
                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                    _tmpSpeed = null;
                } else {
                    _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                if (_cursor.isNull(_cursorIndexOfMobileStatus)) {
                    _tmpMobileStatus = null;
                } else {
                    _tmpMobileStatus = _cursor.getString(_cursorIndexOfMobileStatus);
                }
                if (_cursor.isNull(_cursorIndexOfTimeStatus)) {
                    _tmpTimeStatus = null;
                } else {
                    _tmpTimeStatus = _cursor.getString(_cursorIndexOfTimeStatus);
                }
                _result = new LocationEntity(_tmpId, _tmpLat, _tmpLon, _tmpBatteryStatus, _tmpSpeed, _tmpDate, _tmpMobileStatus, _tmpTimeStatus, _cursor.getFloat(_cursorIndexOfAccuracy));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps to a primitive or a String and needs no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
