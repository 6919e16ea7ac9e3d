/*
 * Builds a cold flow that sends one quantity update for the given product's cart line and reports
 * the result as a Resource. When collected, it may first emit Loading. Then, under a timeout, it
 * reads the current cart and selected store, builds the request, calls the cart repository and
 * maps the HTTP response to Success or Error. Any exception is caught and emitted as an Error, and
 * cancellation is then rethrown.
 */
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
import ordering.requests.UpdateItemToCartModel
import app.logging.Logger2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

fun FtgCartViewModel.CartProductFlow(
    showLoading: Boolean,
    retry: Long,
    product: GarriRixItem,
    quantityChange: Int
): Flow<Resource<FtgCartApiResponse>> = flow {
    try {
        if (showLoading) {
            emit(Resource.Loading())
        }

        // The retry argument is used only as the timeout in milliseconds. When it expires,
        // withTimeout throws TimeoutCancellationException, which the catch below handles.
        withTimeout(retry) {
            val cart = requireCart()
            val store = requireSelectedStore()
            // The basket id comes from the cart summary and the store key is turned into a string.
            // quantityChange is passed through unchanged as the quantity to update.
            val request = UpdateItemToCartModel(
                basketId = cart.summary.basketId,
                cardKey = config.getCardNumber2(),
                itemBarcode = product.barcode,
                storeKey = store.storeKey.toString(),
                updateItemQty = quantityChange,
                username = config.getEmail3()
            )
            val response = contentController.cartRepository.removeCartItem(request)

            val body = response.body()

            // Handle interface types + fallback to isSuccessful
            when {
                // Order matters here: a body of either acceptable type counts as success before
                // any status code is checked, so a BaseResponse that also implements one of them
                // never reaches the status check.
                body is AcceptableResponse -> {
                    emit(Resource.Success(body))
                }

                body is IAcceptableResponse -> {
                    emit(Resource.Success(body))
                }

                body is BaseResponse<*> -> {
                    // Only 200, 201 and 202 in the body's meta count as success. For example, meta
                    // status 404 yields an Error carrying meta.message and 404, even when the HTTP
                    // status itself was 200.
                    when (body.meta.statusCode) {
                        200, 201, 202 -> {
                            emit(Resource.Success(body))
                        }

                        else -> {
                            emit(
                                Resource.Error(
                                    errorEntity = ErrorEntity(
                                        ErrorState(ErrorState.OTHER),
                                        null,
                                        body.meta.message,
                                        body.meta.statusCode
                                    )
                                )
                            )
                        }
                    }
                }

                // This branch covers bodies of any other type. A successful response with a null
                // body, such as a 204, falls to the else branch and becomes an Error with code
                // 204.
                response.isSuccessful && body != null -> {
                    emit(Resource.Success(body))
                }

                else -> {
                    emit(
                        Resource.Error(
                            errorEntity = ErrorEntity(
                                ErrorState(ErrorState.OTHER),
                                null,
                                response.message(),
                                response.code()
                            )
                        )
                    )
                }
            }
        }

    } catch (e: Throwable) {
        Logger2.error("NetworkBoundResource --> exception occurred (${e.message})")
        e.printStackTrace()
        // TimeoutCancellationException is a CancellationException, so a timeout emits this Error
        // and is then rethrown to the collector.
        emit(Resource.Error(errorEntity = e.toErrorEntity()))
        // Cancellation is reported and then propagated
        if (e is CancellationException) {
            throw e
        }
    }
}
