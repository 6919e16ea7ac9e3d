/*
 * Throwable carrying a string code, a message and arbitrary details.
 */
package app.flutter.messaging

class FlutterError(
    val code: String,
    override val message: String?,
    val details: Any?
) : Throwable()
