/*
 * Pools heap ByteBuffers of one fixed size on top of DefaultPool: new buffers come from allocate,
 * validation requires the same capacity and a non-direct buffer, and clearing resets position,
 * limit and big-endian byte order.
 */
package app.pool

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Java's NIO heap [ByteBuffer] object pool.
 */
internal class HeapByteBufferPool(maxPoolSize: Int, private val bufferSize: Int) : DefaultPool<ByteBuffer>(maxPoolSize) {

    override fun produceInstance(): ByteBuffer = ByteBuffer.allocate(bufferSize)

    override fun validateInstance(instance: ByteBuffer) {
        check(instance.capacity() == bufferSize)
        check(!instance.isDirect)
    }

    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        (instance as Buffer).clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }
}
