/*
 * Supplies one shared (String, Int, Boolean) callback that ignores its arguments.
 */
package wishlist.view

object NoOpTripleHandler : (String, Int, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Int, p3: Boolean): Unit {
        // No-op
    }
}
