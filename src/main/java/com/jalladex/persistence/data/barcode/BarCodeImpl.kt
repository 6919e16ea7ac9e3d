/*
 * Implements BarCodeRepository by delegating to BarCodeDao. Reads pass through as the DAO's Single
 * and Flowable. Each write is wrapped in Completable.fromCallable, so it runs only on subscription
 * and on the subscribing thread.
 */
package com.jalladex.persistence.data.barcode

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

class BarCodeImpl(private val barCodeDao: BarCodeDao) : BarCodeRepository {

    override fun getAllSyncedBarCodes(): Flowable<List<SyncedBarCode>> = barCodeDao.getAllSyncedBarCodes()

    override fun clearTable(now: Date): Completable {
        return Completable.fromCallable {
            // The callable's return value is discarded, because a Completable reports only
            // completion or error.
            barCodeDao.clearTable(now)
            true
        }
    }

    override fun findBarCodeByCardID(cardID: String): Single<SyncedBarCode> = barCodeDao.findBarCodeByCardID(cardID)

    override fun insertBarCode(barCode: SyncedBarCode): Completable {
        return Completable.fromCallable {
            // The DAO ignores a conflicting insert, so a duplicate cardID still completes
            // normally.
            barCodeDao.insertBarCode(barCode)
        }
    }

    override fun deleteBarCode(barCode: SyncedBarCode): Completable {
        return Completable.fromCallable {
            barCodeDao.deleteBarCode(barCode)
        }
    }

    override fun updateBarCode(vararg barCode: SyncedBarCode): Completable {
        return Completable.fromCallable {
            barCodeDao.updateBarCode(*barCode)
        }
    }

    override fun clearDb(): Completable {
        return Completable.fromCallable {
            // Exceptions from the DAO are caught here, so this Completable completes even when the
            // wipe fails.
            try {
                barCodeDao.clearDb()
                true
            } catch (ex: Exception) {
                false
            }
        }
    }
}
