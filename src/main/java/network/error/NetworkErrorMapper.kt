/*
 * Turns network failures into NetworkError codes and reads HTTP status codes from Retrofit
 * exceptions.
 */
package network.error

import errors.NetworkError
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetworkErrorMapper {

    fun getHttpStatusCode(throwable: Throwable): Int {
        // Gives -1 for any throwable that is not an HttpException.
        return (throwable as? HttpException)?.code() ?: -1
    }

    fun mapToErrorType(throwable: Throwable): NetworkError {
        // The branch order matters: SocketTimeoutException and UnknownHostException are
        // IOException subclasses, so they must be tested before the general IOException case.
        return when (throwable) {
            is SocketTimeoutException -> NetworkError(1)
            is UnknownHostException -> NetworkError(2)
            is HttpException -> NetworkError(3)
            is IOException -> NetworkError(0)
            else -> NetworkError(4)
        }
    }
}
