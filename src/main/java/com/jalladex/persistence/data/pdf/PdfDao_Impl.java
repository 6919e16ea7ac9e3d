/*
 * Stores PDF entries in the pdf table and serves them as Rx streams. One static bindPdf fills the
 * eleven columns in the order that the insert and update SQL share. readPdf turns a cursor row
 * back into a PdfEntity for both getAllPdfs and findUserByName. Each write commits only if its
 * statement finishes without throwing. The Flowables query again whenever Room sees the pdf table
 * change, so clearTable, insertPdf, deletePdf and updatePdf all make them emit, while the Single
 * answers once.
 */
package com.jalladex.persistence.data.pdf;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

/**
 * Room DAO for the `pdf` table, keyed by name.
 */
public final class PdfDao_Impl extends PdfDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PdfEntity> __insertionAdapterOfPdfEntity;

    private final EntityDeletionOrUpdateAdapter<PdfEntity> __deletionAdapterOfPdfEntity;

    private final EntityDeletionOrUpdateAdapter<PdfEntity> __updateAdapterOfPdfEntity;

    /**
     * Compiled once and reused by clearTable through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    public PdfDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPdfEntity = new EntityInsertionAdapter<PdfEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // With OR ABORT, a name that is already stored makes the insert throw, and the
                // transaction in insertPdf then ends unmarked and rolls back.
                return "INSERT OR ABORT INTO `pdf` (`name`,`caption`,`type`,`thumbnailImage`,`file`,`fileSize`,`order`,`subtitle`,`startDate`,`expiryDate`,`countryStoreID`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PdfEntity value) {
                bindPdf(stmt, value);
            }
        };
        this.__deletionAdapterOfPdfEntity = new EntityDeletionOrUpdateAdapter<PdfEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `pdf` WHERE `name` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PdfEntity value) {
                stmt.bindString(1, value.getName());
            }
        };
        this.__updateAdapterOfPdfEntity = new EntityDeletionOrUpdateAdapter<PdfEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // With OR IGNORE, a row whose new values break a constraint is skipped instead of
                // failing the call, so the count from updatePdf can be lower than the number of
                // entities passed.
                return "UPDATE OR IGNORE `pdf` SET `name` = ?,`caption` = ?,`type` = ?,`thumbnailImage` = ?,`file` = ?,`fileSize` = ?,`order` = ?,`subtitle` = ?,`startDate` = ?,`expiryDate` = ?,`countryStoreID` = ? WHERE `name` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PdfEntity value) {
                bindPdf(stmt, value);
                // Slot 12 is the WHERE key; slots 1 to 11 follow the SET list that bindPdf fills.
                stmt.bindString(12, value.getName());
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM pdf";
            }
        };
    }

    /**
     * Maps a null value to SQL NULL, since the statement's own bindString does not take null.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Same null-to-NULL mapping for the nullable Long columns startDate and expiryDate.
     */
    private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    /**
     * Slot numbers follow the column order of both the INSERT list and the UPDATE SET list, so
     * reordering either query needs the same change here. name is the key and is bound without a
     * null check; order goes straight to bindLong.
     */
    private static void bindPdf(SupportSQLiteStatement stmt, PdfEntity value) {
        stmt.bindString(1, value.getName());
        bindString(stmt, 2, value.getCaption());
        bindString(stmt, 3, value.getType());
        bindString(stmt, 4, value.getThumbnailImage());
        bindString(stmt, 5, value.getFile());
        bindString(stmt, 6, value.getFileSize());
        stmt.bindLong(7, value.getOrder());
        bindString(stmt, 8, value.getSubtitle());
        bindLong(stmt, 9, value.getStartDate());
        bindLong(stmt, 10, value.getExpiryDate());
        bindString(stmt, 11, value.getCountryStoreID());
    }

    /**
     * Looks up each column index by name on every row and throws if a column is missing. name and
     * order are read directly; the other columns go through the null-aware readers.
     */
    private static PdfEntity readPdf(Cursor cursor) {
        final PdfEntity item = new PdfEntity();
        item.setName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")));
        item.setCaption(readString(cursor, "caption"));
        item.setType(readString(cursor, "type"));
        item.setThumbnailImage(readString(cursor, "thumbnailImage"));
        item.setFile(readString(cursor, "file"));
        item.setFileSize(readString(cursor, "fileSize"));
        item.setOrder(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")));
        item.setSubtitle(readString(cursor, "subtitle"));
        item.setStartDate(readLong(cursor, "startDate"));
        item.setExpiryDate(readLong(cursor, "expiryDate"));
        item.setCountryStoreID(readString(cursor, "countryStoreID"));
        return item;
    }

    private static String readString(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long readLong(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flowable<List<PdfEntity>> getAllPdfs() {
        // The query takes no arguments, so nothing is bound and the same statement serves every
        // re-run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdf", 0);
        return RxRoom.createFlowable(__db, false, new String[]{"pdf"}, new Callable<List<PdfEntity>>() {
            @Override
            public List<PdfEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized to the row count up front; an empty table gives an empty list, not
                    // null.
                    final List<PdfEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readPdf(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        // Borrows the compiled statement for this call and hands it back in the outer finally,
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
            __db.beginTransaction();
            try {
                // Removes every row, so the Flowables on pdf next emit empty lists.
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
    public int deletePdf(final PdfEntity pdf) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches by name only, so the other fields of the argument are ignored; the result is
            // 0 when no row has that name.
            final int _total = __deletionAdapterOfPdfEntity.handle(pdf);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<PdfEntity> findUserByName(final String name) {
        // LIKE treats the name as a pattern: % and _ act as wildcards, and SQLite compares ASCII
        // letters without regard to case. LIMIT 1 then returns the first of possibly several
        // matches that SQLite yields.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdf WHERE name LIKE ? LIMIT 1", 1);
        _statement.bindString(1, name);
        // createSingle runs the query once per subscription and does not follow later changes to
        // the table.
        return RxRoom.createSingle(new Callable<PdfEntity>() {
            @Override
            public PdfEntity call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        return readPdf(_cursor);
                    }
                    // An empty result becomes an error on the Single rather than a null item,
                    // since a Single cannot emit null.
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<String>> getAllTypes() {
        // Each type appears once, sorted, and SQLite puts NULL first, so stored types b, a, b and
        // one NULL give [null, a, b].
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT type FROM pdf ORDER BY type", 0);
        return RxRoom.createFlowable(__db, false, new String[]{"pdf"}, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is the only column this query selects.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Long insertPdf(final PdfEntity pdf) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the new row's rowid, which insertPdf returns boxed as a
            // Long.
            final long _result = __insertionAdapterOfPdfEntity.insertAndReturnId(pdf);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updatePdf(final PdfEntity... pdf) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per entity and adds up the changed rows; with no
            // arguments it returns 0.
            final int _total = __updateAdapterOfPdfEntity.handleMultiple(pdf);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
