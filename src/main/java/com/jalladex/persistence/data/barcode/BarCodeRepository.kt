/*
 * Contract for storing synced barcodes by card ID. Reads come back as Single or Flowable, and
 * every write comes back as a Completable.
 */
package com.jalladex.persistence.data.barcode

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

interface BarCodeRepository {
    fun getAllSyncedBarCodes() : Flowable<List<SyncedBarCode>>
    /**
     * Removes entries whose expiration time is at or before now.
     */
    fun clearTable(now: Date): Completable
    fun findBarCodeByCardID(cardID: String): Single<SyncedBarCode>
    fun insertBarCode(barCode: SyncedBarCode): Completable
    fun deleteBarCode(barCode: SyncedBarCode): Completable
    fun updateBarCode(vararg barCode: SyncedBarCode): Completable
    fun clearDb() : Completable
}
