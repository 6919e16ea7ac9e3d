/*
 * Wraps a suspending Retrofit call in a Flow of ViewState values: a connectivity check, then
 * Loading(true), a success or failure state, then Loading(false). Thrown errors are emitted as
 * RenderFailure, and socket timeouts are retried with a doubling delay; toErrorEntity converts the
 * Throwable.
 */
package app.delivery.state

import app.base.AppComponentHolder
import network.NetworkUtils
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.ApiRequestClassifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import java.net.SocketTimeoutException
import retrofit2.HttpException
import retrofit2.Response

fun Throwable.toErrorEntity() =
    ErrorEntity(
        ApiRequestClassifier.toErrorState(this),
        this,
        message,
        ApiRequestClassifier.getHttpStatusCode(this)
    )

suspend fun <T : Any> retryCall(
    shouldRetry: Boolean = true,
    call: suspend () -> Response<T>
): Flow<app.delivery.state.ViewState<T>> {
    // -1 disables retries; a first timeout sets it to 2, so retryWhen attempts 0, 1 and 2 retry
    // and attempt 3 stops.
    var maxAttempts = -1
    var maxDelayMillis = 1_000L

    suspend fun FlowCollector<app.delivery.state.ViewState<T>>.shouldRetry(
        cause: Throwable,
        attempt: Long
    ): Boolean {
        // With maxAttempts 2, the delays are 1000, 2000 and then 4000 ms.
        return if (shouldRetry && attempt <= maxAttempts) {
            delay(maxDelayMillis)
            maxDelayMillis *= 2
            true
        } else {
            // if call doesn't retry emit loading with false as
            // end point for loading and showing view result.
            emit(ViewState.Loading(false))
            false
        }
    }

    return flow {
        // When offline, this fails with status code 0 and never emits Loading.
        if (NetworkUtils.isConnected(AppComponentHolder.application).not()) {
            emit(
                ViewState.RenderFailure(
                    ErrorEntity(null, null, "Please check your connection and retry", 0)
                )
            )
            return@flow
        }
        emit(ViewState.Loading(true))
        val response = call()
        if (response.isSuccessful.not()) {
            emit(
                ViewState.RenderFailure(
                    ErrorEntity(null, null, response.errorBody()?.string(), response.code())
                )
            )
        } else {
            val body = response.body()
            if (body != null) {
                emit(ViewState.RenderSuccess(body))
            } else {
                // A successful response with a null body still counts as a failure, reported
                // through an HttpException built from the response.
                emit(ViewState.RenderFailure(HttpException(response).toErrorEntity()))
            }
        }
        emit(ViewState.Loading(false))
    }.catch {
        emit(ViewState.RenderFailure(it.toErrorEntity()))
        // only the first failure decides whether timeouts get retried
        if (maxDelayMillis == 1_000L) {
            maxAttempts = if (it is SocketTimeoutException) 2 else -1
        }
        // Rethrowing hands the error to retryWhen, and the last catch swallows it once retrying
        // stops.
        throw it
    }.retryWhen { cause, attempt ->
        shouldRetry(cause, attempt)
    }.catch {
        // the failure has already been emitted as RenderFailure
    }
}
