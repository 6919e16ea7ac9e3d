/*
 * Provides Room data access for the user table and its two columns, user_name and last_sync_date.
 * The constructor builds three statement adapters once on the shared database, one each for
 * insert, delete and update. The write methods run these adapters inside a transaction on that
 * same database. Reads use a fresh RoomSQLiteQuery each time: getAllUsers returns a Flowable that
 * runs its query again when the user table changes, and findUserByName returns a Single for the
 * first match. Each row is mapped field by field into a UserEntity, and SQL NULL stays null.
 */
package com.jalladex.persistence.data.user;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl extends UserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

    private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

    private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

    public UserDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // Because of INSERT OR REPLACE, a row that clashes on a unique constraint is replaced
        // instead of failing. Parameter 1 gets the user name and parameter 2 gets the last sync
        // date, and a null value is bound as SQL NULL.
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `user` (`user_name`,`last_sync_date`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
                if (entity.Username == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.Username);
                }
                if (entity.getLastSyncDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLastSyncDate());
                }
            }
        };
        this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `user` WHERE `user_name` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
                if (entity.Username == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.Username);
                }
            }
        };
        // The user name is bound twice, at parameters 1 and 3, so the row is matched by the
        // entity's current name. UPDATE OR ABORT cancels this statement if it breaks a constraint.
        this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `user` SET `user_name` = ?,`last_sync_date` = ? WHERE `user_name` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
                if (entity.Username == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.Username);
                }
                if (entity.getLastSyncDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLastSyncDate());
                }
                if (entity.Username == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.Username);
                }
            }
        };
    }

    @Override
    public Flowable<List<UserEntity>> getAllUsers() {
        // The query takes no parameters. The Flowable watches the "user" table and calls call()
        // again after each change to it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        return RxRoom.createFlowable(this.__db, false, new String[] {"user"}, new Callable<List<UserEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<UserEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
                    // The list is sized from the row count, so it doesn't need to grow while rows
                    // are added.
                    final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UserEntity _item;
                        _item = new UserEntity();
                        // The null check keeps a SQL NULL as a Java null instead of reading it
                        // through getString.
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _item.Username = null;
                        } else {
                            _item.Username = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpLastSyncDate;
                        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
                            _tmpLastSyncDate = null;
                        } else {
                            _tmpLastSyncDate = _cursor.getString(_cursorIndexOfLastSyncDate);
                        }
                        _item.setLastSyncDate(_tmpLastSyncDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<UserEntity> findUserByName(final String userName) {
        // LIKE matches ASCII letters without regard to case in SQLite by default, and any % or _
        // in userName acts as a wildcard. Example: "ann" matches a stored "ANN". LIMIT 1 keeps
        // only the first match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE user_name LIKE ? LIMIT 1", 1);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        return RxRoom.createSingle(new Callable<UserEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public UserEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
                    final UserEntity _result;
                    if(_cursor.moveToFirst()) {
                        _result = new UserEntity();
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _result.Username = null;
                        } else {
                            _result.Username = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpLastSyncDate;
                        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
                            _tmpLastSyncDate = null;
                        } else {
                            _tmpLastSyncDate = _cursor.getString(_cursorIndexOfLastSyncDate);
                        }
                        _result.setLastSyncDate(_tmpLastSyncDate);
                    } else {
                        _result = null;
                    }
                    // If no row matches, the Single fails with EmptyResultSetException instead of
                    // emitting null, since RxJava doesn't allow null values.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Long insertUser(final UserEntity mUser) {
        // The write runs inside a transaction. endTransaction in the finally block commits only if
        // setTransactionSuccessful was reached; an exception from the adapter rolls the write
        // back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted row.
            final Long _result = __insertionAdapterOfUserEntity.insertAndReturnId(mUser);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteUser(final UserEntity mUser) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows deleted, which is 0 when no row has that user
            // name.
            _total += __deletionAdapterOfUserEntity.handle(mUser);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateUser(final UserEntity... mUser) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple adds up the rows changed across the whole array. Example: two
            // entities that each match one row give 2, and an empty array gives 0. If one update
            // fails, the shared transaction undoes the earlier ones.
            _total += __updateAdapterOfUserEntity.handleMultiple(mUser);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * This DAO needs no type converters, because both columns are plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
