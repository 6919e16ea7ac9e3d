/*
 * Stores and reads cancelled-shipment rows in the Room table cancelled_shipments, which has a
 * shipment id column and a cancellation string column. Inserts run at once on the caller's thread
 * inside a transaction. Deletes are wrapped in a Completable that does nothing until it is
 * subscribed. Reads come back as a Flowable that Room re-queries each time the table changes. The
 * insert adapter and the delete statement are built once in the constructor and reused on every
 * call.
 */
package com.jalladex.persistence.data.postorder;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CancelledShipmentDao_Impl extends CancelledShipmentDao {
  private final RoomDatabase __db;

  // Reused for every insert; the column order in the SQL fixes the bind positions, 1 for the
  // shipment id and 2 for the cancellation value.
  private final EntityInsertionAdapter<CancelledShipmentEntity> __insertionAdapterOfCancelledShipmentEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public CancelledShipmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCancelledShipmentEntity = new EntityInsertionAdapter<CancelledShipmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that an insert conflicting with an existing row on a unique or primary
        // key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `cancelled_shipments` (`shipmentid`,`canceledon`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CancelledShipmentEntity value) {
        // Each nullable getter is checked so that a null is written as SQL NULL rather than passed
        // to bindString.
        if (value.getShipmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShipmentId());
        }
        if (value.getCancelledOn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCancelledOn());
        }
      }
    };
    // One compiled DELETE is shared across calls, so every acquire must be paired with a release
    // for the statement to be reused.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cancelled_shipments where shipmentid = ?";
        return _query;
      }
    };
  }

  // No type converters are needed because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertShipment(final CancelledShipmentEntity shipmentEntity) {
    // Runs at once on the calling thread. If insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCancelledShipmentEntity.insert(shipmentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable remove(final String shipmentId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Runs once per subscription, binding the id afresh each time. A null id binds NULL, which
        // deletes nothing, because NULL = NULL is not true in SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        if (shipmentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, shipmentId);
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
          // Released in the outer finally, so the shared statement goes back for reuse even when
          // the delete or the transaction throws.
          __preparedStmtOfRemove.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Flowable<List<CancelledShipmentEntity>> getGetCancelledShipments() {
    final String _sql = "SELECT * FROM cancelled_shipments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call() again and emits a new list whenever cancelled_shipments is invalidated;
    // false means each read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"cancelled_shipments"}, new Callable<List<CancelledShipmentEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CancelledShipmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so a missing column throws before
          // any row is read.
          final int _cursorIndexOfShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentid");
          final int _cursorIndexOfCancelledOn = CursorUtil.getColumnIndexOrThrow(_cursor, "canceledon");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<CancelledShipmentEntity> _result = new ArrayList<CancelledShipmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CancelledShipmentEntity _item;
            final String _tmpShipmentId;
            if (_cursor.isNull(_cursorIndexOfShipmentId)) {
              _tmpShipmentId = null;
            } else {
              _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
            }
            final String _tmpCancelledOn;
            if (_cursor.isNull(_cursorIndexOfCancelledOn)) {
              _tmpCancelledOn = null;
            } else {
              _tmpCancelledOn = _cursor.getString(_cursorIndexOfCancelledOn);
            }
            _item = new CancelledShipmentEntity(_tmpShipmentId,_tmpCancelledOn);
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
