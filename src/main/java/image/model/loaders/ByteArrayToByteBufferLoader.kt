/*
 * Wraps a byte array as a ByteBuffer that shares its storage instead of copying it.
 */
package image.model.loaders

import coil.request.Options
import java.nio.ByteBuffer

class ByteArrayToByteBufferLoader : ModelLoader<ByteArray, ByteBuffer> {
    override fun convert(model: ByteArray, options: Options): ByteBuffer = ByteBuffer.wrap(model)
}
