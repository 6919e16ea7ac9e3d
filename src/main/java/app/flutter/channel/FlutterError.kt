/*
 * Throwable carrying a string code, optional message and arbitrary details.
 */
package app.flutter.channel

class FlutterError(
    val code: String,
    override val message: String?,
    val details: Any?,
) : Throwable()
