/*
 * Draws the content inside one delivery selector: a centred, padded column with a label, a
 * subheading and a 24-size icon. The item is built through SelectorItemBuilder and drawn by
 * SelectorContentImpl with the image above the text. The label style, the subheading style and the
 * icon colour all take selectorState, so passing a selected or an unselected state changes the
 * look of all three together.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.icons.IconSize
import app.icons.ImageIconSource
import extensions.trimmed
import app.payment.style.SelectorContentImpl
import app.payment.style.SelectorItemBuilder
import app.payment.style.SelectorState
import typography.AppTypography
import app.typography.TextStyleBuilder

@Composable
fun MultiDeliveryItemContent(
    title: String,
    subTitle: String,
    icon: Int,
    selectorState: SelectorState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val item = SelectorItemBuilder().apply {
            setLabel(title.trimmed(1))
            // The label wraps to at most two lines before it is cut.
            setMaxLines(2)
            setSubHeading(subTitle)
            // setIcon tints the icon with the selector state's border colour.
            setIcon(ImageIconSource.setPainter(painterResource(id = icon)), IconSize.Size24.instance, selectorState)
            TextStyleBuilder().font(AppTypography().styles().label).color(AppColors.textPrimary).build()
            setLabelStyle(AppTypography().styles().label, selectorState)
            setSubHeadingStyle(AppTypography().styles().caption, selectorState)
        }.build()

        val selectorContent = SelectorContentImpl(item)
        selectorContent.imageTopContent()
    }
}
