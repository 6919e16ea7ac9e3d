/*
 * A read-only persistent set, combining PersistentCollection with Kotlin's Set contract.
 */
package app.persistent

public interface PersistentSet<out E> : PersistentCollection<E>, Set<E>
