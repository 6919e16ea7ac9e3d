package app.address3

import android.content.Context

/**
 * Address rules of the cart screen.
 */
object AddressHelper {
    /** A signed-in or guest customer may always add another address here. */
    fun canAddAddress(context: Context): Boolean = true
}
