/*
 * Pools direct ByteBuffers of one fixed size on top of DefaultPool: new buffers come from
 * allocateDirect, validation requires the same capacity and a direct buffer, and clearing resets
 * position, limit and big-endian byte order.
 */
package app.pool

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Java's NIO direct [ByteBuffer] object pool.
 */
internal class DirectByteBufferPool(maxPoolSize: Int, private val bufferSize: Int) : DefaultPool<ByteBuffer>(maxPoolSize) {

    override fun produceInstance(): ByteBuffer = ByteBuffer.allocateDirect(bufferSize)

    override fun validateInstance(instance: ByteBuffer) {
        check(instance.capacity() == bufferSize)
        check(instance.isDirect)
    }

    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        (instance as Buffer).clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }
}
