/*
 * Builds the ValU "buy now, pay later" bottom-sheet content in Compose: a centred column with a
 * payment logo, a title, three icon-and-text rows and a closing centred note. The instalment count
 * and minimum cart value arrive as already-formatted strings and are placed into string resources.
 * Each row is drawn by ValuBottomSheetRow, so all rows share one layout and text style.
 */
package app.tornenor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jalladex.carrefouruae.feature.pdp.R
import com.cysanex.base.R as BaseR

import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl

@Composable
fun ValuBottomSheet(
    instalments: String,
    minimumCartValue: String
) {
    // Padding is applied before background, so the white fill covers only the area inside the 16dp
    // padding and not the outer margin.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo carries its own 16dp top and bottom padding, so it adds to the column's padding
        // and to the title's own top padding.
        Image(
            painter = painterResource(
                id = BaseR.drawable.ic_valu_payment
            ),
            contentDescription = "valu_image_pdp_bottomsheet",
            modifier = Modifier.padding(
                top = 16.dp,
                bottom = 16.dp
            )
        )
        Text(
            text = composeStringResource(R.string.buy_now_pay_later_with_valu),
            modifier = Modifier.padding(
                top = 16.dp,
            ),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().titleFont())
                .withColor(color = Color2.textColor()).build()
        )
        // The instalments argument is inserted into the resource's format placeholder unchanged.
        // With "4", the row shows the resource text with "4" in its slot.
        ValuBottomSheetRow(
            text = composeFormattedStringResource(
                R.string.valu_pay_in_installments,
                instalments
            ),
            contentDesc = "image_pay_instalment",
            icon = R.drawable.ic_calendar_valu
        )
        // The minimumCartValue argument is inserted into its resource unchanged, so any currency
        // or number formatting must already be in the string.
        ValuBottomSheetRow(
            text = composeFormattedStringResource(
                R.string.valu_egp_minimum_cart_value,
                minimumCartValue
            ),
            contentDesc = "image_valu_minimum_cart_value",
            icon = R.drawable.ic_cart_valu
        )

        // Unlike the two rows above, this row uses a fixed string with no format argument.
        ValuBottomSheetRow(
            text = composeStringResource(R.string.valu_available_for_registered),
            contentDesc = "image_valu_register",
            icon = R.drawable.ic_user_valu
        )
        // The 32dp top padding sets this note further from the rows, which use 16dp. The centre
        // alignment matters only when the text wraps onto several lines.
        Text(
            text = composeStringResource(R.string.valu_how_to_register),
            modifier = Modifier.padding(
                top = 32.dp,
            ),
            textAlign = TextAlign.Center,
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().bodyFont())
                .withColor(color = Color2.textColor()).build()
        )
    }
}

/**
 * Lays out one full-width row with the icon on the left and the text after it. The icon parameter
 * must be a drawable resource id, because it is passed straight to painterResource.
 */
@Composable
fun ValuBottomSheetRow(
    text: String,
    contentDesc: String,
    icon: Int
) {
    Row(
        modifier = Modifier
            .padding(
                top = 16.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                id = icon
            ),
            contentDescription = contentDesc
        )
        // The 16dp start padding is the only gap between icon and text, since Arrangement.Start
        // adds no spacing.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 16.dp,
            ),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().bodyFont())
                .withColor(color = Color2.textColor()).build()
        )
    }
}
