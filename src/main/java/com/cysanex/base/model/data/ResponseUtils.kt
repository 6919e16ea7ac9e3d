/*
 * Runs a suspending call and wraps its outcome in Response.Success or Response.Error, so callers
 * branch on a value instead of catching: thrown throwables, non-2xx Retrofit replies and missing
 * payloads all become errors.
 */
package com.cysanex.base.model.data

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.base.EmptyJsonResponse

suspend fun <T : Any> getApiResponse(block: suspend () -> retrofit2.Response<T>): Response<T> {
    try {
        val response = block.invoke()
        return if (response.isSuccessful) {
            val data = response.body()
            // A 2xx reply with no body, or whose body is EmptyJsonResponse, still counts as
            // failure.
            return if (data == null || data is EmptyJsonResponse) {
                Response.Error(Throwable("Invalid response. data is null"))
            } else {
                Response.Success(data)
            }
        } else {
            return Response.Error(Throwable(response.errorBody()?.string()))
        }
    } catch (t: Throwable) {
        return Response.Error(t)
    }
}

suspend fun <T : Any> getResponse(block: suspend () -> T): Response<T> {
    try {
        val data = block.invoke()
        // Only BaseResponse wrappers have their inner data checked; any other value succeeds as
        // is.
        return if (data is BaseResponse<*> && data.data == null) {
            Response.Error(Throwable("Invalid response. data is null"))
        } else {
            Response.Success(data)
        }
    } catch (t: Throwable) {
        return Response.Error(t)
    }
}
