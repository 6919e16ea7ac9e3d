/*
 * Persists and observes rows of the user_all_address table, each holding an int id and a list of
 * Address objects serialized into one JSON text column by GsonJsonConverter. Insert, update and
 * clear each run as a single write inside their own Room transaction. getGetAllAddress returns a
 * Flowable that re-runs its query whenever that table changes. The adapters and the converter are
 * built once in the constructor and shared by every call.
 */
package com.jalladex.persistence.data.address.useraddress;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalladex.persistence.data.address.Address;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import json.converters.GsonJsonConverter;

public final class UserAddressDao_Impl extends UserAddressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserAddress> __insertionAdapterOfUserAddress;

  private final EntityDeletionOrUpdateAdapter<UserAddress> __updateAdapterOfUserAddress;

  private final SharedSQLiteStatement __preparedStmtOfClearDb;

  /**
   * One converter instance serves both directions: toJson when binding writes and parseAddresses
   * when reading rows back.
   */
  private final GsonJsonConverter __listTypeConverter = new GsonJsonConverter();

  public UserAddressDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAddress = new EntityInsertionAdapter<UserAddress>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound as given, so an entity left at the default id is stored under 0. OR
        // REPLACE overwrites a row with an existing id rather than failing.
        return "INSERT OR REPLACE INTO `user_all_address` (`address_id`,`user_address`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserAddress entity) {
        statement.bindLong(1, entity.getAddressId());
        // A null JSON result is stored as SQL NULL rather than as a string.
        final String _tmp = __listTypeConverter.toJson(entity.getUserAddresses());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfUserAddress = new EntityDeletionOrUpdateAdapter<UserAddress>(__db) {
      @Override
      protected String createQuery() {
        // Both the new id and the WHERE id come from the same getter, so the id itself never
        // changes. An entity whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `user_all_address` SET `address_id` = ?,`user_address` = ? WHERE `address_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserAddress entity) {
        statement.bindLong(1, entity.getAddressId());
        final String _tmp = __listTypeConverter.toJson(entity.getUserAddresses());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, entity.getAddressId());
      }
    };
    this.__preparedStmtOfClearDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_all_address";
        return _query;
      }
    };
  }

  /**
   * Empty because the converter used here is created directly as a field, so nothing has to be
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUserAddress(final UserAddress user) {
    // Fails fast when called from inside a suspending transaction. Because
    // setTransactionSuccessful comes only after the insert, an exception from insert makes
    // endTransaction roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAddress.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserAddress(final UserAddress user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a caller cannot tell an update that matched no
      // id from one that did.
      __updateAdapterOfUserAddress.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearDb() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it goes back for reuse even when
    // the delete or the transaction throws.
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
  public Flowable<UserAddress> getGetAllAddress() {
    // Observes only id 0; rows saved under any other id are written but never emitted here.
    final String _sql = "SELECT * FROM user_all_address WHERE address_id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false runs the query outside a transaction. The table-name array is what triggers
    // re-querying, so every write to user_all_address, clearDb included, re-runs call().
    return RxRoom.createFlowable(__db, false, new String[] {"user_all_address"}, new Callable<UserAddress>() {
      // The query is returned to the pool once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public UserAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
          final int _cursorIndexOfUserAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address");
          final UserAddress _result;
          // Only the first matching row is read. When none exists, call() returns null, and RxRoom
          // then emits nothing for that change rather than a null item.
          if(_cursor.moveToFirst()) {
            final int _tmpAddressId;
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final List<Address> _tmpUserAddresses;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserAddresses)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserAddresses);
            }
            // A NULL column reaches parseAddresses as null; what list that yields is up to the
            // converter.
            _tmpUserAddresses = __listTypeConverter.parseAddresses(_tmp);
            _result = new UserAddress(_tmpAddressId,_tmpUserAddresses);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
