package app.util.pool

/**
 * Simple pool of reusable instances.
 *
 */
interface Pool<T> {
    /**
     * Returns a reusable instance from the pool, or null if none is available.
     *
     * @return A reusable instance from the pool or null.
     */
    fun acquire(): T?

    /**
     * Releases the `instance` reference to the instance
     * and makes it available for reuse.
     *
     *
     * Releasing the instance when it's still associated with existing owners results
     * in an undefined state.
     *
     * @param instance The instance to add to the pool.
     * @return `true` if the instance was added to the pool.
     * @throws IllegalStateException If the instance is already in the pool.
     */
    fun release(instance: T): Boolean
}
