/*
 * Draws the wishlist detail toolbar row in Compose, with a back button at the start, a centered
 * title with the item count, and an optional options-menu button at the end. Click handling goes
 * to the two callbacks passed in. Icon and text colours and the menu's visibility are read from
 * the activity each time the content composes.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jalladex.carrefouruae.R
import compose.modifier.mirrorForRtl
import app.impression.composeFormattedStringResource as appStringResource

class ToolbarContent(
    private val onNavigationClick: () -> Unit,
    private val title: String,
    private val itemCount: Int,
    private val activity: WishlistDetailActivityV2,
    private val onMenuClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            IconButton(
                onClick = { onNavigationClick() },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // Tint switches between black and white on activity.useDarkToolbarContent, and the
                // title and menu icon follow the same rule, so all three stay consistent.
                Icon(
                    painter = painterResource(R.drawable.ic_back_wishlist),
                    contentDescription = appStringResource(R.string.wishlist_app_bar_label_content),
                    modifier = Modifier.mirrorForRtl(LocalContext.current),
                    tint = if (activity.useDarkToolbarContent) Color.Black else Color.White
                )
            }

            // Shows the count in brackets after the title, so a title of Groceries with itemCount
            // 3 reads "Groceries (3)".
            Text(
                text = "$title ($itemCount)",
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = if (activity.useDarkToolbarContent) Color.Black else Color.White,
                    fontSize = 20.sp
                )
            )

            // The menu button is emitted only while showOptionsMenu.value is true during
            // composition; when it is false, the end slot stays empty and onMenuClick cannot fire.
            if (activity.showOptionsMenu.value) {
                IconButton(
                    onClick = { onMenuClick() },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_ball_menu_wishlist),
                        contentDescription = appStringResource(R.string.wishlist_page_options),
                        tint = if (activity.useDarkToolbarContent) Color.Black else Color.White
                    )
                }
            }
        }
    }
}
