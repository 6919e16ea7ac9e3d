/*
 * Pairs an auto-complete entry with the underlying value it stands for.
 */
package app.address.components

public interface FilterableItem<T> : AutoCompleteItem {
    public val value: T
}
