/*
 * Stores, updates, deletes and reads synced_bar_code rows. Each row is matched by a card_id string
 * for deletion and update, and carries a bar code plus last-sync and expiration dates held as
 * epoch milliseconds via DateConverter. Every write asserts it is not inside a suspending
 * transaction, then runs in its own Room transaction that is marked successful only after the
 * statement completes, so a thrown exception rolls it back. Reads go through RxJava:
 * findBarCodeByCardID yields a Single that fails when the card is absent, and getAllSyncedBarCodes
 * yields a Flowable that re-reads the whole table after each change to it. Adapters, shared
 * statements and the converter are built once in the constructor and reused by all calls.
 */
package com.jalladex.persistence.data.barcode;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import json.converters.DateConverter;

public final class BarCodeDao_Impl extends BarCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SyncedBarCode> __insertionAdapterOfSyncedBarCode;

  private final EntityDeletionOrUpdateAdapter<SyncedBarCode> __deletionAdapterOfSyncedBarCode;

  private final EntityDeletionOrUpdateAdapter<SyncedBarCode> __updateAdapterOfSyncedBarCode;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfClearDb;

  /**
   * Both date columns pass through this converter as epoch-millisecond integers, and a null
   * conversion result is bound as NULL.
   */
  private final DateConverter __dateTypeConverter = new DateConverter();

  public BarCodeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncedBarCode = new EntityInsertionAdapter<SyncedBarCode>(__db) {
      @Override
      protected String createQuery() {
        // If the new row conflicts with an existing one on a uniqueness constraint, that row is
        // replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `synced_bar_code` (`card_id`,`bar_code`,`last_sync_date`,`barcode_expiration_time`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SyncedBarCode entity) {
        // cardID is read as a field while the other columns use getters; a null value in any of
        // them binds as NULL.
        if (entity.cardID == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.cardID);
        }
        if (entity.getBarCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBarCode());
        }
        final Long _tmp = __dateTypeConverter.toEpochMillis(entity.getLastSyncDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __dateTypeConverter.toEpochMillis(entity.getBarCodeExpirationTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfSyncedBarCode = new EntityDeletionOrUpdateAdapter<SyncedBarCode>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by card_id, so the other fields of the passed entity don't matter.
        // A null cardID binds NULL, which never compares equal, so nothing is deleted.
        return "DELETE FROM `synced_bar_code` WHERE `card_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SyncedBarCode entity) {
        if (entity.cardID == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.cardID);
        }
      }
    };
    this.__updateAdapterOfSyncedBarCode = new EntityDeletionOrUpdateAdapter<SyncedBarCode>(__db) {
      @Override
      protected String createQuery() {
        // card_id is bound twice, at positions 1 and 5, from the same value. The key therefore
        // never changes, and only the row already holding that card_id is rewritten.
        return "UPDATE OR ABORT `synced_bar_code` SET `card_id` = ?,`bar_code` = ?,`last_sync_date` = ?,`barcode_expiration_time` = ? WHERE `card_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SyncedBarCode entity) {
        if (entity.cardID == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.cardID);
        }
        if (entity.getBarCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBarCode());
        }
        final Long _tmp = __dateTypeConverter.toEpochMillis(entity.getLastSyncDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __dateTypeConverter.toEpochMillis(entity.getBarCodeExpirationTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        if (entity.cardID == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.cardID);
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose expiration is at or before the bound time, compared as epoch
        // milliseconds: with a bound of 1000, rows at 999 and 1000 go and 1001 stays. Rows with a
        // NULL expiration are never deleted, since comparing NULL matches nothing.
        final String _query = "DELETE FROM synced_bar_code where barcode_expiration_time <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM synced_bar_code";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Long insertBarCode(final SyncedBarCode barCode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the inserted row, not the card_id. It is
      // returned only after the transaction is marked successful.
      final Long _result = __insertionAdapterOfSyncedBarCode.insertAndReturnId(barCode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBarCode(final SyncedBarCode barcode) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no card_id matched.
      _total +=__deletionAdapterOfSyncedBarCode.handle(barcode);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBarCode(final SyncedBarCode... barCodes) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and sums the changed rows. All of them
      // share one transaction, so an abort from any one rolls back the updates already made. An
      // empty array returns 0.
      _total +=__updateAdapterOfSyncedBarCode.handleMultiple(barCodes);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable(final Date syncDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    // If the conversion yields null, parameter 1 is NULL; since <= NULL is never true, the delete
    // then removes nothing.
    final Long _tmp = __dateTypeConverter.toEpochMillis(syncDate);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void clearDb() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute and release order as clearTable, but with nothing bound, so every row
    // is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDb.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDb.release(_stmt);
    }
  }

  @Override
  public Single<SyncedBarCode> findBarCodeByCardID(final String cardID) {
    // cardID is compared for exact equality; LIMIT 1 keeps only the first. A null cardID binds
    // NULL, which = never matches.
    final String _sql = "SELECT * FROM synced_bar_code WHERE card_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cardID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardID);
    }
    // createSingle runs call() when the Single is subscribed. Exceptions thrown there, such as the
    // empty-result one below, reach the subscriber as an error.
    return RxRoom.createSingle(new Callable<SyncedBarCode>() {
      // The query is returned to the pool once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public SyncedBarCode call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_code");
          final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
          final int _cursorIndexOfBarCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_expiration_time");
          final SyncedBarCode _result;
          if(_cursor.moveToFirst()) {
            // Built with the no-arg constructor and filled column by column. The isNull checks
            // matter for the dates: getLong on a NULL column yields 0, so without them a missing
            // date would turn into epoch 0 instead of staying null.
            _result = new SyncedBarCode();
            if (_cursor.isNull(_cursorIndexOfCardID)) {
              _result.cardID = null;
            } else {
              _result.cardID = _cursor.getString(_cursorIndexOfCardID);
            }
            final String _tmpBarCode;
            if (_cursor.isNull(_cursorIndexOfBarCode)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
            }
            _result.setBarCode(_tmpBarCode);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastSyncDate);
            }
            final Date _tmpLastSyncDate;
            _tmpLastSyncDate = __dateTypeConverter.toDate(_tmp);
            _result.setLastSyncDate(_tmpLastSyncDate);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBarCodeExpirationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBarCodeExpirationTime);
            }
            final Date _tmpBarCodeExpirationTime;
            _tmpBarCodeExpirationTime = __dateTypeConverter.toDate(_tmp_1);
            _result.setBarCodeExpirationTime(_tmpBarCodeExpirationTime);
          } else {
            _result = null;
          }
          // A missing row is reported as an error rather than a null value, so callers must handle
          // EmptyResultSetException for an unknown card.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<SyncedBarCode>> getAllSyncedBarCodes() {
    final String _sql = "SELECT * FROM synced_bar_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query on every change to synced_bar_code, including the inserts and clears
    // above, and emits the full list each time.
    return RxRoom.createFlowable(__db, false, new String[] {"synced_bar_code"}, new Callable<List<SyncedBarCode>>() {
      // The query is returned to the pool once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<SyncedBarCode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bar_code");
          final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
          final int _cursorIndexOfBarCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_expiration_time");
          // getCount only presizes the list. moveToNext starts before the first row and walks
          // every row; an empty table yields an empty list, which, unlike a null, is still
          // emitted.
          final List<SyncedBarCode> _result = new ArrayList<SyncedBarCode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SyncedBarCode _item;
            _item = new SyncedBarCode();
            if (_cursor.isNull(_cursorIndexOfCardID)) {
              _item.cardID = null;
            } else {
              _item.cardID = _cursor.getString(_cursorIndexOfCardID);
            }
            final String _tmpBarCode;
            if (_cursor.isNull(_cursorIndexOfBarCode)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
            }
            _item.setBarCode(_tmpBarCode);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastSyncDate);
            }
            final Date _tmpLastSyncDate;
            _tmpLastSyncDate = __dateTypeConverter.toDate(_tmp);
            _item.setLastSyncDate(_tmpLastSyncDate);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBarCodeExpirationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBarCodeExpirationTime);
            }
            final Date _tmpBarCodeExpirationTime;
            _tmpBarCodeExpirationTime = __dateTypeConverter.toDate(_tmp_1);
            _item.setBarCodeExpirationTime(_tmpBarCodeExpirationTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
