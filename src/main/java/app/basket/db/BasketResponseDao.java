package app.basket.db;

import android.database.Cursor;

import androidx.room.f0_2;
import androidx.room.j_2;
import androidx.room.k_2;
import androidx.room.w_2;
import androidx.room.z_2;

import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems;
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.basket.serialization.BasketItemConverter;
import app.util3.a_2;
import app.util3.b_2;
import n8.e_2;

/**
 * Reads and writes the BasketResponse table, which has 25 columns. Values are matched by position,
 * so adding or reordering a column means changing both SQL strings, both bind methods, the cursor
 * reads and the BasketResponse constructor call together.
 */
public final class BasketResponseDao extends BasketDao {
    private final w_2 __db;

    private final k_2<BasketResponse> __insertionAdapterOfBasketResponse;

    /**
     * One converter instance serves insert, update and read, so the Item column always holds this
     * converter's string form of the item list.
     */
    private final BasketItemConverter __basketItemConverter = new BasketItemConverter();

    private final j_2<BasketResponse> __updateAdapterOfBasketResponse;

    private final f0_2 __preparedStmtOfClearBasketInfoTable;

    /**
     * All three statement helpers are built once here against the same database handle and reused
     * on every call.
     */
    public BasketResponseDao(final w_2 __db) {
        this.__db = __db;
        // Inserts replace on conflict, so insertBasketInfo overwrites an existing row with the
        // same unique key instead of failing.
        this.__insertionAdapterOfBasketResponse = new k_2<BasketResponse>(__db) {
            @Override
            protected String createQuery() {
                // The 25 placeholders map one to one, in order, onto the column list; bind below
                // fills them by that position.
                return "INSERT OR REPLACE INTO `BasketResponse` (`basket_id`,`create_date`,`update_date`,`basket_status`,`total_trx_sal_amt_wtax`,`username`,`store_key`,`card_key`,`terminal_id`,`total_qty`,`Item`,`numOfLines`,`storeName`,`paymentReference`,`amountBurned`,`grandTotal`,`paymentStatus`,`orderTransactionId`,`isEnable`,`isForceScan`,`orderId`,`merchant_ref_num`,`transactionId`,`paymentServiceStatus`,`payment_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final q8.k_2 stmt, final BasketResponse value) {
                // Every nullable getter is tested before binding, so a null never reaches v0 or
                // D0; that index takes the Q0 branch instead.
                if (value.getBasketId() == null) {
                    stmt.Q0(1);
                } else {
                    stmt.v0(1, value.getBasketId());
                }
                if (value.getCreateDate() == null) {
                    stmt.Q0(2);
                } else {
                    stmt.v0(2, value.getCreateDate());
                }
                if (value.getUpdateDate() == null) {
                    stmt.Q0(3);
                } else {
                    stmt.v0(3, value.getUpdateDate());
                }
                if (value.getBasketStatus() == null) {
                    stmt.Q0(4);
                } else {
                    stmt.v0(4, value.getBasketStatus());
                }
                // getTotalAmout feeds the total_trx_sal_amt_wtax column, so the field name and the
                // column name differ.
                if (value.getTotalAmout() == null) {
                    stmt.Q0(5);
                } else {
                    stmt.v0(5, value.getTotalAmout());
                }
                if (value.getUserName() == null) {
                    stmt.Q0(6);
                } else {
                    stmt.v0(6, value.getUserName());
                }
                if (value.getStoreKey() == null) {
                    stmt.Q0(7);
                } else {
                    stmt.v0(7, value.getStoreKey());
                }
                if (value.getCardKey() == null) {
                    stmt.Q0(8);
                } else {
                    stmt.v0(8, value.getCardKey());
                }
                if (value.getTerminalId() == null) {
                    stmt.Q0(9);
                } else {
                    stmt.v0(9, value.getTerminalId());
                }
                // totalQty goes through D0, like the two flags below, while text fields use v0.
                // The read path brings it back with getInt.
                if (value.getTotalQty() == null) {
                    stmt.Q0(10);
                } else {
                    stmt.D0(10, value.getTotalQty());
                }

                // The null test is on the converter's output, not on getItems(), so what a null
                // list stores depends on basketItemToString.
                final String _tmp = __basketItemConverter.basketItemToString(value.getItems());
                if (_tmp == null) {
                    stmt.Q0(11);
                } else {
                    stmt.v0(11, _tmp);
                }
                if (value.getNumOfLines() == null) {
                    stmt.Q0(12);
                } else {
                    stmt.D0(12, value.getNumOfLines());
                }
                if (value.getStoreName() == null) {
                    stmt.Q0(13);
                } else {
                    stmt.v0(13, value.getStoreName());
                }
                if (value.getPaymentReference() == null) {
                    stmt.Q0(14);
                } else {
                    stmt.v0(14, value.getPaymentReference());
                }
                if (value.getAmountBurned() == null) {
                    stmt.Q0(15);
                } else {
                    stmt.v0(15, value.getAmountBurned());
                }
                if (value.getGrandTotal() == null) {
                    stmt.Q0(16);
                } else {
                    stmt.v0(16, value.getGrandTotal());
                }

                if (value.getPaymentStatus() == null) {
                    stmt.Q0(17);
                } else {
                    stmt.v0(17, value.getPaymentStatus());
                }
                if (value.getOrderTransactionId() == null) {
                    stmt.Q0(18);
                } else {
                    stmt.v0(18, value.getOrderTransactionId());
                }
                // The two flags are never null here: true stores 1 and false stores 0.
                stmt.D0(19, value.isEnable() ? 1L : 0L);
                stmt.D0(20, value.isForceScan() ? 1L : 0L);
                if (value.getOrderId() == null) {
                    stmt.Q0(21);
                } else {
                    stmt.v0(21, value.getOrderId());
                }

                if (value.getMerchantRefNum() == null) {
                    stmt.Q0(22);
                } else {
                    stmt.v0(22, value.getMerchantRefNum());
                }
                if (value.getTransactionId() == null) {
                    stmt.Q0(23);
                } else {
                    stmt.v0(23, value.getTransactionId());
                }
                if (value.getPaymentServiceStatus() == null) {
                    stmt.Q0(24);
                } else {
                    stmt.v0(24, value.getPaymentServiceStatus());
                }
                if (value.getPaymentSource() == null) {
                    stmt.Q0(25);
                } else {
                    stmt.v0(25, value.getPaymentSource());
                }
            }
        };
        // The update binds all 25 columns again, plus a 26th value for the WHERE clause. ABORT
        // stops the statement and undoes its changes on a constraint failure.
        this.__updateAdapterOfBasketResponse = new j_2<BasketResponse>(__db) {
            @Override
            protected String createQuery() {
                // basket_id appears in both SET and WHERE, so the row keeps its id. With a null
                // basket id, basket_id = NULL matches no row and nothing is updated.
                return "UPDATE OR ABORT `BasketResponse` SET `basket_id` = ?,`create_date` = ?,`update_date` = ?,`basket_status` = ?,`total_trx_sal_amt_wtax` = ?,`username` = ?,`store_key` = ?,`card_key` = ?,`terminal_id` = ?,`total_qty` = ?,`Item` = ?,`numOfLines` = ?,`storeName` = ?,`paymentReference` = ?,`amountBurned` = ?,`grandTotal` = ?,`paymentStatus` = ?,`orderTransactionId` = ?,`isEnable` = ?,`isForceScan` = ?,`orderId` = ?,`merchant_ref_num` = ?,`transactionId` = ?,`paymentServiceStatus` = ?,`payment_source` = ? WHERE `basket_id` = ?";
            }

            @Override
            protected void bind(final q8.k_2 stmt, final BasketResponse value) {
                // Same null handling and the same indexes 1 to 25 as the insert bind; the two must
                // change together.
                if (value.getBasketId() == null) {
                    stmt.Q0(1);
                } else {
                    stmt.v0(1, value.getBasketId());
                }
                if (value.getCreateDate() == null) {
                    stmt.Q0(2);
                } else {
                    stmt.v0(2, value.getCreateDate());
                }
                if (value.getUpdateDate() == null) {
                    stmt.Q0(3);
                } else {
                    stmt.v0(3, value.getUpdateDate());
                }
                if (value.getBasketStatus() == null) {
                    stmt.Q0(4);
                } else {
                    stmt.v0(4, value.getBasketStatus());
                }
                if (value.getTotalAmout() == null) {
                    stmt.Q0(5);
                } else {
                    stmt.v0(5, value.getTotalAmout());
                }
                if (value.getUserName() == null) {
                    stmt.Q0(6);
                } else {
                    stmt.v0(6, value.getUserName());
                }
                if (value.getStoreKey() == null) {
                    stmt.Q0(7);
                } else {
                    stmt.v0(7, value.getStoreKey());
                }
                if (value.getCardKey() == null) {
                    stmt.Q0(8);
                } else {
                    stmt.v0(8, value.getCardKey());
                }
                if (value.getTerminalId() == null) {
                    stmt.Q0(9);
                } else {
                    stmt.v0(9, value.getTerminalId());
                }
                if (value.getTotalQty() == null) {
                    stmt.Q0(10);
                } else {
                    stmt.D0(10, value.getTotalQty());
                }
                final String _tmp = __basketItemConverter.basketItemToString(value.getItems());
                if (_tmp == null) {
                    stmt.Q0(11);
                } else {
                    stmt.v0(11, _tmp);
                }
                if (value.getNumOfLines() == null) {
                    stmt.Q0(12);
                } else {
                    stmt.D0(12, value.getNumOfLines());
                }
                if (value.getStoreName() == null) {
                    stmt.Q0(13);
                } else {
                    stmt.v0(13, value.getStoreName());
                }
                if (value.getPaymentReference() == null) {
                    stmt.Q0(14);
                } else {
                    stmt.v0(14, value.getPaymentReference());
                }
                if (value.getAmountBurned() == null) {
                    stmt.Q0(15);
                } else {
                    stmt.v0(15, value.getAmountBurned());
                }
                if (value.getGrandTotal() == null) {
                    stmt.Q0(16);
                } else {
                    stmt.v0(16, value.getGrandTotal());
                }
                if (value.getPaymentStatus() == null) {
                    stmt.Q0(17);
                } else {
                    stmt.v0(17, value.getPaymentStatus());
                }
                if (value.getOrderTransactionId() == null) {
                    stmt.Q0(18);
                } else {
                    stmt.v0(18, value.getOrderTransactionId());
                }
                stmt.D0(19, value.isEnable() ? 1L : 0L);

                stmt.D0(20, value.isForceScan() ? 1L : 0L);
                if (value.getOrderId() == null) {
                    stmt.Q0(21);
                } else {
                    stmt.v0(21, value.getOrderId());
                }
                if (value.getMerchantRefNum() == null) {
                    stmt.Q0(22);
                } else {
                    stmt.v0(22, value.getMerchantRefNum());
                }
                if (value.getTransactionId() == null) {
                    stmt.Q0(23);
                } else {
                    stmt.v0(23, value.getTransactionId());
                }
                if (value.getPaymentServiceStatus() == null) {
                    stmt.Q0(24);
                } else {
                    stmt.v0(24, value.getPaymentServiceStatus());
                }
                if (value.getPaymentSource() == null) {
                    stmt.Q0(25);
                } else {
                    stmt.v0(25, value.getPaymentSource());
                }
                // Index 26 is the WHERE value. It must stay the same basket id bound at index 1,
                // or the SET values land on whichever row has that id.
                if (value.getBasketId() == null) {
                    stmt.Q0(26);
                } else {
                    stmt.v0(26, value.getBasketId());
                }
            }
        };
        // There is no WHERE clause, so executing this removes every row in the table.
        this.__preparedStmtOfClearBasketInfoTable = new f0_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BasketResponse";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list; the item converter used here is created as a field of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clearBasketInfoTable() {
        // This check runs before the statement is acquired, so a failure here needs no release.
        __db.assertNotSuspendingTransaction();
        // The outer finally hands the statement back even if the transaction throws, so each
        // acquire is paired with exactly one release.
        final q8.k_2 _stmt = __preparedStmtOfClearBasketInfoTable.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.w();
                // The success mark is set only after w() returns. If w() throws, endTransaction
                // runs with the mark unset.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearBasketInfoTable.release(_stmt);
        }
    }

    @Override
    public io.reactivex.rxjava3.core.f_2<BasketResponse> getGetBasketInfo() {
        // There is no WHERE or LIMIT, yet only the first row is ever mapped.
        final String _sql = "SELECT * FROM BasketResponse";
        final z_2 _statement = z_2.i(_sql, 0);
        return e_2.e(__db, false, new String[]{"BasketResponse"},
                new Callable<BasketResponse>() {
                    @Override
                    protected void finalize() {
                        // The statement lives as long as this Callable and is released only when
                        // the Callable is finalized, so every call reuses it.
                        _statement.release();
                    }

                    @Override
                    public BasketResponse call() throws Exception {
                        // The cursor is closed in finally on every path, including a failure while
                        // mapping columns.
                        final Cursor _cursor = b_2.b(__db, _statement, false, null);
                        try {
                            // Column positions are looked up by name once per call, so the mapping
                            // does not depend on the column order of SELECT *.
                            final int _cursorIndexOfBasketId = a_2.e(_cursor, "basket_id");
                            final int _cursorIndexOfCreateDate = a_2.e(_cursor, "create_date");
                            final int _cursorIndexOfUpdateDate = a_2.e(_cursor, "update_date");
                            final int _cursorIndexOfBasketStatus = a_2.e(_cursor, "basket_status");
                            final int _cursorIndexOfTotalTrxSalAmtWtax = a_2.e(_cursor, "total_trx_sal_amt_wtax");
                            final int _cursorIndexOfUserName = a_2.e(_cursor, "username");
                            final int _cursorIndexOfStoreKey = a_2.e(_cursor, "store_key");
                            final int _cursorIndexOfCardKey = a_2.e(_cursor, "card_key");
                            final int _cursorIndexOfTerminalId = a_2.e(_cursor,
                                    "terminal_id");
                            final int _cursorIndexOfTotalQty = a_2.e(_cursor,
                                    "total_qty");
                            final int _cursorIndexOfItem = a_2.e(_cursor, "Item");
                            final int _cursorIndexOfNumOfLines = a_2.e(_cursor,
                                    "numOfLines");
                            final int _cursorIndexOfStoreName = a_2.e(_cursor, "storeName");
                            final int _cursorIndexOfPaymentReference = a_2.e(_cursor,
                                    "paymentReference");
                            final int _cursorIndexOfAmountBurned = a_2.e(_cursor,
                                    "amountBurned");
                            final int _cursorIndexOfGrandTotal = a_2.e(_cursor, "grandTotal");

                            final int _cursorIndexOfPaymentStatus = a_2.e(_cursor,
                                    "paymentStatus");
                            final int _cursorIndexOfOrderTransactionId = a_2.e(_cursor,
                                    "orderTransactionId");
                            final int _cursorIndexOfIsEnable = a_2.e(_cursor, "isEnable");

                            final int _cursorIndexOfIsForceScan = a_2.e(_cursor,
                                    "isForceScan");
                            final int _cursorIndexOfOrderId = a_2.e(_cursor, "orderId");

                            final int _cursorIndexOfMerchantRefNum = a_2.e(_cursor,
                                    "merchant_ref_num");
                            final int _cursorIndexOfTransactionId = a_2.e(_cursor,
                                    "transactionId");
                            final int _cursorIndexOfPaymentServiceStatus = a_2.e(_cursor,
                                    "paymentServiceStatus");
                            final int _cursorIndexOfPaymentSource = a_2.e(_cursor,
                                    "payment_source");
                            final BasketResponse _result;
                            // An empty table makes moveToFirst false, which is the only path to a
                            // null result.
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
                                // isNull is checked before getInt so that a NULL quantity stays
                                // null instead of becoming a number.
                                final Integer _tmpTotalQty;
                                if (_cursor.isNull(_cursorIndexOfTotalQty)) {
                                    _tmpTotalQty = null;
                                } else {
                                    _tmpTotalQty = _cursor.getInt(_cursorIndexOfTotalQty);
                                }
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfItem)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfItem);
                                }
                                final List<BasketItems> _tmpItems;
                                // The raw Item text is passed on even when it is null;
                                // stringToBasketItem decides what a missing value becomes.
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
                                final boolean _tmpIsEnable;
                                final int _tmp_2;
                                // The flags are read without an isNull check. Any nonzero value
                                // counts as true, while the binds only ever write 1 or 0.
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
                                // Argument order must match the BasketResponse constructor
                                // exactly: the items list sits between totalQty and numOfLines,
                                // and the two flags come right before orderId.
                                _result = new BasketResponse(_tmpBasketId, _tmpCreateDate, _tmpUpdateDate, _tmpBasketStatus, _tmpTotalAmout, _tmpUserName, _tmpStoreKey, _tmpCardKey, _tmpTerminalId, _tmpTotalQty, _tmpItems, _tmpNumOfLines, _tmpStoreName, _tmpPaymentReference, _tmpAmountBurned, _tmpGrandTotal, _tmpPaymentStatus, _tmpOrderTransactionId, _tmpIsEnable, _tmpIsForceScan, _tmpOrderId, _tmpMerchantRefNum, _tmpTransactionId, _tmpPaymentServiceStatus, _tmpPaymentSource);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                });
    }

    @Override
    public Long insertBasketInfo(final BasketResponse basketResponse) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The id is taken inside the transaction and returned only after the success mark is
            // set. A throw skips the mark, and endTransaction still runs.
            final Long _result = __insertionAdapterOfBasketResponse.insertAndReturnId(basketResponse);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }


}
