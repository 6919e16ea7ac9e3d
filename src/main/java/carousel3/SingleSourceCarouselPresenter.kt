/*
 * Renders carousel sub-items only through the MonetizationDelegate, which is registered once at
 * construction and shares the same item callback passed to the base adapter.
 */
package carousel3

import app.adapter2.AdapterCallback
import app.adapter2.LifecycleListAdapter
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import ftg.adapter.delegates.MonetizationDelegate

class SingleSourceCarouselPresenter(callback: AdapterCallback<FtgComponentResponse.Item.SubItem?>) :
    LifecycleListAdapter<FtgComponentResponse.Item.SubItem?>(
        callback
    ) {
    init {
        delegatesManager.addDelegate(MonetizationDelegate(callback).createDelegate())
    }
}
