/*
 * Persists InStoreProductsFeedEntity rows in the SQLite table instore_products through Room. Each
 * row holds a uniqueId key and the entity's InStoreProductsChildren list, serialized to JSON in
 * the inStoreProducts column. Insert, delete and update adapters bind an entity's fields to
 * statement parameters, and one shared statement deletes rows by key. Each write runs in a
 * transaction that commits only when its statement completes. getData reads one row back and
 * rebuilds the entity through the same converter that wrote it.
 */
package com.jalladex.persistence.data.cms.instore;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalladex.persistence.data.cms.instore.feed.InStoreProductsFeedEntity;
import com.jalladex.persistence.data.cms.instore.model.InStoreProductsChildren;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import json.converters.GsonJsonConverter;

public final class InStoreProductsDAO_Impl extends InStoreProductsDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<InStoreProductsFeedEntity> __insertionAdapterOfInStoreProductsFeedEntity;

    private final EntityDeletionOrUpdateAdapter<InStoreProductsFeedEntity> __deletionAdapterOfInStoreProductsFeedEntity;

    private final EntityDeletionOrUpdateAdapter<InStoreProductsFeedEntity> __updateAdapterOfInStoreProductsFeedEntity;

    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * This one instance serializes lists for the insert and update adapters and parses them in
     * getData, so both directions share one JSON format.
     */
    private final GsonJsonConverter __listTypeConverter = new GsonJsonConverter();

    public InStoreProductsDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInStoreProductsFeedEntity = new EntityInsertionAdapter<InStoreProductsFeedEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // On a uniqueness conflict, OR REPLACE removes the existing row and writes this
                // one, so inserting a known key overwrites its products.
                return "INSERT OR REPLACE INTO `instore_products` (`uniqueId`,`inStoreProducts`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt,
                                @NonNull final InStoreProductsFeedEntity value) {
                if (value.getUniqueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUniqueId());
                }
                // A null JSON string is bound as SQL NULL, not as text.
                final String _tmp = __listTypeConverter.toJson(value.getInStoreProductsList());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        this.__deletionAdapterOfInStoreProductsFeedEntity = new EntityDeletionOrUpdateAdapter<InStoreProductsFeedEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Only the key is bound. An entity whose key is null matches no row and deletes
                // nothing.
                return "DELETE FROM `instore_products` WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt,
                                @NonNull final InStoreProductsFeedEntity value) {
                if (value.getUniqueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUniqueId());
                }
            }
        };
        this.__updateAdapterOfInStoreProductsFeedEntity = new EntityDeletionOrUpdateAdapter<InStoreProductsFeedEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The key is bound at both 1 and 3. For id "store-1" this runs SET uniqueId =
                // 'store-1', inStoreProducts = json WHERE uniqueId = 'store-1', so only the list
                // changes. OR ABORT throws on a constraint violation and undoes this statement.
                return "UPDATE OR ABORT `instore_products` SET `uniqueId` = ?,`inStoreProducts` = ? WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt,
                                @NonNull final InStoreProductsFeedEntity value) {
                if (value.getUniqueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUniqueId());
                }
                final String _tmp = __listTypeConverter.toJson(value.getInStoreProductsList());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getUniqueId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUniqueId());
                }
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The WHERE clause limits this delete to rows whose uniqueId equals the bound
                // value, so rows with other keys stay in the table.
                final String _query = "DELETE FROM instore_products WHERE uniqueId = ?";
                return _query;
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The converter is created as a field of this class, so nothing needs to be supplied by
        // the database.
        return Collections.emptyList();
    }

    @Override
    public void insertOrUpdate(final InStoreProductsFeedEntity feedEntity) {
        // The superclass logic runs in one transaction, so all of its writes commit or roll back
        // together. An exception skips setTransactionSuccessful, and endTransaction then undoes
        // the work.
        __db.beginTransaction();
        try {
            super.insertOrUpdate(feedEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final InStoreProductsFeedEntity instoreProducts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The result is the SQLite rowid of the written row.
            final long _result = __insertionAdapterOfInStoreProductsFeedEntity.insertAndReturnId(instoreProducts);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final InStoreProductsFeedEntity instoreProducts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of deleted rows reported by handle is discarded, so deleting an absent
            // entity is silent.
            __deletionAdapterOfInStoreProductsFeedEntity.handle(instoreProducts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final InStoreProductsFeedEntity instoreProducts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An entity with no stored row updates nothing and raises no error, because the count
            // is not checked.
            __updateAdapterOfInStoreProductsFeedEntity.handle(instoreProducts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearTable(final String uniqueId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if it is busy on another
        // thread. The outer finally returns it whether or not the delete succeeds.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        // A null id binds NULL, which equals no row, so the call deletes nothing.
        if (uniqueId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uniqueId);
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
    public InStoreProductsFeedEntity getData(final String uniqueId) {
        // Reads use = like clearTable, so they match the same row that clearTable would delete.
        // With no ORDER BY, LIMIT 1 picks an undefined row among several matches.
        final String _sql = "SELECT * FROM instore_products WHERE uniqueId = ? LIMIT 1";
        // This borrows a pooled query sized for one argument, released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uniqueId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uniqueId);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query without a cancellation signal; columns are then resolved by name
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name because SELECT * does not fix their order. A missing
            // column throws.
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfInStoreProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "inStoreProducts");
            final InStoreProductsFeedEntity _result;
            // If no row matches, including for a null key, moveToFirst is false and the method
            // returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpUniqueId;
                if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInStoreProducts)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInStoreProducts);
                }
                // The stored JSON is parsed back into the children list; a NULL column reaches the
                // converter as null.
                final List<InStoreProductsChildren> _tmpInStoreProducts = __listTypeConverter.parseInStoreProductsChildren(_tmp_1);
                _result = new InStoreProductsFeedEntity(_tmpUniqueId, _tmpInStoreProducts);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, then the query goes back to the pool, even when building
            // the entity throws.
            _cursor.close();
            _statement.release();
        }
    }
}
