/*
 * Renders the seller details on a product page as Compose UI. showSoldBy stacks the seller text
 * above a row built by showSoldAndFulfilled. That row holds an optional remote icon, the
 * fulfilment text and an optional tappable info icon. Both optional icons depend on isFulfilled,
 * and a tap on the info icon is passed to the caller's onClick.
 */
package app.pdp.tabby

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.country.CountryConfigManager
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.R as BaseR
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.typography2.bodyRegular as bodyTextStyle

class PdpSoldByUI {

    @Composable
    fun showSoldAndFulfilled(soldAndFulfilledBy: String, isFulfilled:Boolean, onClick: () -> Unit) {
        val context = LocalContext.current
        // Loads the icon from the URL that CountryConfigManager gives and shows the base
        // placeholder drawable while loading and on failure. Crossfade is off, so the image
        // appears without animation.
        val imageRequest = ImageRequest.Builder(context)
            .data(CountryConfigManager.getFbcIconUrl())
            .placeholder(BaseR.drawable.ic_placeholder)
            .error(BaseR.drawable.ic_placeholder)
            .crossfade(false)
            .build()
        // Keeps one painter for this request across recompositions, so the image is not fetched
        // again each time the row redraws.
        val painter = rememberAsyncImagePainter(imageRequest)
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The remote icon appears only when the item is fulfilled and the configured URL is
            // neither null nor empty. When the URL is missing, the row starts with the text
            // instead of a placeholder image.
            if (isFulfilled && !CountryConfigManager.getFbcIconUrl().isNullOrEmpty()) {
                Image(
                    painter,
                    "",
                    modifier = Modifier.padding(end = 8.dp).width(24.dp).height(24.dp)
                )
            }
            Text(
                text = soldAndFulfilledBy,
                color = colorResource(id = R.color.color141414),
                textAlign = TextAlign.Start,
                style = bodyTextStyle
            )
            // The info icon is the only clickable part of the row and is shown only for fulfilled
            // items.
            if (isFulfilled){
                Image(
                    painter = painterResource(id = R.drawable.ic_blue_info),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 6.dp).width(18.dp).height(18.dp)
                        .clickable { onClick() }
                )
            }

        }

    }

    /**
     * Stacks the plain seller line on top, with 4dp below it, and then the fulfilment row. The
     * same onClick is passed down to that row's info icon.
     */
    @Composable
    fun showSoldBy(soldBy: String, fulfillBy: String,isFulfilled:Boolean, onClick: () -> Unit) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = soldBy,
                modifier = Modifier.padding(bottom = 4.dp),
                color = colorResource(id = R.color.color141414),
                textAlign = TextAlign.Start,
                style = bodyTextStyle
            )
            showSoldAndFulfilled( fulfillBy, isFulfilled, onClick)
        }

    }
}
