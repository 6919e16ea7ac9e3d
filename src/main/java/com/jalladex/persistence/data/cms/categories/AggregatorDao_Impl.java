/*
 * Stores and reads aggregator entries in the aggregator table of a RoomDatabase. Each row is keyed
 * by uniqueId and holds a list of CmsCategories serialized to JSON by one shared
 * GsonJsonConverter. The constructor prepares insert, delete, update and clear statements once.
 * insert, delete, update and clearTable each run in their own transaction, while insertOrUpdate
 * runs the inherited AggregatorDao logic inside one. getPlainData reads a row once on the calling
 * thread, and getData returns LiveData that reads it again after each change to the table.
 */
package com.jalladex.persistence.data.cms.categories;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalladex.persistence.data.cms.basecms.CmsCategories;
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import json.converters.GsonJsonConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AggregatorDao_Impl extends AggregatorDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AggregatorEntity> __insertionAdapterOfAggregatorEntity;
    private final EntityDeletionOrUpdateAdapter<AggregatorEntity> __deletionAdapterOfAggregatorEntity;
    private final EntityDeletionOrUpdateAdapter<AggregatorEntity> __updateAdapterOfAggregatorEntity;
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    /**
     * Shared by both writing adapters and both queries, so the JSON written for aggregatorList is
     * parsed back by the same converter.
     */
    private final GsonJsonConverter __listTypeConverter = new GsonJsonConverter();

    public AggregatorDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds uniqueId then the JSON list in VALUES order; a row clashing on a unique column is
        // replaced instead of raising an error.
        this.__insertionAdapterOfAggregatorEntity = new EntityInsertionAdapter<AggregatorEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `aggregator` (`uniqueId`,`aggregatorList`) VALUES (?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final AggregatorEntity value) {
                if (value.getUniqueId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUniqueId());
                }
                // A null JSON result is stored as SQL NULL, not as text.
                final String _tmp = AggregatorDao_Impl.this.__listTypeConverter.toJson(value.getAggregatorList());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        // Only uniqueId is bound, so the list in the passed entity plays no part; a null uniqueId
        // matches no row and deletes nothing.
        this.__deletionAdapterOfAggregatorEntity = new EntityDeletionOrUpdateAdapter<AggregatorEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `aggregator` WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final AggregatorEntity value) {
                if (value.getUniqueId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUniqueId());
                }
            }
        };
        // Overwrites both columns of the row with the same uniqueId; the key is bound again in
        // WHERE, so it cannot change. A missing row is skipped silently, and OR ABORT turns a
        // constraint violation into an exception for this statement only.
        this.__updateAdapterOfAggregatorEntity = new EntityDeletionOrUpdateAdapter<AggregatorEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `aggregator` SET `uniqueId` = ?,`aggregatorList` = ? WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final AggregatorEntity value) {
                if (value.getUniqueId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUniqueId());
                }
                final String _tmp = AggregatorDao_Impl.this.__listTypeConverter.toJson(value.getAggregatorList());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // WHERE clause key
                if (value.getUniqueId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUniqueId());
                }
            }
        };
        // One compiled statement reused across calls; it is borrowed and returned around each
        // clearTable.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM aggregator";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, as no converter classes beyond the field above are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final AggregatorEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfAggregatorEntity.insertAndReturnId(data);
            // Reached only if the insert did not throw; without it endTransaction rolls back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final AggregatorEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The row count from handle is not used, so deleting an absent entry looks the same as
            // deleting a present one.
            this.__deletionAdapterOfAggregatorEntity.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final AggregatorEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Rows are matched by uniqueId; if none matches, the call still completes normally.
            this.__updateAdapterOfAggregatorEntity.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(final AggregatorEntity data) {
        // Runs the base implementation inside a single transaction
        this.__db.beginTransaction();
        try {
            // Every write done by the base method commits or rolls back as one unit with this
            // transaction.
            super.insertOrUpdate(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired outside the transaction so the outer finally can always release it, even if the
        // delete or the commit throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearTable.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Empties the whole table; any LiveData from getData then emits null after the
                // tracker notices the change.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearTable.release(_stmt);
        }
    }

    @Override
    public AggregatorEntity getPlainData(final String id) {
        // The id must equal uniqueId exactly. Only the
        // first match is read. A null id matches nothing, so the result is null.
        final String _sql = "SELECT * FROM aggregator WHERE uniqueId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.__db.assertNotSuspendingTransaction();
        AggregatorEntity _result = null;
        // The cursor is read directly, without an in-memory copy or a cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions come from names, so the order returned by SELECT * does not matter.
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
            final int _cursorIndexOfAggregator = CursorUtil.getColumnIndex(_cursor, "aggregatorList");
            // An empty cursor leaves _result as null, which is what callers get for an unknown id.
            if (_cursor.moveToFirst()) {
                final String _tmpUniqueId = !_cursor.isNull(_cursorIndexOfUniqueId) ? _cursor.getString(_cursorIndexOfUniqueId) : null;
                final String _tmp = !_cursor.isNull(_cursorIndexOfAggregator) ? _cursor.getString(_cursorIndexOfAggregator) : null;
                // Turns the stored JSON back into the category list; the text may be null when the
                // column held NULL.
                final List<CmsCategories> _tmpAggregatorList = this.__listTypeConverter.parseCmsCategories(_tmp);
                _result = new AggregatorEntity(_tmpUniqueId, _tmpAggregatorList);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public LiveData<AggregatorEntity> getData(final String id) {
        final String _sql = "SELECT * FROM aggregator WHERE uniqueId = ? LIMIT 1";
        // Bound once, so the LiveData keeps querying this one uniqueId on every refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Registered on the aggregator table only: writes to that table make the tracker run call
        // again and post the result, and false keeps the query outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"aggregator"}, false, new Callable<AggregatorEntity>() {
            // The query is reused on every invalidation, so it is only released once this callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public AggregatorEntity call() throws Exception {
                // The same bound statement runs on every refresh, so only the cursor is closed
                // here, never the statement.
                final Cursor _cursor = DBUtil.query(AggregatorDao_Impl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
                    final int _cursorIndexOfAggregator = CursorUtil.getColumnIndex(_cursor, "aggregatorList");
                    final AggregatorEntity _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUniqueId = !_cursor.isNull(_cursorIndexOfUniqueId) ? _cursor.getString(_cursorIndexOfUniqueId) : null;
                        final String _tmp = !_cursor.isNull(_cursorIndexOfAggregator) ? _cursor.getString(_cursorIndexOfAggregator) : null;
                        final List<CmsCategories> _tmpAggregatorList = AggregatorDao_Impl.this.__listTypeConverter.parseCmsCategories(_tmp);
                        _result = new AggregatorEntity(_tmpUniqueId, _tmpAggregatorList);
                    } else {
                        // Observers see null when no row has this uniqueId.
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
