package app.util.pool

/**
 * A simple pool of reusable instances.
 *
 */
open class SimplePool<T : Any>
/**
 * Creates a new instance.
 *
 * @param maxPoolSize The max pool size.
 *
 * @throws IllegalArgumentException If the max pool size is not greater than zero.
 */
(maxPoolSize: Int) : Pool<T> {

    /**
     * Slots 0 until size hold pooled instances; every slot from size onward is null.
     */
    private val items: Array<Any?>
    private var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * Uses identity (===), so distinct but equal objects can both be pooled. The scan is linear in
     * size.
     */
    private fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        // A duplicate throws before the capacity check, even when the pool is full.
        check(!contains(instance)) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // When the pool is full, the instance is not kept and false is returned.
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            // Last in, first out. The slot is nulled so the pool does not hold a reference to an
            // instance it has handed out.
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex]
            items[lastPooledIndex] = null
            size--
            return instance as T
        }
        return null
    }
}
