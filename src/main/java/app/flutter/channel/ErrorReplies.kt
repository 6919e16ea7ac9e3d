package app.flutter.channel

/**
 * Error replies of the host API: a FlutterError keeps its code, message and details; any other
 * throwable is sent as its class name, its text and its cause and stack trace.
 */
object ErrorReplies {
  fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is FlutterError) {
      listOf(exception.code, exception.message, exception.details)
    } else {
      listOf(
        exception.javaClass.simpleName,
        exception.toString(),
        "Cause: " + exception.cause + ", Stacktrace: " + android.util.Log.getStackTraceString(exception)
      )
    }
  }
}

/**
 * The error a call to Flutter ends with when no reply came on the channel.
 */
fun createConnectionError(channelName: String): FlutterError {
  return FlutterError("channel-error",  "Unable to establish connection on channel: '$channelName'.", "")
}
