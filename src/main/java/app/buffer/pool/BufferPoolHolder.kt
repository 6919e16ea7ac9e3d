/*
 * Creates one heap ByteBuffer pool when the file's class loads; getByteBufferPool returns that
 * same instance on every call.
 */
package app.buffer.pool

import app.pool.HeapByteBufferPool
import app.pool.ObjectPool
import java.nio.ByteBuffer

private val byteBufferPool: ObjectPool<ByteBuffer> = HeapByteBufferPool(
    2048,  /* 2K */
    4098
)

fun getByteBufferPool(): ObjectPool<ByteBuffer> {
    return byteBufferPool
}
