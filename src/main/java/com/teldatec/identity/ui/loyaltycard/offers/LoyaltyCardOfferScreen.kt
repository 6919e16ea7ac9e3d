/*
 * Shows a screen listing loyalty offers: a Scaffold with a top app bar around an offer list. The
 * offer type string picks the bar title, and the share-support flag picks the colour set for the
 * list. The view model, click listener, analytics handler and shared preferences are passed
 * unchanged to ShareOfferListing, which draws and handles the offers.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.color.Color2
import app.impression.composeStringResource
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.R
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.lib.MafTopAppBar
import com.teldatec.identity.ui.loyaltycard.OfferType
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.theme.myClubCardColors
import com.teldatec.identity.ui.loyaltycard.theme.shareCardColors
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

@Composable
fun LoyaltyCardOfferScreen(
    isShareSupported: Boolean,
    viewModel: LoyaltyCardSummaryViewModel,
    offerType: String,
    offerItemClickListener: (LoyaltyOfferData, Int) -> Unit,
    onBackPressedCallback: () -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    sharedPreferences: BaseSharedPreferences
){
    // The title is the generic offers text only when offerType equals
    // OfferType.GenericOffers.param; any other string, unknown ones included, gets the
    // loyalty-card offers title. Bar and background colours here come from the enclosing
    // LoyaltyCardTheme, not from the colour set chosen below.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            MafTopAppBar(
                title = if (offerType==OfferType.GenericOffers.param)
                    composeStringResource(R.string.text_loyalty_offers) // offers
                else
                    composeStringResource(R.string.title_loyaltycard_offers),
                titleColor = Color2.default,
                backgroundColor = LoyaltyCardTheme.colors.background.value,
                onBackPressed = onBackPressedCallback
            )
        },
        backgroundColor = LoyaltyCardTheme.colors.background.value,
        contentColor = LoyaltyCardTheme.colors.background.value,
    ) {
        // Applying the Scaffold's inner padding keeps the list from being drawn under the top bar.
        Column(modifier = Modifier
            .padding(it)
        ) {
            // This nested theme changes colours only for the listing inside it, switching between
            // the share and club card palettes.
            LoyaltyCardTheme(
                colors = if (isShareSupported) shareCardColors() else myClubCardColors()
            ) {
                ShareOfferListing(
                    viewModel,
                    offerType,
                    offerItemClickListener,
                    analyticsHandler,
                    isShareSupported,
                    sharedPreferences
                )
            }
        }
    }
}
