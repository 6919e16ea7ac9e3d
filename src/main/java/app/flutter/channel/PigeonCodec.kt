/*
 * Encodes AnalyticEvent, Configuration and FlutterRouteConfig as a custom type byte followed by
 * their toList field list, and rebuilds them from that list when reading; every other value falls
 * through to StandardMessageCodec.
 */
package app.flutter.channel

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object PigeonCodec : StandardMessageCodec() {
    /**
     * The bytes 128, 129 and 130 that writeValue writes are read back as the signed bytes -128,
     * -127 and -126; a payload that is not a list yields null.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = if (type == (-128).toByte()) {
        (readValue(buffer) as? List<Any?>)?.let { AnalyticEvent.fromList(it) }
    } else if (type == (-127).toByte()) {
        (readValue(buffer) as? List<Any?>)?.let { Configuration.fromList(it) }
    } else if (type == (-126).toByte()) {
        (readValue(buffer) as? List<Any?>)?.let { FlutterRouteConfig.fromList(it) }
    } else {
        super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?): Unit = if (value is AnalyticEvent) {
        stream.write(128)
        writeValue(stream, value.toList())
    } else if (value is Configuration) {
        stream.write(129)
        writeValue(stream, value.toList())
    } else if (value is FlutterRouteConfig) {
        stream.write(130)
        writeValue(stream, value.toList())
    } else {
        super.writeValue(stream, value)
    }
}
