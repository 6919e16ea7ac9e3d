/*
 * FlutterApi sends calls from Kotlin to the Dart side over a BasicMessageChannel per method, named
 * by a fixed prefix, the method name and an optional suffix. Each method packs its arguments into
 * a list, sends it with the shared codec and turns the reply into a Result for the callback. A
 * one-element reply list means success, and a longer list carries an error code, message and
 * details. Any reply that is not a list becomes a connection error.
 */
package app.flutter.channel

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 *
 * Generated class from Pigeon that represents Flutter messages that can be called from Kotlin.
 */
@Suppress("UNCHECKED_CAST")
class FlutterApi(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
  companion object {
    /** The codec used by FlutterApi. */
    val codec: MessageCodec<Any?> by lazy {
      PigeonCodec
    }
  }
  fun invokeMethod(methodArg: String, mapArg: Map<String, Any?>?, callback: (Result<Any?>) -> Unit) {
    // With messageChannelSuffix "a" the name ends in "invokeMethod.a". With the empty default no
    // dot or suffix is added, so both sides must use the same suffix to meet on one channel.
    val channelName = "dev.flutter.pigeon.carrefour_base.FlutterApiChannel.invokeMethod${if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""}"
    // The channel is built on each call rather than kept as a field.
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // Arguments travel as the positional list [methodArg, mapArg], and the callback runs when the
    // reply arrives.
    channel.send(listOf(methodArg, mapArg)) {
      if (it is List<*>) {
        // Error replies are read as [code, message, details]: code and message must be strings,
        // while details may be null.
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String? )))
        } else {
          // The first element is passed back as it is, possibly null, and the caller must cast it.
          callback(Result.success(it[0]))
        }
      } else {
        // Any reply that is not a list, null included, lands here.
        callback(Result.failure(createConnectionError(channelName)))
      } 
    }
  }
  fun loadConfiguration(configurationArg: Configuration, callback: (Result<Unit>) -> Unit) {
    val channelName = "dev.flutter.pigeon.carrefour_base.FlutterApiChannel.loadConfiguration${if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""}"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // The Configuration is sent as the single list element, and turning it into bytes is left to
    // codec.
    channel.send(listOf(configurationArg)) {
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String? )))
        } else {
          // The reply value is ignored, so only a one-element list counts as success.
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(createConnectionError(channelName)))
      } 
    }
  }
  fun navigateTo(routeNameArg: String, routeConfigArg: FlutterRouteConfig?, callback: (Result<Unit>) -> Unit) {
    val channelName = "dev.flutter.pigeon.carrefour_base.FlutterApiChannel.navigateTo${if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""}"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // routeConfigArg may be null but still occupies slot 1, so the list always has two elements.
    channel.send(listOf(routeNameArg, routeConfigArg)) {
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String? )))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(createConnectionError(channelName)))
      } 
    }
  }
  fun setLanguage(languageCodeArg: String, callback: (Result<Unit>) -> Unit) {
    val channelName = "dev.flutter.pigeon.carrefour_base.FlutterApiChannel.setLanguage${if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""}"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // languageCodeArg is sent exactly as given, with no format check in this method.
    channel.send(listOf(languageCodeArg)) {
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String? )))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(createConnectionError(channelName)))
      } 
    }
  }
}
