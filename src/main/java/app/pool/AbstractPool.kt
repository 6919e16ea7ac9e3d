package app.pool

/**
 * Pool that keeps no instances: recycling and disposing do nothing.
 */
public abstract class AbstractPool<T : Any> : ObjectPool<T> {
    /**
     * Returned instances are dropped, so each borrow is left to the subclass.
     */
    override fun recycle(instance: T) {}
    /**
     * Closing and disposing are the same no-op.
     */
    override fun close() = dispose()
    override fun dispose() {}
}
