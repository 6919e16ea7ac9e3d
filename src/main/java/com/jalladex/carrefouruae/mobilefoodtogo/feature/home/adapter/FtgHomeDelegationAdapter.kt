/*
 * Builds the home screen adapter on the lifecycle-forwarding base adapter. The base receives only
 * the item callback, while all four callbacks go to one home delegate that covers category,
 * product and monetization entries.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.home.adapter

import com.jalladex.carrefouruae.mobilefoodtogo.feature.common.adapter.FtgBaseDelegationAdapter
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import adaptercallback.AdapterCallback
import home.HomeItemDelegates

internal class FtgHomeDelegationAdapter(
    callback: AdapterCallback<FtgComponentResponse.Item>,
    categoryItemCallback: AdapterCallback<FtgComponentResponse.Item.SubItem>,
    productItemCallback: AdapterCallback<GarriRixItem>,
    monetizationItemCallback: AdapterCallback<FtgComponentResponse.Item.SubItem>
) : FtgBaseDelegationAdapter<FtgComponentResponse.Item>(callback) {

    init {
        // Only one delegate is registered here, so the home delegate handles every item type in
        // this list.
        delegatesManager.addDelegate(
            HomeItemDelegates(
                callback,
                categoryItemCallback,
                productItemCallback,
                monetizationItemCallback
            ).adapterDelegate
        )
    }
}
