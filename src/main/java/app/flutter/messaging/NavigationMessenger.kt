/*
 * Sends a navigate-to-screen request to the Flutter side over a basic message channel and turns
 * the reply into a Kotlin Result for the callback. The channel name takes the optional suffix
 * after a dot, and every message uses the shared standard codec.
 */
package app.flutter.messaging

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

class NavigationMessenger(
    private val binaryMessenger: BinaryMessenger,
    private val messageChannelSuffix: String = ""
) {
    companion object {
        val codec: MessageCodec<Any?> by lazy { StandardMessageCodec() }
    }
    fun navigateToScreen(screenArg: AddressScreen, callback: (Result<Unit>) -> Unit) {
        // An empty suffix adds nothing; a suffix "a" makes the name end in "navigateToScreen.a".
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.teldatec.MafAddressesNativeNavigationInterface.navigateToScreen$separatedMessageChannelSuffix"
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        // The argument is the enum's raw int wrapped in a one-item list.
        channel.send(listOf(screenArg.raw)) {
            if (it is List<*>) {
                // A reply list with more than one entry is read as error code, message and
                // details. A list with zero or one entries means success. A reply that is not a
                // list, null included, maps to channelError.
                if (it.size > 1) {
                    callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?)))
                } else {
                    callback(Result.success(Unit))
                }
            } else {
                callback(Result.failure(channelError(channelName)))
            }
        }
    }
}
