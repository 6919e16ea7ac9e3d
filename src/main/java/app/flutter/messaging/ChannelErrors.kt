/*
 * Builds the channel-error FlutterError naming the unreachable channel, with empty details.
 */
package app.flutter.messaging

fun channelError(channelName: String): FlutterError {
    return FlutterError(
        "channel-error",
        "Unable to establish connection on channel: '$channelName'.",
        ""
    )
}
