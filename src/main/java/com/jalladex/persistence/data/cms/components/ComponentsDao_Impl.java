/*
 * Persists ComponentsFeedEntity rows in the SQLite table components through Room. Each row holds a
 * uniqueId key and the entity's PageChildComponent list, stored as JSON text in the components
 * column. Three entity adapters bind an entity's fields for insert, delete and update, and two
 * shared statements delete either by key or every row. Each write runs in a database transaction
 * that is marked successful only after its statement returns, so an exception rolls it back. One
 * converter field serves the insert and update adapters and also getData, which turns the JSON
 * text back into a list.
 */
package com.jalladex.persistence.data.cms.components;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalladex.persistence.data.cms.basecms.PageChildComponent;
import com.jalladex.persistence.data.cms.components.feed.ComponentsFeedEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import json.converters.GsonJsonConverter;

public final class ComponentsDao_Impl extends ComponentsDao {
    /**
     * Every method here goes through this database for its connection, transactions and compiled
     * statements.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ComponentsFeedEntity> __insertionAdapterOfComponentsFeedEntity;

    private final EntityDeletionOrUpdateAdapter<ComponentsFeedEntity> __deletionAdapterOfComponentsFeedEntity;

    private final EntityDeletionOrUpdateAdapter<ComponentsFeedEntity> __updateAdapterOfComponentsFeedEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteComponents;

    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * This one instance converts in both directions: toJson when binding entities and
     * parsePageChildComponents when reading rows. The stored column format therefore depends on
     * this class alone.
     */
    private final GsonJsonConverter __listTypeConverter = new GsonJsonConverter();

    public ComponentsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfComponentsFeedEntity = new EntityInsertionAdapter<ComponentsFeedEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE means a new row that clashes on a uniqueness constraint replaces the
                // existing row, so insert can also overwrite the entry for a known key.
                return "INSERT OR REPLACE INTO `components` (`uniqueId`,`components`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt,
                                @NonNull final ComponentsFeedEntity value) {
                if (value.getUniqueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUniqueId());
                }
                // A null JSON result is stored as SQL NULL rather than as text, and getData later
                // hands that null back to the converter.
                final String _tmp = __listTypeConverter.toJson(value.getPageChildComponents());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        this.__deletionAdapterOfComponentsFeedEntity = new EntityDeletionOrUpdateAdapter<ComponentsFeedEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Only the key is bound. A null key compares as NULL, so it matches no row and
                // nothing is deleted.
                return "DELETE FROM `components` WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt,
                                @NonNull final ComponentsFeedEntity value) {
                if (value.getUniqueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUniqueId());
                }
            }
        };
        this.__updateAdapterOfComponentsFeedEntity = new EntityDeletionOrUpdateAdapter<ComponentsFeedEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The same getter binds the key at positions 1 and 3. For id "home" this runs SET
                // uniqueId = 'home', components = json WHERE uniqueId = 'home', so update can
                // never change a key. OR ABORT makes a constraint violation throw and undo this
                // statement.
                return "UPDATE OR ABORT `components` SET `uniqueId` = ?,`components` = ? WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt,
                                @NonNull final ComponentsFeedEntity value) {
                if (value.getUniqueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUniqueId());
                }
                final String _tmp = __listTypeConverter.toJson(value.getPageChildComponents());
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
        this.__preparedStmtOfDeleteComponents = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Exact, case-sensitive key match, so only the row with this id is removed. A
                // null argument removes nothing.
                final String _query = "DELETE FROM components WHERE uniqueId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so every row in components is removed.
                final String _query = "DELETE FROM components";
                return _query;
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The only converter this class uses is created as its own field, so the database has none
        // to supply.
        return Collections.emptyList();
    }

    @Override
    public void insertOrUpdate(final ComponentsFeedEntity feedEntity) {
        // The superclass logic runs inside one transaction, so all of its writes commit together.
        // If it throws, setTransactionSuccessful is skipped and endTransaction rolls everything
        // back.
        __db.beginTransaction();
        try {
            super.insertOrUpdate(feedEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final ComponentsFeedEntity component) {
        // This throws when called inside a Room suspending transaction, where a blocking call like
        // this one must not run.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The result is the SQLite rowid of the row just written.
            final long _result = __insertionAdapterOfComponentsFeedEntity.insertAndReturnId(component);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ComponentsFeedEntity component) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's key and runs the delete. The count of deleted rows is
            // dropped, so deleting a missing row raises no error.
            __deletionAdapterOfComponentsFeedEntity.handle(component);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ComponentsFeedEntity component) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If no row has this key, nothing changes and no error is raised, because the
            // updated-row count is ignored.
            __updateAdapterOfComponentsFeedEntity.handle(component);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteComponents(final String uniqueId) {
        __db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement, or a fresh one if another thread holds
        // it. The outer finally releases it even when execution throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComponents.acquire();
        if (uniqueId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uniqueId);
        }
        try {
            // The transaction sits inside the acquire/release try, so the statement is returned
            // after either commit or rollback.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteComponents.release(_stmt);
        }
    }

    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        // This follows the same acquire, transaction and release order as deleteComponents, with
        // no argument to bind.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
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
    public ComponentsFeedEntity getData(final String uniqueId) {
        // Matching is the same exact key match as deleteComponents, so at most one row is found.
        final String _sql = "SELECT * FROM components WHERE uniqueId = ? LIMIT 1";
        // This takes a pooled query object with room for one argument. It is released in the
        // finally below and must not be used after that.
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
            // Columns are looked up by name because SELECT * does not fix their order. A missing
            // column throws instead of reading the wrong field.
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
            final ComponentsFeedEntity _result;
            // With no matching row, moveToFirst is false and the method returns null. A null key
            // always ends here, since uniqueId = NULL is never true.
            if (_cursor.moveToFirst()) {
                final String _tmpUniqueId;
                if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfComponents)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfComponents);
                }
                // This turns the stored JSON text back into the list; text that was NULL in the
                // database reaches the converter as null.
                final List<PageChildComponent> _tmpComponents = __listTypeConverter.parsePageChildComponents(_tmp_1);
                _result = new ComponentsFeedEntity(_tmpUniqueId, _tmpComponents);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query returns to the pool, and both steps run even
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
