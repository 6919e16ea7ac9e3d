/*
 * Stores and reads basket records in the BasketResponse table through Room. The constructor
 * prepares three statements on the shared RoomDatabase. Two of them are binders, an INSERT OR
 * REPLACE and an UPDATE OR ABORT, that both write the same 25 columns in one fixed order; the
 * third is a parameterless DELETE of the whole table. insertBasketInfo and clearBasketInfoTable
 * each run their statement inside a transaction of their own. getGetBasketInfo returns a Flowable
 * that re-runs a SELECT whenever Room reports the table changed, and maps the first row back into
 * a BasketResponse. A single BasketItemConverter instance turns the item list into the text of the
 * Item column on write, and turns that text back into a list on read.
 */
package app.basket.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems;
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.basket.serialization.BasketItemConverter;
import io.reactivex.rxjava3.core.Flowable;

public final class BasketResponseDao extends BasketDao {
    /**
     * Every statement, every transaction and the table-change tracking behind the Flowable run
     * against this one database, so all four operations see the same data.
     */
    private final RoomDatabase __db;

    /**
     * Holds the prepared INSERT OR REPLACE. Its bind method fills placeholders 1 to 25, in the
     * order the columns are listed in createQuery.
     */
    private final EntityInsertionAdapter<BasketResponse> __insertionAdapterOfBasketResponse;

    /**
     * Both binders and the read path share this instance, so the item list is written to and read
     * from the Item column in one consistent text format.
     */
    private final BasketItemConverter __basketItemConverter = new BasketItemConverter();

    /**
     * Holds the prepared UPDATE keyed by basket_id. It binds the same 25 values as the insert,
     * plus the basket_id a second time for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<BasketResponse> __updateAdapterOfBasketResponse;

    /**
     * Holds the shared DELETE statement. Callers must pair each acquire with a release so the
     * statement can be reused on the next call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearBasketInfoTable;

    /**
     * Only creates the adapters and the shared statement. No SQL runs until one of the DAO methods
     * uses them.
     */
    public BasketResponseDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBasketResponse = new EntityInsertionAdapter<BasketResponse>(__db) {
            @Override
            protected String createQuery() {
                // Each placeholder position n takes the value bound at index n in bind below.
                // Moving a column here therefore requires moving its bind call too. The read path
                // looks up columns by name, so it does not depend on this order.
                return "INSERT OR REPLACE INTO `BasketResponse` (`basket_id`,`create_date`,`update_date`,`basket_status`,`total_trx_sal_amt_wtax`,`username`,`store_key`,`card_key`,`terminal_id`,`total_qty`,`Item`,`numOfLines`,`storeName`,`paymentReference`,`amountBurned`,`grandTotal`,`paymentStatus`,`orderTransactionId`,`isEnable`,`isForceScan`,`orderId`,`merchant_ref_num`,`transactionId`,`paymentServiceStatus`,`payment_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Maps getter to index one-to-one. For example, index 5 is the total_trx_sal_amt_wtax
            // column, filled from getTotalAmout, and index 11 is the Item column, filled from the
            // converted item list.
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final BasketResponse value) {
                // Every nullable getter is tested before binding, so a null never reaches bindString or
                // bindLong; that index takes the bindNull branch instead.
                if (value.getBasketId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBasketId());
                }
                if (value.getCreateDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreateDate());
                }
                if (value.getUpdateDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUpdateDate());
                }
                if (value.getBasketStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBasketStatus());
                }
                // The column name differs from the getter name. The value that getTotalAmout
                // returns is what lands in total_trx_sal_amt_wtax, and the read path maps it back
                // to the same constructor position.
                if (value.getTotalAmout() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTotalAmout());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserName());
                }
                if (value.getStoreKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStoreKey());
                }
                if (value.getCardKey() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCardKey());
                }
                if (value.getTerminalId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTerminalId());
                }
                // totalQty goes through bindLong, like the two flags below, while text fields use bindString.
                // The read path brings it back with getInt.
                if (value.getTotalQty() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getTotalQty());
                }

                // The whole item list becomes one string, so the list is stored in a single column
                // rather than in rows of its own. If the converter returns null, index 11 is bound
                // to NULL.
                final String _tmp = __basketItemConverter.basketItemToString(value.getItems());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                // numOfLines is stored as an integer. The read path restores it with getInt, so
                // only values inside the int range come back unchanged.
                if (value.getNumOfLines() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getNumOfLines());
                }
                if (value.getStoreName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getStoreName());
                }
                if (value.getPaymentReference() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPaymentReference());
                }
                if (value.getAmountBurned() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAmountBurned());
                }
                if (value.getGrandTotal() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getGrandTotal());
                }

                if (value.getPaymentStatus() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPaymentStatus());
                }
                if (value.getOrderTransactionId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getOrderTransactionId());
                }
                // The two flags are plain booleans with no null check, and they are stored as 1 or
                // 0. For example, isEnable true binds 1L, and the read path turns any non-zero
                // value back into true.
                stmt.bindLong(19, value.isEnable() ? 1L : 0L);
                stmt.bindLong(20, value.isForceScan() ? 1L : 0L);
                if (value.getOrderId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getOrderId());
                }

                if (value.getMerchantRefNum() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getMerchantRefNum());
                }
                if (value.getTransactionId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getTransactionId());
                }
                if (value.getPaymentServiceStatus() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPaymentServiceStatus());
                }
                if (value.getPaymentSource() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getPaymentSource());
                }
            }
        };
        // Built alongside the insert adapter with the same column set. UPDATE OR ABORT makes
        // SQLite abort the statement, rather than replace rows, if a constraint is violated.
        this.__updateAdapterOfBasketResponse = new EntityDeletionOrUpdateAdapter<BasketResponse>(__db) {
            @Override
            protected String createQuery() {
                // Has 26 placeholders: 1 to 25 set the columns in the same order as the insert,
                // and 26 is the basket_id in the WHERE clause that picks the row to change.
                return "UPDATE OR ABORT `BasketResponse` SET `basket_id` = ?,`create_date` = ?,`update_date` = ?,`basket_status` = ?,`total_trx_sal_amt_wtax` = ?,`username` = ?,`store_key` = ?,`card_key` = ?,`terminal_id` = ?,`total_qty` = ?,`Item` = ?,`numOfLines` = ?,`storeName` = ?,`paymentReference` = ?,`amountBurned` = ?,`grandTotal` = ?,`paymentStatus` = ?,`orderTransactionId` = ?,`isEnable` = ?,`isForceScan` = ?,`orderId` = ?,`merchant_ref_num` = ?,`transactionId` = ?,`paymentServiceStatus` = ?,`payment_source` = ? WHERE `basket_id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final BasketResponse value) {
                // Indices 1 to 25 mirror the insertion binder exactly. A change to one binder's
                // column order must be made in the other as well.
                if (value.getBasketId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBasketId());
                }
                if (value.getCreateDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreateDate());
                }
                if (value.getUpdateDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUpdateDate());
                }
                if (value.getBasketStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBasketStatus());
                }
                if (value.getTotalAmout() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTotalAmout());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserName());
                }
                if (value.getStoreKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStoreKey());
                }
                if (value.getCardKey() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCardKey());
                }
                if (value.getTerminalId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTerminalId());
                }
                if (value.getTotalQty() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getTotalQty());
                }
                final String _tmp = __basketItemConverter.basketItemToString(value.getItems());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                if (value.getNumOfLines() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getNumOfLines());
                }
                if (value.getStoreName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getStoreName());
                }
                if (value.getPaymentReference() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPaymentReference());
                }
                if (value.getAmountBurned() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAmountBurned());
                }
                if (value.getGrandTotal() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getGrandTotal());
                }
                if (value.getPaymentStatus() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPaymentStatus());
                }
                if (value.getOrderTransactionId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getOrderTransactionId());
                }
                // The flags are converted the same way as on insert, so that true becomes 1 and
                // false becomes 0.
                stmt.bindLong(19, value.isEnable() ? 1L : 0L);

                stmt.bindLong(20, value.isForceScan() ? 1L : 0L);
                if (value.getOrderId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getOrderId());
                }
                if (value.getMerchantRefNum() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getMerchantRefNum());
                }
                if (value.getTransactionId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getTransactionId());
                }
                if (value.getPaymentServiceStatus() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPaymentServiceStatus());
                }
                if (value.getPaymentSource() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getPaymentSource());
                }
                // Index 26 feeds WHERE `basket_id` = ?. When the id is null, NULL is bound, and in
                // SQL `basket_id = NULL` is never true, so the update matches no row.
                if (value.getBasketId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getBasketId());
                }
            }
        };
        // Takes no placeholders, so nothing needs binding before it runs. Each run removes every
        // row of BasketResponse.
        this.__preparedStmtOfClearBasketInfoTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BasketResponse";
                return _query;
            }
        };
    }

    /**
     * Reports no converter classes for the database to supply. This DAO creates its own
     * BasketItemConverter in the field initializer instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clearBasketInfoTable() {
        // Room's guard against calling this blocking method while a suspending transaction is
        // active on the database.
        __db.assertNotSuspendingTransaction();
        // Released in the outer finally, so the shared statement is returned even when
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBasketInfoTable.acquire();
        try {
            // setTransactionSuccessful is reached only after the delete has completed. If
            // executeUpdateDelete throws, endTransaction rolls the delete back.
            __db.beginTransaction();
            try {
                // Returns the number of rows removed, which this method discards. An already empty
                // table is not an error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                // Commits if the transaction was marked successful, and otherwise rolls it back.
                // It runs on every path.
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearBasketInfoTable.release(_stmt);
        }
    }

    @Override
    public Flowable<BasketResponse> getGetBasketInfo() {
        // Has no WHERE or ORDER BY, so every row matches and the row order is left to SQLite.
        final String _sql = "SELECT * FROM BasketResponse";
        // Uses zero arguments, which matches a query with no placeholders. The pooled statement is
        // kept for as long as the Flowable's callable lives.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-runs call() each time Room marks the BasketResponse table as changed, for example
        // after insertBasketInfo or clearBasketInfoTable. The false means the query does not run
        // inside a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"BasketResponse"},
                new Callable<BasketResponse>() {
                    @Override
                    protected void finalize() {
                        // Returns the pooled query only once the callable is garbage-collected.
                        // The same statement is reused on every re-run, so it cannot be released
                        // at the end of each call.
                        _statement.release();
                    }

                    @Override
                    public BasketResponse call() throws Exception {
                        // Runs a fresh query on each emission. The cursor opened here is closed in
                        // the finally below, whatever happens during mapping.
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            // Indices are resolved by name, so the position of a column in SELECT
                            // * does not matter. If a named column is missing, this throws instead
                            // of reading the wrong field.
                            final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_id");
                            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                            final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
                            final int _cursorIndexOfBasketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_status");
                            final int _cursorIndexOfTotalTrxSalAmtWtax = CursorUtil.getColumnIndexOrThrow(_cursor, "total_trx_sal_amt_wtax");
                            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                            final int _cursorIndexOfStoreKey = CursorUtil.getColumnIndexOrThrow(_cursor, "store_key");
                            final int _cursorIndexOfCardKey = CursorUtil.getColumnIndexOrThrow(_cursor, "card_key");
                            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "terminal_id");
                            final int _cursorIndexOfTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "total_qty");
                            // The Item column holds the converter's string form of the item list.
                            // It is read as text below and decoded after the null check.
                            final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(_cursor, "Item");
                            final int _cursorIndexOfNumOfLines = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "numOfLines");
                            final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                            final int _cursorIndexOfPaymentReference = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "paymentReference");
                            final int _cursorIndexOfAmountBurned = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "amountBurned");
                            final int _cursorIndexOfGrandTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "grandTotal");

                            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "paymentStatus");
                            final int _cursorIndexOfOrderTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "orderTransactionId");
                            // The two flag columns are read later without a null check, unlike the
                            // nullable text and integer columns.
                            final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");

                            final int _cursorIndexOfIsForceScan = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "isForceScan");
                            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");

                            final int _cursorIndexOfMerchantRefNum = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "merchant_ref_num");
                            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "transactionId");
                            final int _cursorIndexOfPaymentServiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "paymentServiceStatus");
                            final int _cursorIndexOfPaymentSource = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "payment_source");
                            final BasketResponse _result;
                            // Only the first row is mapped, and any further rows are ignored. If
                            // the table is empty, the result is null, and RxRoom wraps the
                            // callable in a Maybe, so that run emits nothing.
                            if (_cursor.moveToFirst()) {
                                final String _tmpBasketId;
                                if (_cursor.isNull(_cursorIndexOfBasketId)) {
                                    _tmpBasketId = null;
                                } else {
                                    _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
                                }
                                final String _tmpCreateDate;
                                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                                    _tmpCreateDate = null;
                                } else {
                                    _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                                }
                                final String _tmpUpdateDate;
                                if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                                    _tmpUpdateDate = null;
                                } else {
                                    _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                                }
                                final String _tmpBasketStatus;
                                if (_cursor.isNull(_cursorIndexOfBasketStatus)) {
                                    _tmpBasketStatus = null;
                                } else {
                                    _tmpBasketStatus = _cursor.getString(_cursorIndexOfBasketStatus);
                                }
                                final String _tmpTotalAmout;
                                // The column total_trx_sal_amt_wtax feeds the value named
                                // TotalAmout. This mirrors index 5 of the binders.
                                if (_cursor.isNull(_cursorIndexOfTotalTrxSalAmtWtax)) {
                                    _tmpTotalAmout = null;
                                } else {
                                    _tmpTotalAmout = _cursor.getString(_cursorIndexOfTotalTrxSalAmtWtax);
                                }
                                final String _tmpUserName;
                                if (_cursor.isNull(_cursorIndexOfUserName)) {
                                    _tmpUserName = null;
                                } else {
                                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                                }
                                final String _tmpStoreKey;
                                if (_cursor.isNull(_cursorIndexOfStoreKey)) {
                                    _tmpStoreKey = null;
                                } else {
                                    _tmpStoreKey = _cursor.getString(_cursorIndexOfStoreKey);
                                }
                                final String _tmpCardKey;
                                if (_cursor.isNull(_cursorIndexOfCardKey)) {
                                    _tmpCardKey = null;
                                } else {
                                    _tmpCardKey = _cursor.getString(_cursorIndexOfCardKey);
                                }
                                final String _tmpTerminalId;
                                if (_cursor.isNull(_cursorIndexOfTerminalId)) {
                                    _tmpTerminalId = null;
                                } else {
                                    _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                                }
                                // The null check comes before getInt so that a NULL total_qty
                                // stays null instead of becoming 0.
                                final Integer _tmpTotalQty;
                                if (_cursor.isNull(_cursorIndexOfTotalQty)) {
                                    _tmpTotalQty = null;
                                } else {
                                    _tmpTotalQty = _cursor.getInt(_cursorIndexOfTotalQty);
                                }
                                // The raw text is kept separately so that the converter receives
                                // either the stored string or null.
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfItem)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfItem);
                                }
                                final List<BasketItems> _tmpItems;
                                // A NULL Item column reaches the converter as null. What list
                                // comes back in that case is decided by the converter.
                                _tmpItems = __basketItemConverter.stringToBasketItem(_tmp);
                                final Integer _tmpNumOfLines;
                                if (_cursor.isNull(_cursorIndexOfNumOfLines)) {
                                    _tmpNumOfLines = null;
                                } else {
                                    _tmpNumOfLines = _cursor.getInt(_cursorIndexOfNumOfLines);
                                }
                                final String _tmpStoreName;
                                if (_cursor.isNull(_cursorIndexOfStoreName)) {
                                    _tmpStoreName = null;
                                } else {
                                    _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
                                }
                                final String _tmpPaymentReference;
                                if (_cursor.isNull(_cursorIndexOfPaymentReference)) {
                                    _tmpPaymentReference = null;
                                } else {
                                    _tmpPaymentReference = _cursor.getString(_cursorIndexOfPaymentReference);
                                }
                                final String _tmpAmountBurned;
                                if (_cursor.isNull(_cursorIndexOfAmountBurned)) {
                                    _tmpAmountBurned = null;
                                } else {
                                    _tmpAmountBurned = _cursor.getString(_cursorIndexOfAmountBurned);
                                }
                                final String _tmpGrandTotal;
                                if (_cursor.isNull(_cursorIndexOfGrandTotal)) {
                                    _tmpGrandTotal = null;
                                } else {
                                    _tmpGrandTotal = _cursor.getString(_cursorIndexOfGrandTotal);
                                }
                                final String _tmpPaymentStatus;
                                if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                                    _tmpPaymentStatus = null;
                                } else {
                                    _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
                                }
                                final String _tmpOrderTransactionId;
                                if (_cursor.isNull(_cursorIndexOfOrderTransactionId)) {
                                    _tmpOrderTransactionId = null;
                                } else {
                                    _tmpOrderTransactionId = _cursor.getString(_cursorIndexOfOrderTransactionId);
                                }
                                // Any non-zero integer counts as true. For example, a stored 1
                                // gives true and a stored 0 gives false.
                                final boolean _tmpIsEnable;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnable);
                                _tmpIsEnable = _tmp_2 != 0;
                                final boolean _tmpIsForceScan;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsForceScan);
                                _tmpIsForceScan = _tmp_3 != 0;
                                final String _tmpOrderId;
                                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                                    _tmpOrderId = null;
                                } else {
                                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                                }
                                final String _tmpMerchantRefNum;
                                if (_cursor.isNull(_cursorIndexOfMerchantRefNum)) {
                                    _tmpMerchantRefNum = null;
                                } else {
                                    _tmpMerchantRefNum = _cursor.getString(_cursorIndexOfMerchantRefNum);
                                }
                                final String _tmpTransactionId;
                                if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                                    _tmpTransactionId = null;
                                } else {
                                    _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                                }
                                final String _tmpPaymentServiceStatus;
                                if (_cursor.isNull(_cursorIndexOfPaymentServiceStatus)) {
                                    _tmpPaymentServiceStatus = null;
                                } else {
                                    _tmpPaymentServiceStatus = _cursor.getString(_cursorIndexOfPaymentServiceStatus);
                                }
                                final String _tmpPaymentSource;
                                if (_cursor.isNull(_cursorIndexOfPaymentSource)) {
                                    _tmpPaymentSource = null;
                                } else {
                                    _tmpPaymentSource = _cursor.getString(_cursorIndexOfPaymentSource);
                                }
                                // The arguments follow BasketResponse's constructor order, which
                                // matches the binder order: basket id first and payment source
                                // last.
                                _result = new BasketResponse(_tmpBasketId, _tmpCreateDate, _tmpUpdateDate, _tmpBasketStatus, _tmpTotalAmout, _tmpUserName, _tmpStoreKey, _tmpCardKey, _tmpTerminalId, _tmpTotalQty, _tmpItems, _tmpNumOfLines, _tmpStoreName, _tmpPaymentReference, _tmpAmountBurned, _tmpGrandTotal, _tmpPaymentStatus, _tmpOrderTransactionId, _tmpIsEnable, _tmpIsForceScan, _tmpOrderId, _tmpMerchantRefNum, _tmpTransactionId, _tmpPaymentServiceStatus, _tmpPaymentSource);
                            } else {
                                // Reached only when the table has no rows.
                                _result = null;
                            }
                            return _result;
                        } finally {
                            // The cursor is closed on every run, while the pooled statement stays
                            // open for the next change notification.
                            _cursor.close();
                        }
                    }
                });
    }

    @Override
    public Long insertBasketInfo(final BasketResponse basketResponse) {
        // Applies Room's same guard against running this blocking call inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds all 25 columns and returns the row id of the new row. Under OR REPLACE, an
            // existing row that conflicts on a unique column is deleted first and the new row
            // takes its place.
            final Long _result = __insertionAdapterOfBasketResponse.insertAndReturnId(basketResponse);
            // Marks the transaction for commit only after the insert has succeeded. If the insert
            // throws, this line is skipped and endTransaction rolls the change back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs even when the insert throws, so the transaction is always closed.
            __db.endTransaction();
        }
    }


}
