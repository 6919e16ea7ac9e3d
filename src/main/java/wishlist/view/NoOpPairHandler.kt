/*
 * Supplies one shared (Int, Boolean) callback that ignores its arguments.
 */
package wishlist.view

object NoOpPairHandler : (Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean): Unit {
        // No-op
    }
}
