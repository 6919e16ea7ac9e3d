/*
 * Renders a loyalty programme join screen in either a share or a myclub variant, chosen by
 * isShareSupported, and starts card linking through the view model. LinkCardScreen wraps
 * MainContent in a Scaffold with a top bar. MainContent reads linkCardResponse from the view model
 * on every composition. A button tap logs an analytics event on a coroutine and then calls
 * callLinkMyCardApi. The resulting state drives one of three outcomes: a centred loader, an error
 * banner that is cleared after one second, or a callback that receives the generated card.
 */
package com.teldatec.identity.ui.loyaltycard.linkcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import banner.MessageBanner
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import com.jalladex.carrefouruae.address.R as AddressR
import com.cysanex.base.R as BaseR
import com.teldatec.identity.R
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.ui.lib.MafCenterLoader
import com.teldatec.identity.ui.lib.MafTopAppBar
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticEvent
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import dimens.Dimens
import app.icons.IconBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.font.FontFamilyBuilder
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder

/**
 * The back, privacy and success callbacks pass straight through, and isShareSupported picks the
 * title string. Only the Scaffold's inner padding is applied to the column, which keeps the
 * content below the top bar.
 */
@Composable
internal fun LinkCardScreen(
    onBackPressedCallback: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onSuccessfulCardGenerated: (GeneratedCard) -> Unit,
    viewModel: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    analyticEventHandler: LoyaltyAnalyticEvent
) {
    Scaffold(
        topBar = {
            MafTopAppBar(
                title = if (isShareSupported) {
                    composeStringResource(id = R.string.title_loyaltycard_share)
                } else {
                    composeStringResource(id = R.string.title_loyaltycard_myclub)
                },
                titleColor = LoyaltyCardTheme.colors.textPrimary,
                backgroundColor = LoyaltyCardTheme.colors.background.color,
                onBackPressed = { onBackPressedCallback() },
            )
        },
        backgroundColor = LoyaltyCardTheme.colors.background.color
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            MainContent(
                viewModel,
                isShareSupported,
                onPrivacyPolicyClick,
                onSuccessfulCardGenerated,
                analyticEventHandler
            )
        }
    }
}

@Composable
private fun MainContent(
    viewModel: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    onPrivacyPolicyClick: () -> Unit,
    onSuccessfulCardGenerated: (GeneratedCard) -> Unit,
    analyticHandler: LoyaltyAnalyticEvent
) {
    val context = LocalContext.current
    // This scope is tied to the composition, so an analytics launch still pending when MainContent
    // leaves composition is cancelled.
    val coroutineScope = rememberCoroutineScope()

    // The callback runs inside an effect keyed on the generated card, so recompositions that still
    // see the same card do not call onSuccessfulCardGenerated again.
    val generatedCard = viewModel.linkCardResponse.value.generatedCardResponse
    // A generated card is checked first, so the error-clearing effect runs only while no card is
    // present. The effect is keyed on the card, so a new card object fires the callback again.
    if (generatedCard != null) {
        LaunchedEffect(key1 = generatedCard) {
            onSuccessfulCardGenerated(generatedCard)
        }
    } else if (viewModel.linkCardResponse.value.errorMessages != null) {
        // The key is the boolean errorMessages != null, which is always true inside this branch.
        // When an error appears at t=0, the banner shows, and at about t=1000 ms errorMessages is
        // reset to null. That makes the branch leave composition, so the next error re-enters it
        // and restarts the effect. An error that changes to another non-null value without passing
        // through null does not restart it.
        LaunchedEffect(key1 = viewModel.linkCardResponse.value.errorMessages != null) {
            delay(timeMillis = 1000)
            // clear the error again once it has been shown for a moment
            viewModel.linkCardResponse.value =
                viewModel.linkCardResponse.value.copy(errorMessages = null)
        }
    }

    // Center alignment lets the loader or banner below be drawn over the middle of the column.
    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = Dimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconBuilder()
                .setPainter(painterResource(id = R.drawable.ic_no_offer_illustration))
                .setModifier(Modifier.fillMaxWidth().wrapContentHeight())
                .buildIcon()
            Text(
                text = if (isShareSupported) {
                    composeStringResource(id = R.string.text_why_good_to_share)
                } else {
                    composeStringResource(id = R.string.text_why_good_to_myclub)
                },
                style = TextStyleBuilder().font(FontFamilyBuilder().build().title()).build()
            )
            // The format string gets the programme name substituted in: share_title in the share
            // variant, the myclub title otherwise.
            Text(
                text = composeFormattedStringResource(
                    R.string.text_earn_as_with_share,
                    if (isShareSupported) {
                        composeStringResource(id = BaseR.string.share_title)
                    } else {
                        composeStringResource(id = R.string.title_loyaltycard_myclub)
                    }
                ),
                modifier = Modifier.padding(top = Dimens.contentPadding),
                style = TextStyleBuilder().font(FontFamilyBuilder().build().body()).build()
            )
            // The error text is resolved during composition because the click lambda runs outside
            // composition and can only pass along an already resolved string.
            val linkCardErrorMessage = composeStringResource(id = BaseR.string.generic_error_message_text)
            // The button uses the primary colour for all three colour arguments and for its
            // border, with medium corners and zero elevation in every state.
            MafButtonImpl().defaultButton(
                Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.contentPadding),
                ButtonColorImpl().customButtonColor(
                    LoyaltyCardTheme.colors.primary,
                    LoyaltyCardTheme.colors.primary,
                    LoyaltyCardTheme.colors.primary
                ),
                true,
                ButtonBorderStroke.withColor(LoyaltyCardTheme.colors.primary),
                ButtonCornersImpl.withMediumRadius(),
                ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp
                ),
                {
                    // The analytics event runs in its own coroutine, and callLinkMyCardApi below
                    // is called right after the launch without waiting for it.
                    coroutineScope.launch {
                        // The pair is destructured as screen name, then event name; the share
                        // variant gives screenName "join_share" and eventName "cta_join_share".
                        // Note that generateCard receives them in the opposite order, event name
                        // first.
                        val (screenName, eventName) = if (isShareSupported) {
                            "join_share" to "cta_join_share"
                        } else {
                            "join_myclub" to "cta_join_myclub"
                        }
                        analyticHandler.generateCard(eventName, screenName)
                    }
                    // The outcome comes back only through linkCardResponse, which feeds the
                    // effects above and the loader and banner at the end of the Box.
                    viewModel.callLinkMyCardApi(errorMessage = linkCardErrorMessage, defaultCountryISO = "")
                },
                PaddingValues(
                    start = Dimens.contentPadding,
                    top = Dimens.buttonVerticalPadding,
                    end = Dimens.contentPadding,
                    bottom = Dimens.buttonVerticalPadding
                )
            ) {
                // The label uses the same programme-name substitution as the body text above, with
                // a different format string.
                Text(
                    text = composeFormattedStringResource(
                        R.string.title_join_share,
                        if (isShareSupported) {
                            composeStringResource(id = BaseR.string.share_title)
                        } else {
                            composeStringResource(id = R.string.title_loyaltycard_myclub)
                        }
                    ),
                    style = TextStyleBuilder().font(FontFamilyBuilder().build().button())
                        .color(Color2.onPrimary).build()
                )
            }
            // The terms sentence and its link exist only in the share variant, so
            // onPrivacyPolicyClick cannot fire in the myclub variant.
            if (isShareSupported) {
                Spacer(modifier = Modifier.padding(top = Dimens.contentPadding))
                val termAndResource = composeStringResource(id = R.string.term_and_resource)
                val annotatedString = buildAnnotatedString {
                    append(composeStringResource(id = R.string.by_continue_confirm_condition))
                    withStyle(
                        SpanStyleBuilder().font(FontFamilyBuilder().build().link())
                            .color(LoyaltyCardTheme.colors.primary).build()
                    ) {
                        // The tag and the annotation are both the terms text itself. The click
                        // handler only checks whether any annotation covers the tapped offset, so
                        // these values are never compared.
                        pushStringAnnotation(tag = termAndResource, annotation = termAndResource)
                        append(termAndResource)
                    }
                }
                // getStringAnnotations(offset, offset) returns the annotations covering the tapped
                // character. A tap on the leading sentence finds none and does nothing.
                ClickableText(
                    text = annotatedString,
                    style = TextStyle(textAlign = TextAlign.Center),
                    onClick = { offset ->
                        // only the annotated terms part opens the privacy policy
                        annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let {
                            onPrivacyPolicyClick()
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.padding(top = Dimens.contentPadding))
            // The logo follows the same variant choice as the titles.
            IconBuilder()
                .setPainter(
                    painterResource(
                        id = if (isShareSupported) R.drawable.ic_share_card_logo else R.drawable.ic_loyalty_card_myclub_logo
                    )
                )
                .setModifier(Modifier.fillMaxWidth().wrapContentHeight())
                .buildIcon()
            Text(
                text = composeStringResource(id = R.string.maf_programme),
                style = TextStyleBuilder().font(FontFamilyBuilder().build().caption())
                    .color(Color2.textSecondary).build()
            )
        }

        // The loader takes priority: while isLoading is true, no banner is shown even if
        // errorMessages is set.
        if (viewModel.linkCardResponse.value.isLoading) {
            MafCenterLoader()
        } else if (viewModel.linkCardResponse.value.errorMessages != null) {
            // The banner always shows the generic error string rather than the contents of
            // errorMessages, and its click action is empty. It disappears once the delayed effect
            // above clears errorMessages.
            MessageBanner(
                composeStringResource(id = BaseR.string.generic_error_message_text),
                "",
                Color2.white,
                LoyaltyCardTheme.colors.error,
                {},
                AddressR.drawable.ic_warning_octa_thick
            )
        }
    }
}
