/*
 * Renders the detail view for a single loyalty offer inside a Scaffold, using the caller's loader,
 * share-support and offer-type flags. A promotion-detail analytics event is sent once when the
 * screen enters composition. The top bar title depends on share support first and on the offer
 * type second. For any type other than generic offers, a bottom bar shows an activation label and
 * toggle, both driven by the isActivated and isProcessRunning values held in loyaltyOfferData. The
 * body shows either a progress bar or scrollable detail content, with a different detail
 * composable depending on share support.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.base.compose.ComposeProgressBar
import colors.AppColor
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl

import com.teldatec.identity.R
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.lib.MafTopAppBar
import com.teldatec.identity.ui.loyaltycard.OfferType
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.summery.ToggleButton
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [Jetpack compose] screen for showing details of an offer/generic offer/coupon/raflle
 * [loyaltyOfferData] param holds different type of offers details like type, title and subtitle
 * [analyticsHandler] param holds list of analytics functions those are called on user activity on this screen
 * [offerType] param holds the type of the offer like generic offer or offer or coupon
 * [onBackPressListener] function to call on user click of back navigation button of this screen
 * [onActivateClickListener] function to call when user click on activate button of this screen
 */

@Composable
fun OfferDetailScreen(
    loader: Boolean,
    isShareSupported: Boolean,
    loyaltyOfferData: LoyaltyOfferData,
    onActivateClickListener: (loyaltyOfferData: LoyaltyOfferData) -> Unit,
    onBackPressListener: () -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    offerType: String?,
) {
    // Keyed on Unit, so the event fires once per entry into composition and is not repeated when
    // loader or other parameters change on recomposition.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.Main) {
            analyticsHandler.promotionDetail(loyaltyOfferData)
        }
    }
    // For the title, isShareSupported wins outright; otherwise a GenericOffers type gets the
    // offers-detail text, and any other type gets the coupon title, with a null offerType compared
    // as empty text.
    Scaffold(modifier = Modifier
        .fillMaxSize(),
        topBar = {
            MafTopAppBar(
                title = if (isShareSupported) composeStringResource(R.string.title_loyaltycard_offer_detials) else if (offerType.orEmpty() == OfferType.GenericOffers.param) composeStringResource(R.string.text_loyalty_offers_detail) else composeStringResource(R.string.title_loyaltycard_coupon_detials),
                backgroundColor = LoyaltyCardTheme.colors.background.value,
                titleColor = LoyaltyCardTheme.colors.textPrimary,
                onBackPressed = { onBackPressListener() }
            )
        },
        bottomBar = {
            if (!offerType.orEmpty().equals(OfferType.GenericOffers.param))
                Row(
                    modifier = Modifier
                        .background(AppColor.cardBackground.value)
                        .padding(Dimens.paddingDefault)
                        .fillMaxWidth()
                        .height(Dimens.spacingMedium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Label text follows isActivated.value, showing the activated wording once
                    // activation is on and the activate prompt before that.
                    Text(
                        text = if (loyaltyOfferData.isActivated.value) composeStringResource(R.string.text_activated) else composeStringResource(
                            R.string.text_activate
                        ),
                        style = TextStyleBuilderImpl()
                            .withFontDetail(FontFamilyBuilder().getDefault().toFontDetail())
                            .withColor(AppColor.textColor)
                            .build()
                    )
                    // isProcessRunning is set to true before the caller's listener runs, and
                    // nothing in this screen sets it back to false, so clearing it is left to the
                    // code handling onActivateClickListener.
                    ToggleButton(loyaltyOfferData.isProcessRunning,
                        toggleListener = {
                            loyaltyOfferData.isProcessRunning.value = true
                            onActivateClickListener.invoke(loyaltyOfferData)
                        },
                        checkedState = loyaltyOfferData.isActivated
                    )
                }
        }
    ) {
        // The loader only replaces the body; the top bar and, for non-generic offers, the
        // activation bar stay on screen while it shows.
        if (loader) {
            ComposeProgressBar()
        } else {
            // padding(it) applies the Scaffold's inner padding so the content sits between the top
            // and bottom bars rather than under them.
            Column(
                modifier = Modifier
                    .background(AppColor.screenBackground.value)
                    .fillMaxSize()
                    .padding(it)
                    .verticalScroll(rememberScrollState())
            ) {
                // Without share support the club variant gets offerType; with share support the
                // share variant gets analyticsHandler instead.
                if (!isShareSupported)
                    MyClubOfferDetailScreen(loyaltyOfferData, offerType)
                else
                    ShareOfferDetailScreen(loyaltyOfferData, analyticsHandler)
            }
        }
    }
}
