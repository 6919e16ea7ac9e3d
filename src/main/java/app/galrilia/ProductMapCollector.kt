/*
 * Collects orders by appending, for each order, the view model's analytics parameter map for the
 * given source to a caller-owned list, in order.
 */
package app.galrilia

import app.instore.InstoreOrderItem
import kotlinx.coroutines.flow.FlowCollector

class ProductMapCollector(
    private val list: ArrayList<HashMap<String, Any>>,
    private val viewModel: FtgCartViewModel,
    private val source: String
) : FlowCollector<List<InstoreOrderItem.Order>> {

    override suspend fun emit(it: List<InstoreOrderItem.Order>) {
        for (item in it) {
            list.add(viewModel.analyticsParams(item, source) as HashMap<String, Any>)
        }
    }
}
