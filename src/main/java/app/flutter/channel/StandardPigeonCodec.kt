/*
 * Serializes the three custom message types with the same type-byte-plus-field-list layout used
 * when reading, and hands every other value to StandardMessageCodec; FlutterHostApi uses it as the
 * codec for each channel.
 */
package app.flutter.channel

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Codec for the custom types exchanged over the FlutterHostChannel; each is written as a
 * type byte (128, 129, 130) followed by its field list.
 */
object StandardPigeonCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type) {
            // 128.toByte() is -128, which matches the unsigned 128 written by writeValue; if the
            // next value is not a list, as? yields null instead of throwing.
            128.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let { AnalyticEvent.fromList(it) }
            }
            129.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let { Configuration.fromList(it) }
            }
            130.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let { FlutterRouteConfig.fromList(it) }
            }
            else -> super.readValueOfType(type, buffer)
        }
    }
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
        when (value) {
            is AnalyticEvent -> {
                stream.write(128)
                // Recursing into writeValue lets StandardMessageCodec encode the field list, and
                // any nested custom type in it gets its own tag.
                writeValue(stream, value.toList())
            }
            is Configuration -> {
                stream.write(129)
                writeValue(stream, value.toList())
            }
            is FlutterRouteConfig -> {
                stream.write(130)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}
