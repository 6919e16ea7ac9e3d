/*
 * Builds a login screen header with Jetpack Compose: a spacer sized to the status bar inset,
 * stacked above a flat app bar. Inside the bar, a back button at the start edge and a centered
 * logo image overlap in one box. The back arrow is flipped horizontally by the mirror modifier
 * when the device configuration reports a right-to-left layout. The caller's onBackPressed
 * callback is passed down unchanged and runs on each tap of the button.
 */
package com.teldatec.identity.ui.login.widgets

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cysanex.base.R
import app.ui.AppColors

/**
 * The caller's modifier goes on the outer column, so any sizing or padding it adds wraps both the
 * inset spacer and the bar.
 */
@Composable
fun LoginTopBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.headerStaticBlue.color,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // Reserves the status bar height above the app bar
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars).fillMaxWidth())
        CustomAppBar(
            backgroundColor = backgroundColor,
            titleColor = AppColors.headerTitle.color,
            onBackPressed = onBackPressed
        )
    }
}

@Composable
fun CustomAppBar(
    backgroundColor: Color,
    titleColor: Color,
    onBackPressed: () -> Unit
) {
    // With an elevation of zero the bar is drawn without a shadow.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        content = {
            Box(
                modifier = Modifier.height(32.dp)
            ) {
                // Both rows share one Box, and the logo row fills the full width and centers
                // itself, so the logo stays centered on the bar whatever the back button's width.
                Row(
                    modifier = Modifier.align(Alignment.CenterStart),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Sets the content alpha to high for the button, so it does not use whatever
                    // alpha the app bar provides.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        IconButton(
                            onClick = { onBackPressed() },
                        ){
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = "Back",
                                tint = titleColor,
                                modifier = Modifier.mirror()
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Draws the logo at a fixed 142 by 34 dp, whatever the drawable's own size.
                    Image(
                        painter = painterResource(id = R.drawable.ic_carrefour_icon), contentDescription = "title",
                        modifier = Modifier
                            .height(34.dp)
                            .width(142.dp)
                    )
                }
            }
        })
}

@Composable
fun Modifier.mirror(): Modifier {
    // Reads the direction from the Android Configuration, and because this is composable, it is
    // read again on recomposition.
    val isRtl = LocalConfiguration.current.layoutDirection == View.LAYOUT_DIRECTION_RTL
    return if (isRtl) {
        // Scaling x by -1 flips the element about its center, so the arrow points right in RTL,
        // while LTR returns the receiver unchanged.
        this.scale(-1f, 1f)
    } else {
        this
    }
}
