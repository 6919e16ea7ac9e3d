package app.persistent

/**
 * V is covariant here. The builder is a MutableMap, which both accepts and returns V.
 */
public interface PersistentMap<K, out V> : Map<K, V> {

    /**
     * Returns a mutable map builder.
     */
    public fun builder(): MapBuilder<K, @UnsafeVariance V>

    /**
     * A mutable builder for [PersistentMap].
     */
    public interface MapBuilder<K, V> : MutableMap<K, V> {
        /** Returns a persistent map of this builder. */
        public fun build(): PersistentMap<K, V>
    }
}
