/*
 * Adapter for home monetization sub-items: its init block registers one MonetizationDelegate,
 * built with the caller's callback, on the delegates manager of FtgBaseDelegationAdapter.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.home.adapter.subadapter

import com.jalladex.carrefouruae.mobilefoodtogo.feature.common.adapter.FtgBaseDelegationAdapter
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import delegation.AdapterCallback
import homedelegates.MonetizationDelegate

internal class FtgMonetizationDelegationAdapter(
    callback: AdapterCallback<FtgComponentResponse.Item.SubItem>
) : FtgBaseDelegationAdapter<FtgComponentResponse.Item.SubItem>(
    callback
) {
    init {
        super.delegatesManager.addDelegate(MonetizationDelegate(callback).create())
    }
}
