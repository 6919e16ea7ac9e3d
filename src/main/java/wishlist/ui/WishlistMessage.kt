/*
 * Built only through its factories; empty() holds no text and is not dismissible.
 */
package wishlist.ui

class WishlistMessage private constructor(private val message: String?, private val dismissible: Boolean) {
    companion object {
        fun empty() = WishlistMessage(null, false)
        fun create(message: String, dismissible: Boolean) = WishlistMessage(message, dismissible)
    }
}
