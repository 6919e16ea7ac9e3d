package app.persistent

import mapimpl.PersistentMapImpl
import setimpl.PersistentSetImpl
import vectorimpl.PersistentVectors

/**
 * Returns an empty, read-only [PersistentMap].
 */
public fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentMapImpl.empty()

/**
 * Returns an empty persistent vector.
 */
public fun <E> persistentListOf(): PersistentVector<E> = PersistentVectors.empty()

/**
 * Returns an empty, read-only [PersistentOrderedSet].
 */
public fun <E> persistentSetOf(): PersistentOrderedSet<E> = PersistentSetImpl.empty()
