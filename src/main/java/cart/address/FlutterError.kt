package cart.address

/** Error class for passing custom error details to Flutter. */
class FlutterError (
    val code: String,
    override val message: String? = null,
    val details: Any? = null
) : Throwable()
