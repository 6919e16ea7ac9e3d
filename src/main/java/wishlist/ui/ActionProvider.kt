package wishlist.ui

/**
 * Callers get the click handler as a function and run it themselves.
 */
interface ActionProvider {
    fun getClickAction(): () -> Unit
}
