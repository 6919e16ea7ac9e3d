/*
 * Sealed outcome of an API call: Success with optional data, Error with optional ErrorResponse, or
 * Loading carrying neither.
 */
package com.cysanex.base.viewmodel

import com.jalladex.persistence.data.base.ErrorResponse

sealed class ApiResult<T> private constructor(data: T?, errorResponse: ErrorResponse?) {
    data class Success<T>(val data: T? = null) : ApiResult<T>(data, null)
    data class Error<T>(val errorResponse: ErrorResponse? = null) :
        ApiResult<T>(null, errorResponse)

    class Loading<T> : ApiResult<T>(null, null)
}
