/*
 * Loads a product list for the query, category id and product ids in the request model, scoped to
 * the selected store, promo visibility and app language, and reports it to a flow collector as
 * Resource values. The sequence is an optional Loading, then a single Success or Error, with the
 * request and all body checks sharing one withTimeout budget. Thrown failures are logged and
 * converted to an Error, and cancellation is rethrown afterwards.
 */
package app.galrilia

import app.ftg.cart.toErrorEntity
import app.logging.Logger2
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GarriRixApiResponse
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.model.error.ErrorState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

class ProductListNetworkBoundFlow(
    private val showLoading: Boolean,
    private val timeout: Long,
    private val viewModel: FtgCartViewModel,
    private val model: GarriRixListRequestModel
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<GarriRixApiResponse>>) {
        try {
            if (showLoading) collector.emit(Resource.Loading())
            // Runs the request under the given timeout
            withTimeout(timeout) {
                val searchQuery = model.searchQuery
                val categoryId = model.categoryId
                val productIds = model.productIds

                // A null store key is sent as an empty string rather than stopping the request.
                val response = viewModel.contentController.getRepository().fetchProducts(
                    searchQuery,
                    categoryId,
                    productIds,
                    viewModel.requireSelectedStore().storeKey ?: "",
                    viewModel.isPromoVisible(),
                    viewModel.contentController.getAppSettings().getLanguage(),
                )
                val body = response.body()

                // Classification order is AcceptableResponse, then IAcceptableResponse, then
                // BaseResponse meta status, and only then the HTTP status, so a typed body is
                // judged by its own type or meta.
                when {
                    body is AcceptableResponse ->
                        collector.emit(Resource.Success(body))
                    body is IAcceptableResponse ->
                        collector.emit(Resource.Success(body))
                    body is BaseResponse<*> -> {
                        // For example, meta statusCode 201 gives Success, while 500 gives an Error
                        // holding 500 and meta.message, whatever the HTTP code was.
                        when (body.meta.statusCode) {
                            200,
                            201,
                            202 ->
                                collector.emit(Resource.Success(body))

                            else -> {
                                val error = ErrorEntity(
                                    ErrorState(ErrorState.OTHER),
                                    null,
                                    body.meta.message,
                                    body.meta.statusCode
                                )
                                collector.emit(Resource.Error(error))
                            }
                        }
                    }

                    response.isSuccessful && body != null ->
                        collector.emit(Resource.Success(body))

                    else -> {
                        // Reached for a null body or a non-successful response; the HTTP code and
                        // message become the error, e.g. 503 with no body.
                        val error = ErrorEntity(
                            ErrorState(ErrorState.OTHER),
                            null,
                            response.message(),
                            response.code()
                        )
                        collector.emit(Resource.Error(error))
                    }
                }
            }
        } catch (e: Throwable) {
            Logger2.log("NetworkBoundResource --> exception occurred (${e.message})")
            e.printStackTrace()

            val error = e.toErrorEntity()
            // The Error is emitted before any rethrow, so a timeout reaches the collector as an
            // Error before the exception propagates.
            collector.emit(Resource.Error(error))

            // Rethrow the CancellationException after reporting the error
            if (e is CancellationException) throw e
        }
    }
}
