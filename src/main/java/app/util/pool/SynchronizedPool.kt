package app.util.pool

/**
 * Synchronized a pool of reusable instances.
 *
 */
open class SynchronizedPool<T : Any>
/**
 * Creates a new instance.
 *
 * @param maxPoolSize The max pool size.
 *
 * @throws IllegalArgumentException If the max pool size is not greater than zero.
 */(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * A private lock keeps outside code that synchronizes on the pool from blocking it. It also
     * makes the duplicate check and the insert in release one atomic step.
     */
    private val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) { return super.release(instance) }
    }

    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }
}
