package network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The course of one API call: loading, then success with the body or failure.
 */
sealed class ApiResult<out T> {
    object Loading : ApiResult<Nothing>()

    data class Success<T>(val data: T?) : ApiResult<T>()

    data class Failure(val error: Throwable?, val code: Int = 0) : ApiResult<Nothing>()
}

/**
 * Emits Loading, then Success for a 2xx reply or Failure for an error status or a thrown exception.
 */
fun <T> processApiResponse(call: suspend () -> Response<T>): Flow<ApiResult<T>> = flow {
    emit(ApiResult.Loading)
    val result = try {
        val response = call()
        if (response.isSuccessful) ApiResult.Success(response.body())
        else ApiResult.Failure(null, response.code())
    } catch (e: Exception) {
        ApiResult.Failure(e)
    }
    emit(result)
}
