/*
 * Turns backend error strings into WishlistErrorState values and those states into user-facing
 * text.
 */
package wishlist.ui

import android.content.Context
import com.jalladex.carrefouruae.R
import app.impression.getContextString

fun messageFor(context: Context, wishlistErrorState: WishlistErrorState): String =
    if (wishlistErrorState is WishlistErrorState.LimitReachedError) context.getContextString(R.string.max_wishlist_limit_reached)
    else context.getContextString(com.cysanex.base.R.string.generic_error_message_text)

fun String?.toErrorState(): WishlistErrorState =
    when {
        // Only this exact, case-sensitive text counts as the limit error, and null becomes a
        // generic error with an empty message.
        this == "NUMBER OF WISHLIST EXCEEDS FOR THE USER" -> WishlistErrorState.LimitReachedError(this)
        this == null -> WishlistErrorState.GenericError("")
        else -> WishlistErrorState.GenericError(this)
    }
