package util.snapshot

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A map backed by a single immutable snapshot map held in a volatile field,
 * with an [AtomicReferenceFieldUpdater] for that field.
 *
 * Reads go directly to the current snapshot without locking or allocation.
 */
internal class AtomicSnapshotMap<K : Any, V : Any> {

    /**
     * Typed Any because the field updater is built with Any::class.java, and the field type must
     * match it exactly.
     */
    @Volatile
    private var current: Any = emptyMap<K, V>()

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): V? = (current as Map<K, V>)[key]


    companion object {
        /**
         * "current" must match the field name, or creating the updater fails when the class
         * initialises.
         */
        private val currentUpdater = AtomicReferenceFieldUpdater.newUpdater(
            AtomicSnapshotMap::class.java,
            Any::class.java,
            "current"
        )
    }
}
