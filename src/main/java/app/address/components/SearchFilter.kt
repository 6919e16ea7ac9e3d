/*
 * Wraps each list element in a FilterableItem whose matches delegates to the given predicate.
 */
package app.address.components

public inline fun <T> List<T>.toFilterItems(
    crossinline filter: (T, String) -> Boolean,
): List<FilterableItem<T>> {
    return map { item ->
        object : FilterableItem<T> {
            override val value = item
            // Matching is computed again on every call; nothing is cached per query.
            override fun matches(query: String): Boolean {
                return filter(value, query)
            }
        }
    }
}
