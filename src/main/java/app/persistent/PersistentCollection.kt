/*
 * Marks a read-only collection as persistent, extending Kotlin's Collection unchanged.
 */
package app.persistent

public interface PersistentCollection<out E> : Collection<E>
