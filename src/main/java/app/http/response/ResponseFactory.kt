/*
 * Copies this response into a WrappedResponse whose body reads from content.
 */
package app.http.response

import ap0.c_2
import io.ktor.utils.io.ByteReadChannel

fun c_2.withContent(content: ByteReadChannel): c_2 =
    WrappedResponse(
        call = P0(),
        content = content,
        origin = this
    )
