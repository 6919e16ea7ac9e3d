/*
 * Builds the add-ons list adapter on the lifecycle-forwarding base adapter by registering two
 * delegates, one for items and one for sections, both built from the same callback.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.addons.adapter

import com.jalladex.carrefouruae.mobilefoodtogo.feature.common.adapter.FtgBaseDelegationAdapter
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.FtgAddOnsUiItem
import adaptercallback.AdapterCallback
import addons.AddOnsItemDelegate
import addons.AddOnsSectionDelegate

internal class FtgBaseAddOnsAdapter(callback: AdapterCallback<FtgAddOnsUiItem>) : FtgBaseDelegationAdapter<FtgAddOnsUiItem>(callback)  {

    init {
        delegatesManager.apply {
            addDelegate(AddOnsItemDelegate(callback).adapterDelegate)
            addDelegate(AddOnsSectionDelegate(callback).adapterDelegate)
        }
    }

}
