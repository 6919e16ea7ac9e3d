/*
 * Persists each page's structure list in tabs_page_structure and streams it back as a Flow. The
 * constructor builds three statement adapters once, and they bind an entity into the insert,
 * delete and update SQL. Every write runs in its own transaction. The structure list passes
 * through one shared converter in both directions, so getData parses what insert and update wrote.
 * getData runs its query again each time Room reports a change to the table.
 */
package com.jalladex.persistence.data.cms.pagestructure;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalladex.persistence.data.cms.pagestructure.entity.PageStructureEntity;
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import json.converters.GsonJsonConverter;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the `tabs_page_structure` table. Each row holds a page's structure list as one JSON
 * text column, written with toJson and read back with parsePageStructures.
 */
public final class PageStructureDAO_Impl extends PageStructureDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PageStructureEntity> __insertionAdapterOfPageStructureEntity;

    private final EntityDeletionOrUpdateAdapter<PageStructureEntity> __deletionAdapterOfPageStructureEntity;

    private final EntityDeletionOrUpdateAdapter<PageStructureEntity> __updateAdapterOfPageStructureEntity;

    /**
     * One converter instance serves the bind steps of the insert and update adapters and the read
     * in getData, so writing and parsing stay paired.
     */
    private final GsonJsonConverter __listTypeConverter = new GsonJsonConverter();

    public PageStructureDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageStructureEntity = new EntityInsertionAdapter<PageStructureEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // With OR IGNORE, a uniqueId that is already stored keeps its row as it is, so
                // insert on its own never overwrites a cached structure.
                return "INSERT OR IGNORE INTO `tabs_page_structure` (`uniqueId`,`page_structure`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                @NonNull final PageStructureEntity value) {
                stmt.bindString(1, value.getPageId());
                // A null converter result is stored as SQL NULL rather than as text; getData reads
                // it back as a null string before parsing.
                final String _tmp = __listTypeConverter.toJson(value.getPageStructure());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        this.__deletionAdapterOfPageStructureEntity = new EntityDeletionOrUpdateAdapter<PageStructureEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Matches on the primary key only, so the other fields of the entity play no part
                // in which row goes.
                return "DELETE FROM `tabs_page_structure` WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                @NonNull final PageStructureEntity value) {
                stmt.bindString(1, value.getPageId());
            }
        };
        this.__updateAdapterOfPageStructureEntity = new EntityDeletionOrUpdateAdapter<PageStructureEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // uniqueId is both set and matched with the same key, so the row keeps its key and
                // only page_structure changes; an entity with no stored row changes nothing.
                return "UPDATE OR ABORT `tabs_page_structure` SET `uniqueId` = ?,`page_structure` = ? WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                @NonNull final PageStructureEntity value) {
                stmt.bindString(1, value.getPageId());
                final String _tmp = __listTypeConverter.toJson(value.getPageStructure());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // Slot 3 fills the WHERE clause; slots 1 and 2 follow the SET order.
                stmt.bindString(3, value.getPageId());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because the converter is created here as a field, so nothing has to be handed to
        // the database builder for this DAO.
        return Collections.emptyList();
    }

    @Override
    public long insert(final PageStructureEntity entity) {
        // Rejects this blocking call on a thread that belongs to a coroutine-based transaction,
        // where Room does not allow it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfPageStructureEntity.insertAndReturnId(entity);
            // Without this mark, endTransaction rolls the write back; an exception thrown before
            // this line skips the mark.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PageStructureEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPageStructureEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PageStructureEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPageStructureEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(final PageStructureEntity entity) {
        // The inherited insertOrUpdate runs inside this one transaction, so whatever statements it
        // issues commit together or not at all.
        __db.beginTransaction();
        try {
            super.insertOrUpdate(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<PageStructureEntity> getData(final String uid) {
        final String _sql = "SELECT * FROM tabs_page_structure WHERE uniqueId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null uid binds SQL NULL, and uniqueId = NULL matches no row, so the flow then emits
        // null.
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // Room watches the tables named in this array, so any write to tabs_page_structure re-runs
        // call() and emits the fresh result; false runs the query outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"tabs_page_structure"}, new Callable<PageStructureEntity>() {
            @Override
            public PageStructureEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
                    final int _cursorIndexOfPageStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "page_structure");
                    // Only the first row is read, since uniqueId is the primary key and at most
                    // one row can match.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    final String _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
                    // A NULL column reaches the converter as null, and whatever it returns for
                    // that case is what the entity carries.
                    final String _tmp = _cursor.isNull(_cursorIndexOfPageStructure) ? null : _cursor.getString(_cursorIndexOfPageStructure);
                    final List<PageStructure> _tmpPageStructure = __listTypeConverter.parsePageStructures(_tmp);
                    return new PageStructureEntity(_tmpPageId, _tmpPageStructure);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same statement is reused on every re-run of call(), so it goes back to
                // Room's pool only when the callable itself is collected.
                _statement.release();
            }
        });
    }
}
