/*
 * Adapter for GarriRixItem entries in the product list, rendering items through one
 * ProductDelegate that is registered at construction with the same callback.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.productlist.adapter

import com.jalladex.carrefouruae.mobilefoodtogo.feature.common.adapter.FtgBaseDelegationAdapter
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import delegation.AdapterCallback
import productdelegates.ProductDelegate

internal class GarriRixDelegationAdapter(
    callback: AdapterCallback<GarriRixItem>
) : FtgBaseDelegationAdapter<GarriRixItem>(callback) {
    init {
        delegatesManager.addDelegate(ProductDelegate(callback).create())
    }
}
