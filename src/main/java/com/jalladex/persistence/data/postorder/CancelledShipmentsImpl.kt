/*
 * Implements the repository by delegating to the DAO, so that each call becomes a lazy Rx source
 * that does no database work until it is subscribed.
 */
package com.jalladex.persistence.data.postorder

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class CancelledShipmentsImpl(
    val cancelledShipmentDao: CancelledShipmentDao
) : CancelledShipmentsRepo {
    override fun getCancelledShipments(): Flowable<List<CancelledShipmentEntity>> {
        return cancelledShipmentDao.getGetCancelledShipments()
    }

    /**
     * fromCallable runs the blocking insert at subscription, and any thrown error becomes onError.
     */
    override fun insertShipment(shipmentEntity: CancelledShipmentEntity) =
        Completable.fromCallable { cancelledShipmentDao.insertShipment(shipmentEntity) }

    override fun remove(shipmentId: String): Completable =
        Completable.defer { cancelledShipmentDao.remove(shipmentId) }

}
