/*
 * Holds the wishlist page's options icon as one composable lambda, created once along with the
 * object.
 */
package wishlist.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.impression.composeStringResource
import com.jalladex.carrefouruae.R

internal object WishlistPageSingletons {
    /**
     * Draws the menu icon with a localized content description and leaves its tint and size to the
     * defaults of Icon.
     */
    val wishlistPageOptionsLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_ball_menu_wishlist),
            contentDescription = composeStringResource(R.string.wishlist_page_options),
        )
    }
}
