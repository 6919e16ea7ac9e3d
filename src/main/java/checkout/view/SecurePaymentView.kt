/*
 * Shows a fixed secure-payments badge: a caption centered above one row of three drawable images.
 * Nothing here depends on configuration, so every call draws the same three images in the same
 * order, with their size and spacing taken from AppColors.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.teldatec.features.cart.R
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors

/**
 * The caller's modifier is applied first and fillMaxWidth is then added to it, so the Column
 * always takes the full width while keeping any padding or offset the caller passes.
 */
@Composable
fun SecurePaymentWithView(
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text style is rebuilt from the builders on each recomposition, using only the font
        // family they produce.
        Text(
            text =  composeStringResource(R.string.secure_payments_with),
            style = TextStyleBuilderImpl().fontFamily(FontFamilyBuilder().build().fontFamily()).build()
        )
        // AppColors.spacingTop sets the gap between the caption and the images, and
        // wrapContentWidth sizes the row to its images so the Column can center it.
        Row(
            modifier = Modifier
                .padding(top = AppColors.spacingTop)
                .wrapContentWidth()
        ) {
            // All three images share the same height and horizontal padding, so they line up at
            // one size with even gaps.
            Image(
                painter = painterResource(
                    com.teldatec.features.cart.R.drawable.ic_pci_secure
                ),
                contentDescription = "",
                modifier = Modifier
                    .height(AppColors.iconSize)
                    .padding(horizontal = AppColors.iconSpacing)
            )
            Image(
                painter = painterResource(
                    com.teldatec.features.cart.R.drawable.ic_master_secure
                ),
                contentDescription = "",
                modifier = Modifier
                    .height(AppColors.iconSize)
                    .padding(horizontal = AppColors.iconSpacing)
            )
            Image(
                painter = painterResource(
                    com.teldatec.features.cart.R.drawable.ic_visa_secure
                ),
                contentDescription = "",
                modifier = Modifier
                    .height(AppColors.iconSize)
                    .padding(horizontal = AppColors.iconSpacing)
            )
        }
    }
}
