package com.cysanex.base.viewmodel

import com.cysanex.base.model.error.ErrorEntity

/**
 * The state of a screen's request: loading, succeeded with its data, or failed with a message,
 * a message resource or the error.
 */
sealed class AppViewState<T> {
    class Loading<T> : AppViewState<T>()

    data class Success<T>(val data: T?) : AppViewState<T>()

    data class Error<T>(
        val message: String? = null,
        val messageRes: Int? = null,
        val errorEntity: ErrorEntity? = null
    ) : AppViewState<T>()
}
