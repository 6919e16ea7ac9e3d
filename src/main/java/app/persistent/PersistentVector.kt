package app.persistent

/**
 * A persistent vector.
 */
public interface PersistentVector<E> : PersistentList<E> {
    /**
     * Every changing operation returns a vector instead of Unit or Boolean. Callers must keep the
     * returned value.
     */
    operator fun set(index: Int, element: E): PersistentVector<E>

    fun add(index: Int, element: E): PersistentVector<E>

    fun add(element: E): PersistentVector<E>

    fun addAll(elements: Collection<E>): PersistentVector<E>

    public fun filter(predicate: (E) -> Boolean): PersistentVector<E>

    /**
     * Returns a mutable vector builder.
     */
    public fun builder(): VectorBuilder<E>

    public fun removeAt(index: Int): PersistentVector<E>

    public fun remove(element: E): PersistentVector<E>

    public fun removeAll(elements: Collection<E>): PersistentVector<E>

    /**
     * A mutable builder of persistent vectors.
     */
    public interface VectorBuilder<E> : MutableList<E> {
        /** Returns a persistent vector built from this builder. */
        public fun build(): PersistentVector<E>
    }
}
