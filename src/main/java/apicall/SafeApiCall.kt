package apicall

import app.delivery.state.toErrorEntity
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.viewmodel.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Runs the call once: emits loading, then the body of a successful response, or an error with the
 * response's code (or the thrown exception).
 */
fun <T> safeApiCall(call: suspend () -> Response<T>): Flow<UiResult<T>> = flow {
    emit(UiResult.MessageLoading())
    val result: UiResult<T> = try {
        val response = call()
        if (response.isSuccessful) {
            UiResult.MessageSuccess(response.body())
        } else {
            UiResult.MessageError(
                response.message(),
                errorEntity = ErrorEntity(null, null, response.errorBody()?.string(), response.code())
            )
        }
    } catch (e: Exception) {
        UiResult.MessageError(e.message, errorEntity = e.toErrorEntity())
    }
    emit(result)
}
