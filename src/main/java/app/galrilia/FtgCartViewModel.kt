package app.galrilia

import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgCartApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.model.error.ErrorState
import app.ftg.cart.toErrorEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout
import app.logging.Logger2
import ordering.requests.AddItemToCartModel
import ordering.requests.CreateCartModel
import retrofit2.Response
import java.util.concurrent.CancellationException

class FtgCartViewModel {

    private fun addToCart(
        showLoading: Boolean,
        timeout: Long,
        item: GarriRixItem,
        quantity: Int
    ) = AddToCartFlow(showLoading, timeout, item, quantity)

    private fun updateCartItemFlow(
        showLoading: Boolean,
        timeout: Long,
        itemId: String
    ) = UpdateCartItemFlow(showLoading, timeout, itemId)

    private fun Flow<String>.productListFilterFlow(): Flow<String> {
        return ProductListFilterFlow(this)
    }

    private inner class AddToCartFlow(
        private val showLoading: Boolean,
        private val timeout: Long,
        private val item: GarriRixItem,
        private val quantity: Int
    ) : Flow<Resource<in FtgCartApiResponse>> {

        override suspend fun collect(
            collector: FlowCollector<Resource<in FtgCartApiResponse>>
        ) {
            try {
                if (showLoading) {
                    collector.emit(Resource.Loading())
                }
                // Loading is emitted before the clock starts, so only the lookups, the call and
                // the final emit are timed (milliseconds).
                withTimeout(timeout) {
                    // Any exception thrown by these lookups or the request is turned into
                    // Resource.Error below.
                    val response = requireCart().run {
                        requireSelectedStore().run {
                            AddItemToCartModel(
                                cartId = summary.cartId,
                                userId = config.userId,
                                ccv2Code = item.barcode,
                                quantity = quantity,
                                store = storeKey.toString(),
                                version = config.version
                            ).let {
                                cartRepository.cartApi.addItem(it)
                            }
                        }
                    }
                    // Emitting inside withTimeout means the collector's handling of this value
                    // also counts against the timeout.
                    collector.emitResponse(response)
                }
            } catch (e: Throwable) {
                Logger2.error("NetworkBoundResource --> exception occurred (${e.message})")
                e.printStackTrace()
                val error = e.toErrorEntity()
                collector.emit(Resource.Error(error))
                // Timeouts from withTimeout are CancellationExceptions too, so a timeout emits
                // Resource.Error and is then rethrown. Any other failure ends the flow normally
                // after the error.
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    private inner class UpdateCartItemFlow(
        private val showLoading: Boolean,
        private val timeout: Long,
        private val itemId: String
    ) : Flow<Resource<in FtgCartApiResponse>> {

        override suspend fun collect(collector: FlowCollector<Resource<in FtgCartApiResponse>>) {
            try {
                if (showLoading) {
                    collector.emit(Resource.Loading())
                }

                withTimeout(timeout) {
                    val response = requireSelectedStore().let { storeInfo ->
                        val createCartModel = CreateCartModel(
                            cartId = config.userId,
                            store = storeInfo.storeKey.toString(),
                            version = config.version,
                            languageCode = config.languageCode,
                            countryCode = config.countryCode,
                            recalculate = config.recalculate(true)
                        )
                        val shopperId = config.shopperId
                        cartRepository
                            .cartApi
                            .updateItem(
                                shopperId = shopperId,
                                ccv2Code = itemId,
                                ctCartModel = createCartModel
                            )
                    }
                    collector.emitResponse(response)
                }
            } catch (e: Throwable) {
                Logger2.error("NetworkBoundResource --> exception occurred (${e.message})")
                e.printStackTrace()
                val error = e.toErrorEntity()
                collector.emit(Resource.Error(error))
                // Rethrowing keeps cancellation and timeout visible to the collecting coroutine
                // after the error has been emitted.
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    private class ProductListFilterFlow(
        private val upstream: Flow<String>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            // A new filtering collector wraps each collection, so no state is shared between
            // collectors.
            upstream.collect(ProductListFilterCollector(collector))
        }
    }

    private class ProductListFilterCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<String> {
        /**
         * Passes every key on except the product list key.
         */
        override suspend fun emit(value: String) {
            // Only this exact, case-sensitive key is dropped; every other value, including an
            // empty string, passes through in order.
            if (value != "local_PRODUCT_LIST") {
                collector.emit(value)
            }
        }
    }
}

/**
 * Emits the response body as a success, or an error built from the body's meta
 * or from the HTTP status.
 */
private suspend fun FlowCollector<Resource<in FtgCartApiResponse>>.emitResponse(response: Response<*>) {
    val body = response.body()
    // Order matters: a body that is an AcceptableResponse or IAcceptableResponse succeeds before
    // its meta is ever checked.
    when {
        body is AcceptableResponse -> emit(Resource.Success(body))
        body is IAcceptableResponse -> emit(Resource.Success(body))
        // For BaseResponse bodies the meta status decides and the HTTP status is ignored, so HTTP
        // 200 with meta 400 is an error.
        body is BaseResponse -> when (body.meta.statusCode) {
            200, 201, 202 -> emit(Resource.Success(body))
            else -> {
                val meta = body.meta
                val error = ErrorEntity(ErrorState(4), null, meta.message, meta.statusCode)
                emit(Resource.Error(error))
            }
        }
        // A successful response with no body, such as 204, falls through to the error branch using
        // the HTTP code.
        response.isSuccessful && body != null -> emit(Resource.Success(body))
        else -> {
            val error = ErrorEntity(ErrorState(4), null, response.message(), response.code())
            emit(Resource.Error(error))
        }
    }
}
