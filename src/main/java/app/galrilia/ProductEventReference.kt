/*
 * Forwards each product-list Resource unchanged to the view model's onEvent, for use as a suspend
 * callback.
 */
package app.galrilia

import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem

class ProductEventReference(
    private val receiver: FtgCartViewModel
) {
    suspend operator fun invoke(it: Resource<List<GarriRixItem>>) {
        receiver.onEvent(it)
    }
}
