/*
 * A persistent set whose add and remove return a new ordered set.
 */
package app.persistent

public interface PersistentOrderedSet<E> : PersistentSet<E> {
    public fun add(element: E): PersistentOrderedSet<E>
    public fun remove(element: E): PersistentOrderedSet<E>
}
