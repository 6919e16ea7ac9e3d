/*
 * Stores and reads product quantity rows in the product_quantity table through the Room database
 * passed to the constructor. The constructor builds one insertion adapter and two reusable DELETE
 * statements. The write methods run those on the calling thread, each inside its own transaction.
 * The single read method returns a Flow that re-runs its query whenever Room reports a change to
 * product_quantity. Each row maps to a ProductQuantityEntity with four nullable values: product
 * id, quantity, delivery promise and offer id.
 */
package com.jalladex.persistence.data.product.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductQuantityDao_Impl implements ProductQuantityDao {
    private final RoomDatabase __db;

    /**
     * Wraps an INSERT OR REPLACE statement, so a row that conflicts on a key or unique constraint
     * is replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<ProductQuantityEntity> __insertionAdapterOfProductQuantityEntity;

    /**
     * Shared statements are compiled once and handed out by acquire. Every acquire must be matched
     * by a release, which remove and clearAll do in finally blocks.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemove;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public ProductQuantityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProductQuantityEntity = new EntityInsertionAdapter<ProductQuantityEntity>(__db) {
            @Override
            protected String createQuery() {
                // Placeholders 1 to 4 follow this column list, so bind below must fill them in the
                // same order.
                return "INSERT OR REPLACE INTO `product_quantity` (`productid`,`quantity`,`deliveryPromise`,`offerId`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ProductQuantityEntity value) {
                // A null field is bound as SQL NULL rather than skipped, so every placeholder is
                // always set.
                if (value.getProductId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getProductId());
                }
                if (value.getQuantity() == null) {
                    statement.bindNull(2);
                } else {
                    // quantity is a nullable Double and is stored as a REAL; only a non-null value
                    // reaches bindDouble.
                    statement.bindDouble(2, value.getQuantity());
                }
                if (value.getDeliveryPromise() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDeliveryPromise());
                }
                if (value.getOfferId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOfferId());
                }
            }
        };
        this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Each column is compared with =, so a null argument bound here matches no row,
                // because NULL = NULL is not true in SQL.
                final String _query = "DELETE FROM product_quantity where productid = ? and deliveryPromise = ? and offerId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is deleted.
                final String _query = "DELETE FROM product_quantity";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ProductQuantityEntity quantity) {
        // Fails fast when called inside a suspending Room transaction, since this method opens its
        // own blocking transaction on the calling thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfProductQuantityEntity.insert(quantity);
            // Without this flag, endTransaction in the finally block rolls back, so an exception
            // from insert leaves the table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<ProductQuantityEntity> postList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction: if any element throws, none of it is
            // committed. An empty list commits a transaction that changes nothing.
            __insertionAdapterOfProductQuantityEntity.insert(postList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void remove(final String productCode, final String deliveryPromise, final String offerId) {
        __db.assertNotSuspendingTransaction();
        // The compiled DELETE is reused, but all three arguments are rebound on every call, so
        // values from an earlier call never carry over.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        if (productCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productCode);
        }
        _argIndex = 2;
        if (deliveryPromise == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, deliveryPromise);
        }
        _argIndex = 3;
        if (offerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, offerId);
        }
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows is discarded; removing a key that has no row is not an
                // error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Runs even when the delete throws, so the shared statement can be acquired again by
            // the next call.
            __preparedStmtOfRemove.release(_stmt);
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public Flow<List<ProductQuantityEntity>> getGetAllPersistedProductQuantity() {
        final String _sql = "SELECT * FROM product_quantity";
        // The query has no arguments. The pooled RoomSQLiteQuery stays in use for every rerun of
        // the callable and goes back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not wrapped in a transaction. The table array tells Room which
        // invalidations trigger a rerun, so insert, insertAll, remove and clearAll each make the
        // Flow emit a fresh list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"product_quantity"}, new Callable<List<ProductQuantityEntity>>() {
            @Override
            public List<ProductQuantityEntity> call() throws Exception {
                // Runs on first collection and after each change; the cursor is closed in finally
                // even if reading a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productid");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
                    final int _cursorIndexOfDeliveryPromise = CursorUtil.getColumnIndex(_cursor, "deliveryPromise");
                    final int _cursorIndexOfOfferId = CursorUtil.getColumnIndex(_cursor, "offerId");
                    // getCount presizes the list; an empty table yields an empty list, not null.
                    final List<ProductQuantityEntity> _result = new ArrayList<ProductQuantityEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ProductQuantityEntity _item;
                        final String _item_productId;
                        // Each column is tested with isNull first, so a NULL column becomes a Java
                        // null instead of whatever the typed getter returns for NULL.
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _item_productId = null;
                        } else {
                            _item_productId = _cursor.getString(_cursorIndexOfProductId);
                        }
                        final Double _item_quantity;
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _item_quantity = null;
                        } else {
                            _item_quantity = _cursor.getDouble(_cursorIndexOfQuantity);
                        }
                        final String _item_deliveryPromise;
                        if (_cursor.isNull(_cursorIndexOfDeliveryPromise)) {
                            _item_deliveryPromise = null;
                        } else {
                            _item_deliveryPromise = _cursor.getString(_cursorIndexOfDeliveryPromise);
                        }
                        final String _item_offerId;
                        if (_cursor.isNull(_cursorIndexOfOfferId)) {
                            _item_offerId = null;
                        } else {
                            _item_offerId = _cursor.getString(_cursorIndexOfOfferId);
                        }
                        // The four values are passed to the constructor in the same order as the
                        // table's columns.
                        _item = new ProductQuantityEntity(_item_productId,_item_quantity,_item_deliveryPromise,_item_offerId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Empty, because every column maps directly to String or Double and no type converter is
     * needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
