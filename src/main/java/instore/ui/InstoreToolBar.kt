/*
 * Renders a full-width toolbar row at toolbar height on the toolbar background color, with a
 * clickable icon followed by the title. Unlike the header, it has no tooltip, and the title is
 * drawn even when blank.
 */
package instore.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import dimens.Dimens
import app.color.Color2
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilder

@Composable
fun AddInStoreToolBar(
    title: String,
    icon: Int,
    leftIconClick: (() -> Unit)) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.toolbarHeight())
            .background(Color2.toolbarBackground().color())
    ) {

        // Horizontal padding on an empty Spacer counts on both sides, so each spacer is twice
        // Dimens.iconSpacing() wide.
        Spacer(modifier = Modifier.padding(horizontal = Dimens.iconSpacing()))
        Image(
            painter = painterResource(id = icon),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable {
                    leftIconClick()
                },
            contentDescription = ""
        )

        Spacer(modifier = Modifier.padding(horizontal = Dimens.iconSpacing()))
        // The title's style comes from a TextStyleBuilder fed with the heading font details, and
        // its color comes from AppColors.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColors.titleTextColor(),
            style = TextStyleBuilder()
                .withFontDetail(FontFamilyBuilder().styles().heading())
                .build()
        )
    }
}
