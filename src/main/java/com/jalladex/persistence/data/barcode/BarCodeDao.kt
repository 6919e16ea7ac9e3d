/*
 * Room queries against synced_barcode_table: a lookup by card ID, a live list of all rows, insert,
 * update and delete, a full wipe, and a purge of expired rows.
 */
package com.jalladex.persistence.data.barcode

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

@Dao
abstract class BarCodeDao {

    /**
     * When no row matches, Room's Single fails with an error rather than emitting a value.
     */
    @Query("SELECT cast(cardID  as text) as cardID, barCode, barCodeExpirationTime FROM synced_barcode_table where cast(cardID  as text) = :cardID limit 1")
    abstract fun findBarCodeByCardID(cardID: String): Single<SyncedBarCode>

    @Query("SELECT * FROM synced_barcode_table")
    abstract fun getAllSyncedBarCodes(): Flowable<List<SyncedBarCode>>

    /**
     * If a row with the same cardID already exists, that row is kept unchanged and Room returns
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertBarCode(barCode: SyncedBarCode): Long?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateBarCode(vararg customer: SyncedBarCode): Int

    @Delete
    abstract fun deleteBarCode(barCode: SyncedBarCode): Int

    @Query("DELETE FROM synced_barcode_table")
    abstract fun clearDb()

    /**
     * Rows that expire exactly at now are removed too. A null barCodeExpirationTime compares as
     * unknown in SQL, so those rows are kept.
     */
    @Query("DELETE FROM synced_barcode_table where :now >= barCodeExpirationTime")
    abstract fun clearTable(now: Date)
}
