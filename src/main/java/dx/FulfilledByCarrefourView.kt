/*
 * Renders seller and fulfilment lines as Compose text, for a product and for a placed order, with
 * an optional fulfilled-by-Carrefour badge row. FBCView is the shared badge row.
 * FulfilledByCarrefour chooses its lines from the seller name and a fulfilled flag, and
 * FulfilledDeliveredPostOrder chooses them from an order status string. Both take the info popup's
 * title and description from CountryConfigManager's country config and pass them out through their
 * own callback. FulfilledByCarrefour reads them when the icon is tapped, while the post-order view
 * reads them during composition.
 */
package dx

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import colors.AppColor
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.switchcountry.FbcData
import app.country.CountryConfigManager
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.Typography

/**
 * Draws one row: an optional remote icon, then the text filling the remaining width, then an
 * optional tappable info icon. The modifier goes to the Row only, not to its children.
 */
@Composable
fun FBCView(
    modifier: Modifier = Modifier,
    text: String,
    showInfoIcon: Boolean = true,
    onInfoClick: (() -> Unit)?
){
    // Nothing is shown where the country does not support fulfilled-by-Carrefour
    if(!CountryConfigManager.isFbcSupported()){
        return
    }
    val context = LocalContext.current
    // The painter is built even when the icon URL is empty. The placeholder drawable is shown
    // while the image loads and also when loading fails.
    val painter =
        rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(CountryConfigManager.getFbcIconUrl())
            .placeholder(com.cysanex.base.R.drawable.ic_placeholder)
            .error(com.cysanex.base.R.drawable.ic_placeholder)
            .crossfade(false)
            .build()
    )
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon URL is checked again here, so a missing or empty URL drops the icon and its 8dp
        // end padding instead of showing the placeholder.
        if(!CountryConfigManager.getFbcIconUrl().isNullOrEmpty()) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .padding(end = 8.dp)
            )
        }
        // With weight(1f) the text takes all width left after the icons, which keeps the info icon
        // pinned at the row's end.
        Text(
            text =  text,
            modifier = Modifier.weight(1f),
            style = Typography.menuItem.copy(color = AppColor.defaultColor.value),
        )
        if (showInfoIcon) {
                // The click handler is attached before padding, so the 6dp/4dp padding around the
                // 14dp icon is part of the tap area. When onInfoClick is null, a tap does nothing.
                Image(
                    painter = painterResource(id = R.drawable.ic_blue_info),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = { onInfoClick?.invoke() })
                        .padding(horizontal = 6.dp, vertical = 4.dp)
                        .width(14.dp)
                        .height(14.dp)
                )
            }

    }
}

/**
 * Note that FBCView renders nothing in countries without support. A "carrefour" seller there gets
 * no line at all, and a fulfilled third-party seller gets only its sold-by line.
 */
@Composable
fun FulfilledByCarrefour(
    modifier: Modifier = Modifier, sellerName: String, isFulfilled: Boolean, onFulfilledInfo: ((title: String, description: String) -> Unit)? = null
) {
    val context = LocalContext.current

    Column(modifier = modifier) {
        // The seller name is compared with "carrefour" ignoring case, so "Carrefour" or
        // "CARREFOUR" also takes this single combined sold-and-fulfilled row.
        if ("carrefour".equals(sellerName, ignoreCase = true)) {
            FBCView(
                text = composeFormattedStringResource(R.string.sold_and_fulfilled_by_x, sellerName),
                onInfoClick = {
                    CountryConfigManager.getCountryConfig()?.fbcMessages?.soldAndFulfilled?.let {
                        // Missing title or description become empty strings. If the country config
                        // or its soldAndFulfilled message is null, the callback is not called.
                        onFulfilledInfo?.invoke(
                            it.title ?: "",
                            it.staticDesc ?: ""
                        )
                    }
                }
            )
        } else {
            // A third-party seller that is fulfilled gets two lines: the plain sold-by text, then
            // the badge row 4dp below it.
            if (isFulfilled) {
                Text(
                    text = composeFormattedStringResource(R.string.sold_by_x, sellerName),
                    style = Typography.menuItem.copy(color = AppColors.color8)
                )
                FBCView(
                    text = composeStringResource(R.string.fulfilled_by_carrefour),
                    onInfoClick = {
                        CountryConfigManager.getCountryConfig()?.fbcMessages?.fulfilled?.let {
                            onFulfilledInfo?.invoke(
                                it.title ?: "",
                                it.staticDesc ?: ""
                            )
                        }
                    },
                    modifier = Modifier.padding(top = 4.dp)

                )
            } else {
                Text(
                    text = composeFormattedStringResource(R.string.sold_by_x, sellerName),
                    style = Typography.menuItem.copy(color = AppColors.color8)
                )
            }
        }
    }

}

/**
 * Status matching is case-insensitive. A null or empty status falls back to sold and delivered by
 * Carrefour, and any unlisted status renders an empty padded Column.
 */
@Composable
fun FulfilledDeliveredPostOrder(
    sellerName: String?,
    status: String?,
    showInfo : Boolean = true,
    onInfoClick: ((title: String, subtitle: String) -> Unit)? = null
) {
    // data is a plain local, not remembered state. It is reassigned on every composition of the
    // "fbc" branch and captured by the click lambda below.
    var data: FbcData? = null
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
    ) {
        if (status.isNullOrEmpty().not()) {
            when(status?.lowercase()){
                "carrefour_shipped" -> {
                    val deliveredBy = composeFormattedStringResource(
                        R.string.delivered_by_x,
                        composeStringResource(R.string.carrefour)
                    )
                    // The three status branches require a non-null sellerName, and !! throws
                    // NullPointerException if it is null.
                    val soldBy = composeFormattedStringResource(R.string.sold_by_x, sellerName!!)
                    // The sold-by and delivered-by phrases are joined into one line through the
                    // string_and_string format resource.
                    Text(
                        text = String.format(
                            composeStringResource(R.string.string_and_string),
                            soldBy, deliveredBy
                        ),
                        style = Typography.menuItem.copy(color = AppColors.color8)
                    )
                }
                "fbc" -> {
                    Text(
                        text = composeFormattedStringResource(R.string.sold_by_x, sellerName!!),
                        style = Typography.menuItem.copy(color = AppColors.color8)
                    )
                    // The message is read at composition time, so a tap uses whatever config was
                    // present at the last recomposition.
                    data = CountryConfigManager.getCountryConfig()?.fbcMessages?.fulfilled
                    FBCView(
                        modifier = Modifier.padding(top = 4.dp),
                        text = composeStringResource(R.string.fulfilled_by_carrefour),
                        showInfoIcon = showInfo,
                        onInfoClick = {
                            if(data?.title!=null && data?.staticDesc!=null) {
                                // Unlike FulfilledByCarrefour, the callback fires only when both
                                // title and staticDesc are non-null; there is no fallback to empty
                                // strings.
                                onInfoClick?.invoke(data?.title!!, data?.staticDesc!!)
                            }
                        }
                    )
                }
                "seller_shipped" -> {
                    val soldBy = composeFormattedStringResource(R.string.sold_by_x, sellerName!!)
                    // For seller-shipped orders, the same seller name fills both the sold-by and
                    // delivered-by phrases.
                    val deliveredBy =
                        composeFormattedStringResource(R.string.delivered_by_x, sellerName)
                    Text(
                        text = String.format(
                            composeStringResource(R.string.string_and_string),
                            soldBy, deliveredBy
                        ),
                        style = Typography.menuItem.copy(color = AppColors.color8)
                    )
                }
            }
        } else {
            // An absent status is treated as Carrefour both selling and delivering, and sellerName
            // is not used here.
            Text(
                text = composeFormattedStringResource(
                    R.string.sold_and_delivered_by_x,
                    composeStringResource(R.string.carrefour)
                ),
                style = Typography.menuItem.copy(color = AppColors.color8)
            )

        }
    }
}
