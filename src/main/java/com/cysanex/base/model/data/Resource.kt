/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status through three factory methods; only the
 * error factory sets message, errorJson or errorResponse.
 */
package com.cysanex.base.model.data

import com.jalladex.persistence.data.base.ErrorResponse

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val errorJson: String? = null,
    val errorResponse: ErrorResponse? = null
) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * message defaults to an empty string, so an error Resource always has a non-null message,
         * while success and loading leave it null.
         */
        fun <T> error(
            data: T? = null,
            message: String = "",
            errorJson: String? = null,
            errorResponse: ErrorResponse? = null
        ): Resource<T> =
            Resource(Status.ERROR, data, message, errorJson, errorResponse)

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null)
        }
    }

}
