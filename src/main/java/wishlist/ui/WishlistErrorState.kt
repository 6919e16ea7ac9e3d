/*
 * Two error kinds, each keeping the message it was built from.
 */
package wishlist.ui

sealed class WishlistErrorState(private val message: String) {
    class GenericError(message: String) : WishlistErrorState(message)

    class LimitReachedError(message: String) : WishlistErrorState(message)
}
