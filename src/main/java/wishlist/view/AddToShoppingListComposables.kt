/*
 * Holds reusable composable lambdas that render single-line text labels for dialog buttons, plus a
 * preview that feeds sample wishlists into ChangeShoppingListDialog. Each label lambda is a
 * RowScope extension, so it can only be invoked inside a Row-style container such as a button's
 * content slot.
 */
package wishlist.view

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.Typography
import com.jalladex.carrefouruae.R as AppR
import com.jalladex.carrefouruae.feature.wishlistv2.data.getSampleWishlists
import com.cysanex.base.R as BaseR
import com.teldatec.features.cart.R
import app.unit.dp
import j1.RowScope
import m3.colorResource
import u1.Text
import v2.Color

/** Shared composable content for the add-to-shopping-list buttons and the dialog preview. */
internal object AddToShoppingListComposables {

    /**
     * The back label adds 9 dp of vertical padding and sets its color through a copy of the style,
     * while the other labels pass color as a separate argument.
     */
    val backButtonContent: @androidx.compose.runtime.Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(R.string.label_back),
            style = Typography.inputHint.copy(color = AppColors.color16),
            modifier = Modifier.padding(vertical = 9.dp)
        )
    }

    /**
     * Shares its blue resource color and inputHint style with changeWishlistOptionContent; only
     * the string differs.
     */
    val dontDeleteTextContent: @androidx.compose.runtime.Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(AppR.string.dont_delete_wishlist),
            color = colorResource(BaseR.color.carrefour_blue),
            style = Typography.inputHint,
        )
    }
    val keepWishlistOptionContent: @androidx.compose.runtime.Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(AppR.string.keep_wishlist_option),
            color = Color.i(),
            style = Typography.inputHint
        )
    }
    val changeWishlistOptionContent: @androidx.compose.runtime.Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(AppR.string.change_wishlist_option),
            color = colorResource(BaseR.color.carrefour_blue),
            style = Typography.inputHint
        )
    }
    /**
     * In this preview the selection callback only logs the chosen list's name and does not act on
     * it.
     */
    val sampleWishlistsContent: @androidx.compose.runtime.Composable () -> Unit = {
        ChangeShoppingListDialog(getSampleWishlists(), {
            com.newrelic.agent.android.instrumentation.LogInstrumentation.e(
                "TAG",
                "PreviewAddDialog:(${it.listName})"
            )
        })
    }
}
