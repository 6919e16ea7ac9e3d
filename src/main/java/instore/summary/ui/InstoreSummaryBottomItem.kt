/*
 * Draws two bottom summary panels, each a surface with rounded top corners, a border and
 * elevation, holding amount rows and a full-width action button. InStoreSummaryForError shows one
 * line with the item count and total price. InstoreSummaryBottomItem stacks earned points,
 * subtotal, an optional redemption deduction, the grand total and an optional VAT note. Amounts
 * arrive as strings and are shown as given, except burnPoints, which is parsed and reformatted.
 * Both panels hold no state of their own, read the currency code from CountryConfigManager on each
 * composition, and pass button taps to the caller's onClick.
 */
package instore.summary.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.Color2
import app.country.CountryConfigManager
import dimens.Dimens
import app.impression.composeFormattedStringResource as appStringResource
import app.theme2.AppColors
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.typography2.resolveFontFamily
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.landeria.R as StyleR
import java.text.NumberFormat

/**
 * Single-row summary with a total label, the item count, the price and the currency code, followed
 * by a button. The button's text comes from ctaText and its tap goes to onClick, which does
 * nothing by default.
 */
@Composable
fun InStoreSummaryForError(
    count: Int,
    itemsTotalPrice: String,
    ctaText: String,
    onClick: () -> Unit = {}
) {
    // Chooses the plural form of the items word from the count (for example the singular form for
    // 1 and the plural for 3), so the label agrees with the number shown after the colon.
    val strCount = LocalContext.current.resources.getQuantityString(R.plurals.in_store_items, count)
    val strCount1 = String.format(strCount)
    Surface(
        shape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp
        ), border = BorderStroke(1.dp, AppColors.getColor58()), // Set your border color and thickness
        elevation = 10.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween has little effect here, because the weighted Spacer below takes all
            // free width; the label pieces stay at the start and the price pair at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                InStoreHelper.formatInStoreItemsCount(LocalContext.current, count)
                Text(
                    appStringResource(StyleR.string.total),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 21.sp
                )
                // Joins the count and its plural word after the Total label, so count 3 gives " :
                // 3 " followed by the plural form.
                Text(
                    " : ${count} ${strCount1}",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 21.sp
                )
                // Takes all remaining width in the row, which pushes the price and the currency
                // code to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    itemsTotalPrice,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 16.sp
                )
                // The currency code follows each amount with a 4dp gap, and it is read again on
                // every composition, so a change in country config shows up on the next
                // recomposition.
                Text(
                    CountryConfigManager.getCurrencyCode(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 16.sp
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // The lambda calls onClick at tap time, so a new onClick passed in on recomposition is
            // used.
            Button(
                onClick = { onClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.getColor16()
                )
            ) {
                Text(
                    ctaText,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 21.sp
                )
            }
        }
    }

}

/**
 * Multi-row checkout summary. Every amount except burnPoints is a string the caller has already
 * formatted. The redemption row appears only when burnPoints is a positive number, and the VAT
 * line only when vatString is non-empty.
 */
@Composable
fun InstoreSummaryBottomItem(
    grandTotal: String,
    earnedPointString: String,
    count: Int,
    itemsTotalPrice: String,
    burnPoints: String,
    ctaText: String,
    vatString: String,
    onClick: () -> Unit = {}
) {
    // The subtotal row shows itemsTotalPrice unchanged. Nothing in this function reassigns it.
    var subTotal = itemsTotalPrice
    Surface(
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        border = BorderStroke(
            1.dp, AppColors.getColor58()
        ), // Set your border color and thickness
        elevation = 10.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start
        ) {

            // The earned-points value uses the same accent color as the redemption amount, which
            // sets the points apart from the black money rows.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    appStringResource(R.string.you_earned),
                    color = AppColors.getColor10(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 17.sp
                )
                Text(
                    earnedPointString,
                    color = AppColors.getColor20(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 17.sp

                )
            }
            Spacer(modifier = Modifier.size(13.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                InStoreHelper.formatInStoreItemsCount(LocalContext.current, count)
                // Unlike the error panel, this row has no count text, only the subtotal label, so
                // count has no visible effect here.
                Text(
                    appStringResource(R.string.lbl_subtotal),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 21.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    subTotal,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 16.sp
                )
                Text(
                    CountryConfigManager.getCurrencyCode(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 16.sp
                )
            }
            if (burnPoints.isNotEmpty()) {
                // Zero or negative values hide the row, so "0" or "0.00" shows nothing and "25"
                // shows the deduction.
                if (burnPoints.toDouble() > 0) {
                    Spacer(modifier = Modifier.size(13.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            appStringResource(R.string.share_redemption),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily =  resolveFontFamily(),
                            lineHeight = 21.sp
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // Reformats with the default-locale NumberFormat and puts a minus sign in
                        // front, since the value is subtracted. In an English locale, 1500 becomes
                        // "-1,500" and 12.3456 becomes "-12.346", because the default keeps at
                        // most three fraction digits.
                        Text(
                            "-" + NumberFormat.getInstance().format(burnPoints.toDouble()),
                            color = AppColors.getColor20(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily =  resolveFontFamily(),
                            lineHeight = 16.sp
                        )
                        // The currency code takes the accent color here so it matches the negative
                        // amount next to it.
                        Text(
                            CountryConfigManager.getCurrencyCode(),
                            modifier = Modifier.padding(start = 4.dp),
                            color = AppColors.getColor20(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily =  resolveFontFamily(),
                            lineHeight = 16.sp
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.size(13.dp))
            // The grand total row uses 16sp for its label, while the subtotal uses 14sp, which
            // gives the final amount more weight.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                InStoreHelper.formatInStoreItemsCount(LocalContext.current, count)
                Text(
                    appStringResource(R.string.lbl_grandtotal),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 21.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    grandTotal,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 16.sp
                )
                Text(
                    CountryConfigManager.getCurrencyCode(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily =  resolveFontFamily(),
                    lineHeight = 16.sp
                )
            }
            // The VAT note is optional. With an empty string, neither the 4dp gap nor the row is
            // drawn, and the layout goes straight to the button spacing.
            if (vatString.isNotEmpty()) {
                Spacer(modifier = Modifier.size(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A weighted Spacer with nothing before it right-aligns the small grey VAT
                    // text under the grand total amount.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        vatString,
                        color = AppColors.getColor30(),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily =  resolveFontFamily(),
                        lineHeight = 14.sp
                    )
                }
            }
            // Spacing, height and corner radius come from Dimens, not from fixed dp values as in
            // the error panel, so a change there restyles only this button.
            Spacer(modifier = Modifier.size(Dimens.buttonTopSpacing))
            Button(
                onClick = { onClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.buttonHeight),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.getColor16()
                )
            ) {
                // The label's font and color come from the shared text style builders instead of
                // inline parameters, so it follows the app button style rather than the white 14sp
                // text of the error panel.
                Text(
                    ctaText,
                    style = TextStyleBuilderImpl()
                        .font(FontFamilyBuilder().build())
                        .color(Color2.buttonTextColor())
                        .build()
                )
            }
        }
    }
}
