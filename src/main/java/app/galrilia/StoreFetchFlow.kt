/*
 * Builds a cold flow that fetches the stores near a position and reports the result as a Resource.
 * It follows the same sequence as the cart update: an optional Loading, then a timed repository
 * call whose body is classified as Success or Error. Failures, including timeouts, become an Error
 * emission, and cancellation is propagated after being reported.
 */
package app.galrilia

import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgStoreResponse
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.model.error.ErrorState
import app.ftg.cart.toErrorEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import app.logging.Logger2

fun FtgCartViewModel.StoreFetchFlow(
    showLoading: Boolean,
    timeout: Long,
    latitude: Double,
    longitude: Double,
): Flow<Resource<FtgStoreResponse>> = flow {
    try {
        if (showLoading) {
            emit(Resource.Loading())
        }

        withTimeout(timeout) {
            // The raw latitude and longitude go through config first, and the two parts of the
            // returned pair are passed to fetchStores in order.
            val coordinates = config.getCoordinates(latitude, longitude)
            val response = contentController.storesRepository.fetchStores(
                coordinates.first,
                coordinates.second
            )

            val body = response.body()

            // Handle interface types + fallback to isSuccessful
            when {
                body is AcceptableResponse -> {
                    emit(Resource.Success(body))
                }

                body is IAcceptableResponse -> {
                    emit(Resource.Success(body))
                }

                // This branch is reached only by bodies that implement neither acceptable type.
                // Their meta status decides the outcome, so meta status 500 gives an Error with
                // the meta message and 500.
                body is BaseResponse<*> -> {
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

                // For other body types, the HTTP success flag decides. A failed call or a null
                // body produces an Error built from the HTTP message and code, for example 503.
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
        // A timeout lands here as well. It is emitted as an Error and then rethrown, because it is
        // a CancellationException.
        emit(Resource.Error(errorEntity = e.toErrorEntity()))
        // Cancellation is reported and then propagated
        if (e is CancellationException) {
            throw e
        }
    }
}
