/*
 * Turns a raw product-list Resource, of the type ProductListNetworkBoundFlow emits, into a
 * Resource of GarriRixItem list for next. Loading and Error pass through, keeping the error
 * entity.
 */
package app.galrilia

import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GarriRixApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem

class ProductItemsMapper(
    private val next: suspend ((Resource<List<GarriRixItem>>) -> Unit),
    private val viewModel: FtgCartViewModel,
    private val componentType: String
) {
    suspend operator fun invoke(it: Resource<GarriRixApiResponse>) {
        when (it) {
            is Resource.Loading -> next(Resource.Loading())
            is Resource.Error -> next(Resource.Error(it.errorEntity))
            is Resource.Success -> {
                val repository = viewModel.contentController.getRepository()
                val data = it.data
                val contents =
                    (data.data as GarriRixApiResponse.Products).products ?: listOf()
                // Items are built from the raw products together with the current cart data and
                // componentType.
                val items = repository.loadApiProducts(
                    viewModel.contentController,
                    contents,
                    viewModel.getCartData(),
                    componentType
                )
                next(Resource.Success(items))
            }

        }
    }
}
