/*
 * Stores and reads category entries in the categories table of a RoomDatabase. Each row is keyed
 * by uniqueId and holds a title, a linkUrl and a list of CmsCategories saved as JSON. Write
 * statements are built once in the constructor and run inside their own transactions, while
 * insertOrUpdate wraps the inherited CategoriesDao logic in a single transaction. getData is the
 * one read and returns a single row, or null, on the calling thread.
 */
package com.jalladex.persistence.data.cms.categories;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalladex.persistence.data.cms.basecms.CmsCategories;
import com.jalladex.persistence.data.cms.categories.feed.CategoriesEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import json.converters.GsonJsonConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoriesDao_Impl extends CategoriesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CategoriesEntity> __insertionAdapterOfCategoriesEntity;
    private final EntityDeletionOrUpdateAdapter<CategoriesEntity> __deletionAdapterOfCategoriesEntity;
    private final EntityDeletionOrUpdateAdapter<CategoriesEntity> __updateAdapterOfCategoriesEntity;
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    /**
     * One converter handles both directions, so JSON written by the adapters is what getData
     * parses back.
     */
    private final GsonJsonConverter __listTypeConverter = new GsonJsonConverter();

    public CategoriesDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds the four columns in VALUES order; a clash on a unique column replaces the existing
        // row instead of failing.
        this.__insertionAdapterOfCategoriesEntity = new EntityInsertionAdapter<CategoriesEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `categories` (`uniqueId`,`title`,`linkUrl`,`categoriesList`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CategoriesEntity value) {
                if (value.getUniqueId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUniqueId());
                }
                // title and linkUrl are nullable; a null value is stored as SQL NULL.
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getLinkUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLinkUrl());
                }
                // The list goes into one text column as JSON, or NULL if the converter gives null.
                final String _tmp = CategoriesDao_Impl.this.__listTypeConverter.toJson(value.getCategoriesList());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
            }
        };
        // Matches only on uniqueId, ignoring title, linkUrl and the list; a null uniqueId deletes
        // nothing, since NULL equals no value in SQL.
        this.__deletionAdapterOfCategoriesEntity = new EntityDeletionOrUpdateAdapter<CategoriesEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `categories` WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CategoriesEntity value) {
                if (value.getUniqueId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUniqueId());
                }
            }
        };
        // Rewrites all four columns of the row with the same uniqueId; because the key is bound in
        // both SET and WHERE, it stays unchanged. No match means no change and no error, while a
        // constraint violation aborts this statement with an exception.
        this.__updateAdapterOfCategoriesEntity = new EntityDeletionOrUpdateAdapter<CategoriesEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `categories` SET `uniqueId` = ?,`title` = ?,`linkUrl` = ?,`categoriesList` = ? WHERE `uniqueId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CategoriesEntity value) {
                if (value.getUniqueId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUniqueId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getLinkUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLinkUrl());
                }
                final String _tmp = CategoriesDao_Impl.this.__listTypeConverter.toJson(value.getCategoriesList());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // WHERE clause key
                if (value.getUniqueId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUniqueId());
                }
            }
        };
        // Reused compiled statement; clearTable must release it after each acquire.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM categories";
                return _query;
            }
        };
    }

    /**
     * The empty list means no extra converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final CategoriesEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfCategoriesEntity.insertAndReturnId(data);
            // Committing depends on this call; an exception in the insert skips it, and
            // endTransaction then rolls back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final CategoriesEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Whether a row was actually removed is not reported to the caller.
            this.__deletionAdapterOfCategoriesEntity.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final CategoriesEntity data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A uniqueId with no stored row leaves the table as it was, without an exception.
            this.__updateAdapterOfCategoriesEntity.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(final CategoriesEntity data) {
        // Runs the base implementation inside a single transaction
        this.__db.beginTransaction();
        try {
            // Writes from the base method share this transaction, so a failure partway leaves no
            // partial change.
            super.insertOrUpdate(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        this.__db.assertNotSuspendingTransaction();
        // Released in the outer finally, so the shared statement is returned even if the delete or
        // commit throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearTable.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Deletes every row in categories, since the statement has no WHERE clause.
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
    public CategoriesEntity getData(final String id) {
        // The id must match exactly. LIMIT 1 keeps one match.
        // A null id matches no row, giving null.
        final String _sql = "SELECT * FROM categories WHERE uniqueId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.__db.assertNotSuspendingTransaction();
        CategoriesEntity _result = null;
        // The cursor is not copied first, and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Looking columns up by name keeps reads correct whatever order SELECT * yields.
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndex(_cursor, "linkUrl");
            final int _cursorIndexOfCategoriesList = CursorUtil.getColumnIndex(_cursor, "categoriesList");
            // An empty result leaves _result null, which the method returns as is.
            if (_cursor.moveToFirst()) {
                final String _tmpUniqueId = !_cursor.isNull(_cursorIndexOfUniqueId) ? _cursor.getString(_cursorIndexOfUniqueId) : null;
                final String _tmpTitle = !_cursor.isNull(_cursorIndexOfTitle) ? _cursor.getString(_cursorIndexOfTitle) : null;
                final String _tmpLinkUrl = !_cursor.isNull(_cursorIndexOfLinkUrl) ? _cursor.getString(_cursorIndexOfLinkUrl) : null;
                final String _tmp = !_cursor.isNull(_cursorIndexOfCategoriesList) ? _cursor.getString(_cursorIndexOfCategoriesList) : null;
                // Parses the stored JSON back into the list; the text passed in is null when the
                // column was NULL.
                final List<CmsCategories> _tmpCategoriesList = this.__listTypeConverter.parseCmsCategories(_tmp);
                _result = new CategoriesEntity(_tmpUniqueId, _tmpTitle, _tmpLinkUrl, _tmpCategoriesList);
            }
        } finally {
            _cursor.close();
            // The pooled query is released only after the cursor is closed, since the cursor was
            // produced from it.
            _statement.release();
        }
        return _result;
    }
}
