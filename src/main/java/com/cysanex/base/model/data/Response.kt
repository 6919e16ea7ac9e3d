package com.cysanex.base.model.data

/**
 * General response sealed class.
 *
 * Holds the data on success or the Throwable on failure.
 */
sealed class Response<out T>(
    private val success: T?,
    private val error: Throwable?
) {

    /**
     * @return True on success or false on failure (sealed class).
     */
    fun isSuccessful() = this is Success

    /**
     * Error response sealed class.
     *
     * @param[error] is a Throwable.
     */
    class Error<out T>(val error: Throwable?) : Response<T>(null, error)

    /**
     * Success response sealed class.
     *
     * @param[data] are type T.
     */
    class Success<out T>(val data: T) : Response<T>(data, null)
}
