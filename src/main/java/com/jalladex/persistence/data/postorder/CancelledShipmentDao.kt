/*
 * Room access to the cancelled_shipments table: the Flowable query re-emits the whole table after
 * each change, insert replaces any row with the same shipmentId, and delete runs when its
 * Completable is subscribed.
 */
package com.jalladex.persistence.data.postorder

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class CancelledShipmentDao {
    @Query("SELECT * FROM cancelled_shipments")
    abstract fun getGetCancelledShipments(): Flowable<List<CancelledShipmentEntity>>

    /**
     * Plain blocking insert that runs on the calling thread; the repository wraps it to make it
     * lazy.
     */
    @SuppressLint("RxQueryDoesNotEmit")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertShipment(shipmentEntity: CancelledShipmentEntity)

    @SuppressLint("RxQueryDoesNotEmit")
    @Query("DELETE  FROM cancelled_shipments where shipmentId=:shipmentId")
    abstract fun remove(shipmentId: String): Completable

}
