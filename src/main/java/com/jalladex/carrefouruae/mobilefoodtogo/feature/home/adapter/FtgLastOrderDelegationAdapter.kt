/*
 * Builds the last-order list adapter on the lifecycle-forwarding base adapter, with one delegate
 * that gets the same callback the base uses for diffing and for its lifecycle owner.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.home.adapter

import com.jalladex.carrefouruae.mobilefoodtogo.feature.common.adapter.FtgBaseDelegationAdapter
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import adaptercallback.AdapterCallback
import lastorder.LastOrderItemDelegate

class FtgLastOrderDelegationAdapter(
    callback: AdapterCallback<GarriRixItem>
) : FtgBaseDelegationAdapter<GarriRixItem>(callback) {

    init {
        delegatesManager.addDelegate(
            LastOrderItemDelegate(
                callback
            ).adapterDelegate
        )
    }
}
