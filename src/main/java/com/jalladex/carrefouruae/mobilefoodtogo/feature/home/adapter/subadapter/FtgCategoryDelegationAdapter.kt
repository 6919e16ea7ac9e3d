/*
 * Adapter for home category sub-items that registers a single CategoryDelegate, built from the
 * same callback, on the delegates manager inherited from FtgBaseDelegationAdapter.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.home.adapter.subadapter

import com.jalladex.carrefouruae.mobilefoodtogo.feature.common.adapter.FtgBaseDelegationAdapter
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import delegation.AdapterCallback
import homedelegates.CategoryDelegate

internal class FtgCategoryDelegationAdapter(callback: AdapterCallback<FtgComponentResponse.Item.SubItem>) :
    FtgBaseDelegationAdapter<FtgComponentResponse.Item.SubItem>(callback) {

    init {
        super.delegatesManager.addDelegate(CategoryDelegate(callback).create())
    }
}
