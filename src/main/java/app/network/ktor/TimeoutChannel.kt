package app.network.ktor

import io.ktor.utils.io.ByteChannel
import ip0.x_2
import java.net.SocketTimeoutException
import wo0.s_2
import io.ktor.client.request.HttpRequestData

/** Возвращает новый канал, который заменяет исключения с корневой причиной [SocketTimeoutException] исключением тайм-аута для [request]. */

fun createTimeoutChannel(
    request: HttpRequestData
): ByteChannel = ByteChannel { cause ->
    val cancellation = cause?.let { x_2.a(it) }

    // Only a timeout root cause is replaced; any other cause, or null, passes through unchanged.
    if (cancellation is SocketTimeoutException && cause != null) {
        s_2.b(request, cause)
    } else {
        cause
    }
}
