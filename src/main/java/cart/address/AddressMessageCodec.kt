/*
 * Extends StandardMessageCodec so that CartDeliveryAddressInfo values cross the platform channel
 * as a tagged list, while every other value uses the standard encoding.
 */
package cart.address

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object AddressMessageCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      // Tag 128 must match the byte written in writeValue. A payload that is not a list decodes to
      // null.
      128.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          CartDeliveryAddressInfo.fromList(it)
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    when (value) {
      is CartDeliveryAddressInfo -> {
        stream.write(128)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
