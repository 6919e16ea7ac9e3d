/*
 * Stores and reads page component feeds in the page_components table of a RoomDatabase. Each row
 * is keyed by categoryId and holds a plainId plus the component list serialized to JSON. The
 * constructor builds one insert, delete, update and clear statement per DAO instance. insert,
 * delete, update and clearTable each run their statement in its own transaction, while
 * insertOrUpdate runs the inherited PageComponentsDao logic in one. getTabsPageComponents reads
 * once on the calling thread, and getPageComponents returns LiveData that reads the row again
 * whenever the table changes.
 */
package com.jalladex.persistence.data.clpcomponent;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity;
import com.jalladex.persistence.data.cms.basecms.PageComponent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import json.converters.GsonJsonConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PageComponentsDao_Impl extends PageComponentsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PageComponentsFeedEntity> __insertionAdapterOfPageComponentsFeedEntity;
    private final EntityDeletionOrUpdateAdapter<PageComponentsFeedEntity> __deletionAdapterOfPageComponentsFeedEntity;
    private final EntityDeletionOrUpdateAdapter<PageComponentsFeedEntity> __updateAdapterOfPageComponentsFeedEntity;
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    /**
     * One converter instance serves every adapter and query of this DAO, so writes and reads share
     * the same JSON form for the component list.
     */
    private final GsonJsonConverter __listTypeConverter = new GsonJsonConverter();

    public PageComponentsDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds the three columns in the order of the VALUES list; a row that clashes with an
        // existing one on a unique column is replaced rather than rejected.
        this.__insertionAdapterOfPageComponentsFeedEntity = new EntityInsertionAdapter<PageComponentsFeedEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `page_components` (`categoryId`,`plainId`,`componentList`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final PageComponentsFeedEntity value) {
                if (value.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCategoryId());
                }
                if (value.getPlainId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPlainId());
                }
                // The list is stored as a JSON text column; a null result from the converter is
                // written as SQL NULL instead of a string.
                final String _tmp = PageComponentsDao_Impl.this.__listTypeConverter.toJson(value.getPageComponents());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        // Deletes by categoryId alone, so the other fields of the passed entity are ignored; a
        // null categoryId binds NULL, which equals no row, so nothing is removed.
        this.__deletionAdapterOfPageComponentsFeedEntity = new EntityDeletionOrUpdateAdapter<PageComponentsFeedEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `page_components` WHERE `categoryId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final PageComponentsFeedEntity value) {
                if (value.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCategoryId());
                }
            }
        };
        // Rewrites every column of the row whose categoryId matches, and binding the same
        // categoryId in SET and WHERE means an update cannot move a row to another key. If no row
        // matches, nothing changes and no error is raised; OR ABORT makes a constraint violation
        // throw and undo only this statement.
        this.__updateAdapterOfPageComponentsFeedEntity = new EntityDeletionOrUpdateAdapter<PageComponentsFeedEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `page_components` SET `categoryId` = ?,`plainId` = ?,`componentList` = ? WHERE `categoryId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final PageComponentsFeedEntity value) {
                if (value.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCategoryId());
                }
                if (value.getPlainId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPlainId());
                }
                final String _tmp = PageComponentsDao_Impl.this.__listTypeConverter.toJson(value.getPageComponents());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // WHERE clause key
                if (value.getCategoryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCategoryId());
                }
            }
        };
        // Compiled once and shared; clearTable borrows it with acquire and must hand it back with
        // release.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM page_components";
                return _query;
            }
        };
    }

    /**
     * No extra converter classes are listed, because the JSON conversion goes through the
     * converter field directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final PageComponentsFeedEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfPageComponentsFeedEntity.insertAndReturnId(data);
            // Marking success before endTransaction is what commits; if the insert throws, this
            // line is skipped and endTransaction rolls the write back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final PageComponentsFeedEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the DELETE and does not pass on how many rows went, so callers cannot
            // tell whether a row existed.
            this.__deletionAdapterOfPageComponentsFeedEntity.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final PageComponentsFeedEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An entity whose categoryId has no row is skipped without any signal to the caller.
            this.__updateAdapterOfPageComponentsFeedEntity.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(final PageComponentsFeedEntity data) {
        // Runs the base implementation inside a single transaction
        this.__db.beginTransaction();
        try {
            // Writes made by the base method join this outer transaction, so they commit together
            // or are all rolled back if it throws.
            super.insertOrUpdate(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the shared pool even when the delete or commit fails.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearTable.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Removes every row, since there is no WHERE clause; observers of
                // getPageComponents then receive null on their next run.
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
    public PageComponentsFeedEntity getTabsPageComponents(final String id) {
        // The id must equal categoryId exactly. LIMIT 1 keeps a single
        // row if several match. A null id binds NULL, which matches no row, so null is returned.
        final String _sql = "SELECT * FROM page_components WHERE categoryId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.__db.assertNotSuspendingTransaction();
        PageComponentsFeedEntity _result = null;
        // false means the cursor is not copied into memory first, and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Positions are looked up by name, so reading does not rely on the column order that
            // SELECT * returns.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfPlainId = CursorUtil.getColumnIndex(_cursor, "plainId");
            final int _cursorIndexOfPageComponents = CursorUtil.getColumnIndex(_cursor, "componentList");
            // With no matching row the cursor is empty, moveToFirst is false and _result stays
            // null.
            if (_cursor.moveToFirst()) {
                // Each column is checked for NULL first so that a SQL NULL becomes a Java null
                // rather than being read as a string.
                final String _tmpCategoryId = !_cursor.isNull(_cursorIndexOfCategoryId) ? _cursor.getString(_cursorIndexOfCategoryId) : null;
                final String _tmpPlainId = !_cursor.isNull(_cursorIndexOfPlainId) ? _cursor.getString(_cursorIndexOfPlainId) : null;
                final String _tmp = !_cursor.isNull(_cursorIndexOfPageComponents) ? _cursor.getString(_cursorIndexOfPageComponents) : null;
                // The componentList column holds the JSON written by insert or update, which the
                // converter turns back into the list.
                final List<PageComponent> _tmpPageComponents = this.__listTypeConverter.parsePageComponents(_tmp);
                _result = new PageComponentsFeedEntity(_tmpCategoryId, _tmpPlainId, _tmpPageComponents);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public LiveData<PageComponentsFeedEntity> getPageComponents(final String id) {
        // The query and its id are bound once here, so the returned LiveData watches the same
        // categoryId for its whole life.
        final String _sql = "SELECT * FROM page_components WHERE categoryId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Each write to page_components through this database makes the invalidation tracker run
        // call again and post the fresh row or null; false means the query is not wrapped in a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"page_components"}, false, new Callable<PageComponentsFeedEntity>() {
            // The query is reused on every invalidation, so it is only released once this callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public PageComponentsFeedEntity call() throws Exception {
                // Unlike getTabsPageComponents, the statement is not released after reading, since
                // the next invalidation runs it again; only the cursor is closed per run.
                final Cursor _cursor = DBUtil.query(PageComponentsDao_Impl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
                    final int _cursorIndexOfPlainId = CursorUtil.getColumnIndex(_cursor, "plainId");
                    final int _cursorIndexOfPageComponents = CursorUtil.getColumnIndex(_cursor, "componentList");
                    final PageComponentsFeedEntity _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpCategoryId = !_cursor.isNull(_cursorIndexOfCategoryId) ? _cursor.getString(_cursorIndexOfCategoryId) : null;
                        final String _tmpPlainId = !_cursor.isNull(_cursorIndexOfPlainId) ? _cursor.getString(_cursorIndexOfPlainId) : null;
                        final String _tmp = !_cursor.isNull(_cursorIndexOfPageComponents) ? _cursor.getString(_cursorIndexOfPageComponents) : null;
                        final List<PageComponent> _tmpPageComponents = PageComponentsDao_Impl.this.__listTypeConverter.parsePageComponents(_tmp);
                        _result = new PageComponentsFeedEntity(_tmpCategoryId, _tmpPlainId, _tmpPageComponents);
                    } else {
                        // A missing row, including after clearTable, reaches observers as null
                        // rather than as an error.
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
