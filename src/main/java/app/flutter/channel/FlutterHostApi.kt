/*
 * Declares the five host operations Flutter can call and binds each to its own BasicMessageChannel
 * on a BinaryMessenger. setUp builds one channel per operation, all sharing one codec. Each
 * handler unpacks a positional argument list, calls the matching api method, and replies with a
 * one-element result list, or with the output of ErrorReplies.wrapError if the call throws. A null
 * api removes the handlers under the same names.
 */
package app.flutter.channel

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Generated interface from Pigeon that represents a handler of messages from Flutter. */
interface FlutterHostApi {
    fun navigateTo(route: String, args: Map<String, Any?>?)

    fun loadConfiguration(configuration: Configuration)

    fun setLanguage(language: String)

    /**
     * The only operation whose return value reaches Flutter; the handler sends it, possibly null,
     * as the single element of the reply list.
     */
    fun invokeMethod(method: String, args: Map<String, Any?>?): Any?

    fun trackEvent(event: AnalyticEvent)

    companion object {
        /** The codec used by FlutterHostApi. */
        val codec: MessageCodec<Any?> by lazy {
            // Delegates to StandardPigeonCodec, so AnalyticEvent and Configuration arguments
            // arrive already decoded into their Kotlin classes.
            StandardPigeonCodec
        }

        /**
         * Sets up an instance of `FlutterHostApi` to handle messages through the `binaryMessenger`.
         */
        fun setUp(
            binaryMessenger: BinaryMessenger,
            api: FlutterHostApi?,
            messageChannelSuffix: String = ""
        ) {
            // An empty suffix keeps the base channel names; a suffix such as "second" gives names
            // ending in "navigateTo.second", so several api instances can be set up on one
            // messenger without their names clashing.
            val separatedMessageChannelSuffix =
                if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            run {
                BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.carrefour_base.FlutterHostChannel.navigateTo$separatedMessageChannelSuffix",
                    codec
                ).apply {
                    if (api != null) {
                        setMessageHandler { message, reply ->
                            val args = message as List<Any?>
                            // Arguments arrive as a positional list: index 0 is the route and
                            // index 1 the params map, which may be null; these casts run before
                            // the try, so only exceptions from the api call become error replies.
                            val routeArg = args[0] as String
                            val paramsArg = args[1] as Map<String, Any?>?
                            var wrapped: List<Any?>
                            try {
                                api.navigateTo(routeArg, paramsArg)
                                // A void call that succeeds still replies, with a one-element list
                                // holding null, so the caller's pending message completes.
                                wrapped = listOf<Any?>(null)
                            } catch (exception: Throwable) {
                                // Any Throwable from the api, including a FlutterError, is
                                // converted by ErrorReplies.wrapError instead of propagating out
                                // of the handler.
                                wrapped = ErrorReplies.wrapError(exception)
                            }
                            // Exactly one reply is sent per message, on both the success path and
                            // the error path.
                            reply.reply(wrapped)

                        }
                    } else {
                        // A null api clears any handler previously registered under this channel
                        // name.
                        setMessageHandler(null)
                    }
                }
            }
            run {
                BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.carrefour_base.FlutterHostChannel.loadConfiguration$separatedMessageChannelSuffix",
                    codec
                ).apply {
                    if (api != null) {
                        setMessageHandler { message, reply ->
                            val args = message as List<Any?>
                            // The codec has already rebuilt the Configuration from its type-129
                            // field list, so this cast expects that decoded object rather than a
                            // raw list.
                            val configurationArg = args[0] as Configuration
                            var wrapped: List<Any?>
                            try {
                                api.loadConfiguration(configurationArg)
                                wrapped = listOf<Any?>(null)
                            } catch (exception: Throwable) {
                                wrapped = ErrorReplies.wrapError(exception)
                            }
                            reply.reply(wrapped)

                        }
                    } else {
                        setMessageHandler(null)
                    }
                }
            }
            run {
                BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.carrefour_base.FlutterHostChannel.setLanguage$separatedMessageChannelSuffix",
                    codec
                ).apply {
                    if (api != null) {
                        setMessageHandler { message, reply ->
                            val args = message as List<Any?>
                            val languageArg = args[0] as String
                            var wrapped: List<Any?>
                            try {
                                api.setLanguage(languageArg)
                                wrapped = listOf<Any?>(null)
                            } catch (exception: Throwable) {
                                wrapped = ErrorReplies.wrapError(exception)
                            }
                            reply.reply(wrapped)

                        }
                    } else {
                        setMessageHandler(null)
                    }
                }
            }
            run {
                BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.carrefour_base.FlutterHostChannel.invokeMethod$separatedMessageChannelSuffix",
                    codec
                ).apply {
                    if (api != null) {
                        setMessageHandler { message, reply ->
                            val args = message as List<Any?>
                            val methodArg = args[0] as String
                            val argsArg = args[1] as Map<String, Any?>?
                            var wrapped: List<Any?>
                            try {
                                // The result, null included, becomes the single reply element, so
                                // a null result looks the same as a void call's success reply.
                                wrapped = listOf<Any?>(api.invokeMethod(methodArg, argsArg))
                            } catch (exception: Throwable) {
                                wrapped = ErrorReplies.wrapError(exception)
                            }
                            reply.reply(wrapped)

                        }
                    } else {
                        setMessageHandler(null)
                    }
                }
            }
            run {
                BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.carrefour_base.FlutterHostChannel.trackEvent$separatedMessageChannelSuffix",
                    codec
                ).apply {
                    if (api != null) {
                        setMessageHandler { message, reply ->
                            val args = message as List<Any?>
                            // The codec has already decoded this AnalyticEvent from its type-128
                            // field list before it reaches this cast.
                            val eventArg = args[0] as AnalyticEvent
                            var wrapped: List<Any?>
                            try {
                                api.trackEvent(eventArg)
                                wrapped = listOf<Any?>(null)
                            } catch (exception: Throwable) {
                                wrapped = ErrorReplies.wrapError(exception)
                            }
                            reply.reply(wrapped)

                        }
                    } else {
                        setMessageHandler(null)
                    }
                }
            }
        }
    }
}
