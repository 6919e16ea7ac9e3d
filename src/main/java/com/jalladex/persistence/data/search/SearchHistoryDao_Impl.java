/*
 * Keeps search history in the searchHistory table of a Room database. It inserts, deletes and
 * updates single entities, deletes in bulk by tab, and offers two Flowable queries that re-run
 * whenever the table changes. Write methods run on the calling thread, each inside its own
 * transaction, and must not be called during a suspending Room transaction. The entity's id is the
 * key for delete and update. name is read and written as a field, while the other columns go
 * through getters and setters.
 */
package com.jalladex.persistence.data.search;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchHistoryDao_Impl extends SearchHistoryDao {
    private final RoomDatabase __db;

    /**
     * Uses INSERT OR REPLACE, so a row that conflicts on a key or unique constraint is replaced
     * rather than rejected.
     */
    private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

    /**
     * Deletes by id only; every other field of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __deletionAdapterOfSearchHistoryEntity;

    private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __updateAdapterOfSearchHistoryEntity;

    private final SharedSQLiteStatement __preparedStmtOfClearDb;

    public SearchHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
            @Override
            protected String createQuery() {
                // Placeholders follow this column order, and bind fills 1 to 5 in the same order,
                // with null values bound as SQL NULL.
                return "INSERT OR REPLACE INTO `searchHistory` (`id`,`name`,`lang`,`timeStamp`,`tabId`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchHistoryEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // id is an Integer, bound as a long.
                    statement.bindLong(1, value.getId());
                }
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLanguage());
                }
                if (value.getTimeStamp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTimeStamp());
                }
                if (value.getTabId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTabId());
                }
            }
        };
        this.__deletionAdapterOfSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
            @Override
            protected String createQuery() {
                // With a null id, bindNull makes the WHERE clause compare with NULL, which matches
                // no row, so the delete count is 0.
                return "DELETE FROM `searchHistory` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchHistoryEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
            @Override
            protected String createQuery() {
                // Six placeholders: five for the SET list and a sixth for the WHERE clause, both
                // filled from the same id, so the row's id is rewritten to itself. OR ABORT makes
                // a constraint violation fail the statement and throw.
                return "UPDATE OR ABORT `searchHistory` SET `id` = ?,`name` = ?,`lang` = ?,`timeStamp` = ?,`tabId` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchHistoryEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLanguage());
                }
                if (value.getTimeStamp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTimeStamp());
                }
                if (value.getTabId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTabId());
                }
                // Placeholder 6 selects the row to update; a null id here matches no row, so
                // nothing is updated.
                if (value.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getId());
                }
            }
        };
        this.__preparedStmtOfClearDb = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // tabId is bound to both placeholders. A null tabId makes "? IS NULL" true for
                // every row, so the whole table is cleared. Otherwise rows whose tabId matches the
                // LIKE pattern are deleted: "%" acts as a wildcard, and ASCII letters match
                // regardless of case under SQLite's default LIKE.
                final String _query = "DELETE FROM searchHistory WHERE tabId LIKE ? OR ? IS NULL";
                return _query;
            }
        };
    }

    @Override
    public Long insertSearchValue(final SearchHistoryEntity historyData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the rowid of the inserted row. The value is returned only
            // after setTransactionSuccessful, and the commit happens in the finally block.
            final Long _result = __insertionAdapterOfSearchHistoryEntity.insertAndReturnId(historyData);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteSearchValue(final SearchHistoryEntity historyData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows removed, 0 when no row has that id.
            _total += __deletionAdapterOfSearchHistoryEntity.handle(historyData);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateSearchValue(final SearchHistoryEntity... historyData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple updates each entity in turn and sums the changed rows. For example,
            // three entities of which one has no stored row give 2, and an empty array gives 0.
            // All updates share this transaction, so if one throws, none is kept.
            _total += __updateAdapterOfSearchHistoryEntity.handleMultiple(historyData);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearDb(final String tabId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDb.acquire();
        int _argIndex = 1;
        if (tabId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tabId);
        }
        _argIndex = 2;
        // The same tabId is bound a second time for the "? IS NULL" test.
        if (tabId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tabId);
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
            // Runs even if the delete throws, so the shared statement can be acquired again.
            __preparedStmtOfClearDb.release(_stmt);
        }
    }

    @Override
    public Flowable<List<SearchHistoryEntity>> searchHistoryListByLanguage(final String language,
            final String tabId) {
        // language goes to LIKE, so it can carry "%" wildcards; a null language makes LIKE yield
        // NULL, and no rows are returned. The tab filter is skipped when tabId is null. timeStamp
        // is a text column, so DESC sorts it as text. At most ten rows are returned.
        final String _sql = "SELECT * FROM searchHistory WHERE lang LIKE ?  AND (? IS NULL OR tabId = ?) ORDER BY timeStamp DESC LIMIT 10";
        // 3 is the placeholder count. The values are bound here once and reused on every rerun of
        // the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        _argIndex = 2;
        if (tabId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tabId);
        }
        _argIndex = 3;
        if (tabId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tabId);
        }
        // false means no surrounding transaction. Listing searchHistory makes any write through
        // this class trigger a rerun and a new list from the Flowable.
        return RxRoom.createFlowable(__db, false, new String[]{"searchHistory"}, new Callable<List<SearchHistoryEntity>>() {
            @Override
            public List<SearchHistoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "lang");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndex(_cursor, "timeStamp");
                    final int _cursorIndexOfTabId = CursorUtil.getColumnIndex(_cursor, "tabId");
                    final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SearchHistoryEntity _item;
                        // Each row gets a fresh entity, filled column by column; a NULL column
                        // becomes null through the isNull checks.
                        _item = new SearchHistoryEntity();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            // id is read with getInt and boxed into an Integer.
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpLanguage;
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        }
                        _item.setLanguage(_tmpLanguage);
                        final String _tmpTimeStamp;
                        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                            _tmpTimeStamp = null;
                        } else {
                            _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                        }
                        _item.setTimeStamp(_tmpTimeStamp);
                        final String _tmpTabId;
                        if (_cursor.isNull(_cursorIndexOfTabId)) {
                            _tmpTabId = null;
                        } else {
                            _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
                        }
                        _item.setTabId(_tmpTabId);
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

    @Override
    public Flowable<List<SearchHistoryEntity>> getAllSearchHistoryList() {
        // Only name is selected and there is no ORDER BY, so which ten rows come back depends on
        // SQLite.
        final String _sql = "SELECT name FROM searchHistory LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"searchHistory"}, new Callable<List<SearchHistoryEntity>>() {
            @Override
            public List<SearchHistoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SearchHistoryEntity _item;
                        _item = new SearchHistoryEntity();
                        // The cursor has a single column, so name is read at index 0. id,
                        // language, timeStamp and tabId keep whatever the no-argument constructor
                        // gives them.
                        if (_cursor.isNull(0)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(0);
                        }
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
     * Empty, because every column maps to Integer or String and no type converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
