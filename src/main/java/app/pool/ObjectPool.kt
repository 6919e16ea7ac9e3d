package app.pool

import java.io.Closeable

/**
 * A pool of objects.
 */
public interface ObjectPool<T : Any> : Closeable {
    /**
     * Borrow an instance from the pool.
     */
    fun borrow(): T

    /**
     * Return (recycle) an instance to the pool.
     */
    fun recycle(instance: T)

    /**
     * Release this pool.
     */
    fun dispose()

    /**
     * Through Closeable, a pool can be used with use { }, which disposes it when the block ends,
     * even on an exception.
     */
    override fun close() {
        dispose()
    }
}
