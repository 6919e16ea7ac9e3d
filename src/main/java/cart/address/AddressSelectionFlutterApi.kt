/*
 * Connects the two address-selection requests coming from Flutter to a native implementation.
 * setUp opens one BasicMessageChannel per method, each using AddressMessageCodec, and forwards
 * every incoming message to the matching method. The implementation answers through a callback
 * carrying a Result, and PigeonWrapper turns that Result into the success or error list sent back
 * as the reply. Passing a null implementation removes both handlers.
 */
package cart.address

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import kotlin.Result

/**
 * Flutter API for address selection.
 */

interface AddressSelectionFlutterApi {
    fun showAddressSelectionScreen(callback: (Result<CartDeliveryAddressInfo?>) -> Unit)

    fun getSelectedAddress(callback: (Result<CartDeliveryAddressInfo?>) -> Unit)

    companion object {
        val codec: MessageCodec<Any?> by lazy {
            AddressMessageCodec
        }
        /** Sets up an instance of `AddressSelectionFlutterApi` to handle messages through the `binaryMessenger`. */
        @JvmOverloads
        fun setUp(binaryMessenger: BinaryMessenger, api: AddressSelectionFlutterApi?, messageChannelSuffix: String = "") {
            // A suffix such as "x" makes each channel name end in ".x", and an empty suffix leaves
            // the names unchanged, so both sides must use the same suffix.
            val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            run {
                val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.teldatec.MafAddressesFlutterCommunicationsInterface.showAddressSelectionScreen$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    // The message arguments are ignored. The reply goes out only when the
                    // implementation invokes its callback.
                    channel.setMessageHandler { _, reply ->
                        api.showAddressSelectionScreen { result: Result<CartDeliveryAddressInfo?> ->
                            val error = result.exceptionOrNull()
                            if (error != null) {
                                reply.reply(PigeonWrapper.wrapError(error))
                            } else {
                                // A successful null result is still sent as a one-element list
                                // that holds null.
                                result.getOrNull().let { data -> reply.reply(PigeonWrapper.wrapResult(data)) }
                            }
                        }
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.teldatec.MafAddressesFlutterCommunicationsInterface.getSelectedAddress$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { _, reply ->
                        api.getSelectedAddress { result: Result<CartDeliveryAddressInfo?> ->
                            val error = result.exceptionOrNull()
                            if (error != null) {
                                reply.reply(PigeonWrapper.wrapError(error))
                            } else {
                                result.getOrNull().let { data -> reply.reply(PigeonWrapper.wrapResult(data)) }
                            }
                        }
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
        }
    }
}
