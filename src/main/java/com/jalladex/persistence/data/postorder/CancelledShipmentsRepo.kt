/*
 * Rx contract for observing, storing and removing cancelled shipments by shipmentId;
 * CancelledShipmentsImpl backs it with the DAO.
 */
package com.jalladex.persistence.data.postorder

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface CancelledShipmentsRepo {
    fun getCancelledShipments(): Flowable<List<CancelledShipmentEntity>>
    fun insertShipment(shipmentEntity: CancelledShipmentEntity): Completable
    fun remove(shipmentId: String): Completable
}
