/*
 * List adapter for GarriRixItem rows, rendered through one GarriRixAdapterDelegate registered at
 * construction.
 */
package app.ftg.loaders

import app.adapter2.AdapterCallback
import app.adapter2.LifecycleListAdapter
import app.garririx.delegate.GarriRixAdapterDelegate
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem

class FtgProductsLoader(callback: AdapterCallback<GarriRixItem>) :
    LifecycleListAdapter<GarriRixItem>(callback) {

    init {
        // The same callback feeds the base adapter and the delegate's onClick.
        delegateRegistry.register(
            GarriRixAdapterDelegate(onClick = callback).createDelegate()
        )
    }
}
