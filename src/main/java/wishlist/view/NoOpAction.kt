/*
 * Supplies one shared zero-argument callback that does nothing.
 */
package wishlist.view

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
