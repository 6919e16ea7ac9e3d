/*
 * Shows the checkout's available payment methods as a centered caption with a padlock icon above a
 * horizontal row of payment-type icons. AvailablePaymentMethodsView turns the country
 * configuration's payment types into drawable ids, keeps the ones with an icon, and draws
 * AvailablePaymentMethodsTitle over a LazyRow of those icons. When no icon is left, it draws
 * nothing at all, title included.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import cart.CartUtils
import colors.t13
import com.cysanex.base.R as BaseR
import com.teldatec.features.cart.R
import app.country.CountryConfigManager
import app.impression.composeStringResource
import app.typography2.captionSmall

/**
 * Private header drawn only by AvailablePaymentMethodsView, above the icon row; the 4dp bottom
 * padding separates it from the icons.
 */
@Composable
private fun AvailablePaymentMethodsTitle() {
    Row(
        modifier = Modifier.padding(bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(BaseR.drawable.ic_lock_secure_payment),
            contentDescription = "",
            modifier = Modifier.size(12.dp,18.dp)
        )
        Text(
            text =  composeStringResource(R.string.available_payment_methods),
            modifier = Modifier.wrapContentWidth().padding(start = 4.dp),
            style = captionSmall.copy(color = t13)
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AvailablePaymentMethodsView() {
    // Icon resources of the configured payment types; types without an icon are dropped
    val paymentIcons = remember {
        // A null payment-type list becomes an empty list, and any id not above zero is dropped.
        // Because remember has no keys, the list is built once when the view enters composition
        // and is not rebuilt if the configuration later changes.
        CountryConfigManager.getPaymentTypes()?.map { type -> CartUtils.getPaymentIconRes(type) }?.filter { it > 0 } ?: listOf()
    }
    // Returning early skips the whole Column, so an empty list hides the title as well.
    if(paymentIcons.isEmpty()) return
    Column (
        modifier = Modifier
            .semantics {
                // Exposes the test tags below as resource ids so UI automation outside Compose can
                // find the list and its images.
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AvailablePaymentMethodsTitle()
        LazyRow(modifier=Modifier.wrapContentWidth().testTag("available_payment_method_list")) {
            // Items are addressed by index into the remembered list, so icon order follows the
            // order of the configured payment types.
            items(paymentIcons.size) { idx ->
                val iconRes = paymentIcons[idx]
                Image(
                    modifier = Modifier
                        .testTag("available_payment_method_image")
                        .height(26.dp)
                        .padding(horizontal = 8.dp),
                    painter = painterResource(id = iconRes),
                    contentDescription = ""
                )
            }
        }
    }
}
