/*
 * Renders the header of an order-details screen as label/value rows in 12sp text, with each label
 * in bold and each value in normal weight. OrderDetailsHeaderOrderNumber shows only the order_no
 * label beside the order number. OrderDetailsHeaderOrderNumberAndDate shows the same row and,
 * below it, a placed_on row with the order date reformatted for the configured country time zone.
 * If that date cannot be produced, the second row is left out and the inputs are logged.
 */
package app.constants3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.country.CountryConfigManager
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.resolveFontFamily
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.postorder.R
import app.logging.Logger2

@Composable
fun OrderDetailsHeaderOrderNumber(orderNumber: String) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // SpaceBetween pushes the label to the start edge and the value to the end edge of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = composeStringResource(R.string.order_no),
                color = AppColors.color12,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = resolveFontFamily(),
            )

            Text(
                text = orderNumber,
                color = AppColors.color12,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = resolveFontFamily(),
            )
        }

    }
}

@Composable
fun OrderDetailsHeaderOrderNumberAndDate(orderNumber: String, orderDate: String) {
    // Converts orderDate from the yyyy-MM-dd'T'HH:mm pattern to the dd MMM yyyy pattern using the
    // country time zone. The result is nullable and is checked below before it is used.
    val formatDate = DateUtils.convertDateFormatWithTimeZone(
        orderDate,
        "yyyy-MM-dd'T'HH:mm",
        "dd MMM yyyy",
        CountryConfigManager.getTimeZone()
    )
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This row is identical to the one in OrderDetailsHeaderOrderNumber, so a style change
        // must be made in both places.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = composeStringResource(R.string.order_no),
                color = AppColors.color12,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = resolveFontFamily(),
            )

            Text(
                text = orderNumber,
                color = AppColors.color12,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = resolveFontFamily(),
            )
        }

        // A null formatted date removes the whole placed_on row rather than showing an empty
        // value, so the header then shows only the order number row. The raw order number and date
        // are logged so the unparsed input can be traced.
        if (formatDate == null) {
            Logger2.log("orderNumber: $orderNumber orderDate : $orderDate")
        } else {
            // The 2.dp top padding separates the date row from the order number row above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                Text(
                    text = composeStringResource(R.string.placed_on),
                    color = AppColors.color12,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = resolveFontFamily(),
                )

                Text(
                    text = formatDate,
                    color = AppColors.color12,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = resolveFontFamily(),
                )

            }
        }
    }
}
