package extensions

/**
 * The position is an index of the list (a RecyclerView position may be NO_POSITION or stale).
 */
fun isValidPosition(items: List<*>?, position: Int): Boolean =
    items != null && position in items.indices
