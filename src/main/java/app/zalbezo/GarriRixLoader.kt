/*
 * List adapter for GarriRixItem rows that registers one delegate, built by
 * QuantityProductAdapterDelegate with the same callback passed to the base adapter.
 */
package app.zalbezo

import app.adapter2.AdapterCallback
import app.adapter2.LifecycleListAdapter
import app.garririx.delegate.QuantityProductAdapterDelegate
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem

class GarriRixLoader(callback: AdapterCallback<GarriRixItem>) :
    LifecycleListAdapter<GarriRixItem>(callback) {

    init {
        delegatesManager.addDelegate(QuantityProductAdapterDelegate(callback).createDelegate())
    }
}
