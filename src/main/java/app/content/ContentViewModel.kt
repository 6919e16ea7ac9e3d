/*
 * Loads the store information once, when the view model is created, and publishes the outcome as a
 * Resource in state. The init block first sets Loading. collectContent then starts a flow in
 * viewModelScope that emits Loading, fetches the store info under a 10-second timeout, and emits
 * one Success or Error. applyResource turns each emission into the typed Resource that is written
 * to state. Failures, including the timeout, are caught inside the flow and emitted as errors, and
 * cancellation is rethrown only after its error has been emitted.
 */
package app.content

import androidx.lifecycle.viewModelScope
import app.belrenix.FtgBaseViewModel
import app.store.StoreInfo
import content.ContentController
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.model.error.ErrorState
import com.cysanex.base.viewmodel.SingleLiveEvent
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import javax.inject.Inject
import app.logging.Logger
import app.ftg.cart.toErrorEntity

class ContentViewModel @Inject constructor(contentController: ContentController) :
    FtgBaseViewModel(contentController) {

    /**
     * Observers see Loading from init, Loading again from the flow, and then a single Success or
     * Error.
     */
    val state = SingleLiveEvent<Resource<BaseResponse<StoreInfo>>>()
    init {
        state.value = Resource.Loading()
        collectContent()
    }

    private fun collectContent() {
        flow<Resource<*>> {
            try {
                emit(Resource.Loading<BaseResponse<StoreInfo>>())
                // A call still running after 10000 ms throws a cancellation exception, which the
                // catch below emits as an Error and then rethrows.
                withTimeout(10000L) {
                    val remoteDataSource = contentController.getFtgService()
                    val response = remoteDataSource.getStoreInfo(
                        config.getStoreId()
                    )
                    val body = response.body()
                    // Branch order matters, because a body matching an earlier type becomes
                    // Success there and never reaches the status-code check below.
                    when {
                        body is AcceptableResponse -> {
                            emit(Resource.Success(body))
                        }
                        body is IAcceptableResponse -> {
                            emit(Resource.Success(body))
                        }
                        body is BaseResponse<*> -> {
                            // Only meta status 200, 201 or 202 counts as Success; a meta status of
                            // 404, for example, yields an Error carrying meta's message and code.
                            when ((body as BaseResponse<StoreInfo>).meta.statusCode) {
                                200, 201, 202 -> emit(
                                    Resource.Success(
                                        body as BaseResponse<StoreInfo>
                                    )
                                )
                                else -> emit(
                                    Resource.Error<BaseResponse<StoreInfo>>(
                                        ErrorEntity(
                                            ErrorState(ErrorState.OTHER),
                                            null,
                                            (body as BaseResponse<StoreInfo>).meta.message,
                                            (body as BaseResponse<StoreInfo>).meta.statusCode
                                        )
                                    )
                                )
                            }
                        }
                        // This branch is reached only when the body is none of the three types
                        // above, and a successful HTTP response with such a body still counts as
                        // Success.
                        response.isSuccessful && body != null -> {
                            emit(Resource.Success(body))
                        }
                        else -> {
                            // This covers a null body or an unsuccessful response, and it takes
                            // its message and code from the HTTP response rather than from meta.
                            emit(
                                Resource.Error<BaseResponse<StoreInfo>>(
                                    ErrorEntity(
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
                Logger.error("NetworkBoundResource --> exception occurred (${e.message})")
                e.printStackTrace()
                emit(Resource.Error<BaseResponse<StoreInfo>>(e.toErrorEntity()))
                // Cancellation must still propagate after the error has been emitted.
                if (e is CancellationException) {
                    throw e
                }
            }
        }.onEach {
            // This runs on each emission, so state changes once for Loading and once for the final
            // result.
            applyResource(it)
        }.launchIn(viewModelScope)
    }

    private fun applyResource(resource: Resource<*>) {
        // Each emission is narrowed to the state's type, and an Error is rebuilt with a new
        // ErrorEntity, so the message and code built in the flow do not reach state.
        val newResource:Resource<BaseResponse<StoreInfo>> = when(resource){
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(ErrorEntity(""))
            is Resource.Success -> Resource.Success(resource.data as BaseResponse<StoreInfo>)
        }
        state.value = newResource
    }
}
