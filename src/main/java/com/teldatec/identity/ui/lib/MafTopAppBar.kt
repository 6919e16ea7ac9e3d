/*
 * Draws a flat top bar below the status bar, with a bold title and a back arrow that calls
 * onBackPressed when tapped. MafTopAppBar stacks a spacer the height of the status-bar inset above
 * a Material TopAppBar. The arrow goes through Modifier.mirror so it points the correct way in
 * right-to-left layouts.
 */
package com.teldatec.identity.ui.lib

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.color.Color2
import com.teldatec.identity.R
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl

/**
 * titleColor sets both the title text and the arrow tint. backgroundColor fills only the
 * TopAppBar, because neither the Column nor the spacer above it draws a background.
 */
@Composable
fun MafTopAppBar(
    title: String,
    titleColor: Color2 = Color2.defaultTitleColor(),
    backgroundColor: Color = Color2.background().value,
    onBackPressed: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reserves the status bar area above the app bar
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars).fillMaxWidth())
        TopAppBar(
            title = {
                Text(
                    text = title, style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().bold())
                        .withColor(titleColor)
                        .build()
                )
            },
            navigationIcon = {
                IconButton(onClick = { onBackPressed() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_back),
                        contentDescription = composeStringResource(com.cysanex.base.R.string.cd_back),
                        modifier  = Modifier.mirror(),
                        tint = titleColor.value
                    )
                }
            },
            backgroundColor = backgroundColor,
            elevation = 0.dp
        )
    }
}

@Composable
fun Modifier.mirror(): Modifier {
    // A horizontal scale of -1 flips the drawing around its centre, so a left-pointing arrow
    // points right in RTL. In LTR the receiver is returned unchanged.
    return if (LocalConfiguration.current.layoutDirection == View.LAYOUT_DIRECTION_RTL) this.scale(-1f, 1f) else this
}
