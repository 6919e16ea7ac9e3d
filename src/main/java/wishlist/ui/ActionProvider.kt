package wishlist.ui

/**
 * Callers get the close handler as a function and run it themselves.
 */
interface ActionProvider {
    val onCloseDialog: () -> Unit
}
