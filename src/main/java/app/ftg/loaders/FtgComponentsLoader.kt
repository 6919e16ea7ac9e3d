/*
 * Builds a list adapter for food-to-go component items that hands rendering to one
 * ComponentDelegate, wiring a separate click callback for each nested item kind: the component
 * itself, category and monetization sub-items, and products.
 */
package app.ftg.loaders

import app.adapter2.AdapterCallback
import app.adapter2.LifecycleListAdapter
import app.ftg.component.ComponentDelegate
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem

class FtgComponentsLoader(
    callback: AdapterCallback<FtgComponentResponse.Item>,
    categoryItemCallback: AdapterCallback<FtgComponentResponse.Item.SubItem>,
    productItemCallback: AdapterCallback<GarriRixItem>,
    monetizationItemCallback: AdapterCallback<FtgComponentResponse.Item.SubItem>,
) : LifecycleListAdapter<FtgComponentResponse.Item>(callback) {

    init {
        // The constructor's callback goes both to the base adapter and to the delegate as
        // onItemClick.
        delegateRegistry.register(
            ComponentDelegate(
                onItemClick = callback,
                categoryItemCallback = categoryItemCallback,
                productItemCallback = productItemCallback,
                monetizationItemCallback = monetizationItemCallback
            ).createDelegate()
        )
    }
}
