/*
 * Keeps the edit dialog's composable lambdas as object fields, so each is created once and reused.
 * The two button contents are meant for RowScope slots, and the preview content draws the delete
 * dialog on a full-screen black backdrop.
 */
package wishlist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.typography2.Typography
import com.jalladex.carrefouruae.R
import com.cysanex.base.R as BaseR

internal object WishlistEditDialogSingletons {
    /**
     * The cancel label gets 16dp padding on all sides and no explicit color, so it uses the
     * surrounding content color.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(R.string.cancel_option),
            modifier = Modifier.padding(16.dp),
            style = Typography.inputHint,
        )
    }

    /**
     * The don't-delete label has no padding of its own and takes its blue from the base module's
     * resources.
     */
    val dontDeleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(R.string.dont_delete_wishlist),
            color = colorResource(BaseR.color.carrefour_blue),
            style = Typography.inputHint,
        )
    }

    /**
     * A black box that fills the whole space and centres its child.
     */
    val deleteDialogPreviewContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            // Renders the delete dialog with previewWrapper so it can be seen without live data.
            DeleteWishlistDialog(previewWrapper)
        }
    }
}
