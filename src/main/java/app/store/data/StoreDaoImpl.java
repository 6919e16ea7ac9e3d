/*
 * Backs the store table with Room. A single insert-or-replace adapter and a single shared DELETE
 * statement are built in the constructor and reused on every call. insertStore and clearTable each
 * run their own transaction on the calling thread. getAllPfxCode instead returns an RxJava
 * Flowable that runs its SELECT again whenever Room reports a change to the store table.
 */
package app.store.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the store table (id, pfxCode, storeName) of FendeMexDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDaoImpl extends StoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoreEntity> __insertionAdapterOfStoreEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public StoreDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreEntity = new EntityInsertionAdapter<StoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any other id
        // replaces the row that has it: an entity with id 0 gets a fresh row, while one with id 7
        // overwrites row 7.
        return "INSERT OR REPLACE INTO `store` (`id`,`pfxCode`,`storeName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StoreEntity value) {
        stmt.bindLong(1, value.getId());
        // A null pfxCode or storeName is written as SQL NULL instead of going through bindString.
        if (value.getPfxCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPfxCode());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreName());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM store";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Long insertStore(final StoreEntity storeEntity) {
    // Fails fast when called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row; under OR REPLACE, a row that conflicts is removed
      // first.
      final long _result = __insertionAdapterOfStoreEntity.insertAndReturnId(storeEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<String>> getAllPfxCode() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT pfxCode FROM store", 0);
    // false runs the query outside a Room transaction. The table list makes the Flowable query
    // again on each invalidation of store.
    return RxRoom.createFlowable(__db, false, new String[]{"store"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL pfxCode comes through as a null element, so the list can contain nulls.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is finalized, so it stays valid for
        // every re-query the Flowable makes.
        _statement.release();
      }
    });
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table nothing changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }
}
