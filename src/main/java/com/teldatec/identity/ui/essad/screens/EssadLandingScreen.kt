/*
 * Builds the landing screen for linking a card: a scaffold with a top bar and cancel/link buttons,
 * a scrollable promotional body, and a horizontal row of suggestion cards. When EssadLandingScreen
 * first enters composition, it asks the view model for suggestions, but only if the wrapper list
 * is still null. EssadScreenUI then reads fendetraSuggestionList.value and, once a wrapper exists,
 * hands the first one to EarnMore. EarnMore lays out one EarnMoreItem per entry. The languageCode
 * parameter picks which steps image is shown, and the loader flag lays a progress bar over the
 * body.
 */
package com.teldatec.identity.ui.essad.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import coil.request.ImageRequest
import coil.compose.AsyncImage

import com.teldatec.identity.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.identity.data.models.essad.FendetraCardData
import com.teldatec.identity.data.models.essad.FendetraCardWrapper
import com.teldatec.identity.ui.essad.viewmodel.FendetraCardViewModel
import com.teldatec.identity.ui.lib.MafCancelSuccessButtonUI
import com.teldatec.identity.ui.lib.MafImage
import com.teldatec.identity.ui.lib.MafText
import com.teldatec.identity.ui.lib.MafTopAppBar

import app.impression.composeStringResource
import app.base.compose.ComposeProgressBar
import app.ui.AppColors
import app.color.Color2
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder

/**
 * Matched ignoring case at the steps-image choice, so "ar" and "Ar" select the Arabic image as
 * well.
 */
const val languageCodeAR = "AR"

/**
 * Shows the title above a horizontal row of cards spaced spacingMedium apart; an empty list
 * renders only the title.
 */
@Composable
private fun EarnMore(fendetraCardWrapper: FendetraCardWrapper) {
    Column(
        modifier = Modifier
            .padding(top = AppColors.spacingMedium, bottom = AppColors.spacingMedium)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = composeStringResource(R.string.str_link_card_earn_more),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().titleFont())
                .withTextAlign(TextAlign.Start)
                .build()
        )
        LazyRow(
            modifier = Modifier
                .padding(top = AppColors.spacingMedium)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(AppColors.spacingMedium),
        ) {
            // Composes one card per entry in list order, lazily, as each scrolls into view.
            items(fendetraCardWrapper.listOfFendetraData) { item ->
                EarnMoreItem(item)
            }
        }
    }
}

/**
 * Draws a fixed-size card with rounded corners. Children of a Box are drawn in declaration order,
 * so the stack is image, then gradient overlay, then title, keeping the text above the gradient.
 */
@Composable
private fun EarnMoreItem(fendetraCardData: FendetraCardData) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(AppColors.cornerRadius))
            .height(AppColors.cardHeight)
            .width(AppColors.cardWidth)
    )
    {
        // Infinite offsets are resolved against the drawing area, so the gradient spans the whole
        // card diagonally. It runs from transparent at the bottom-left corner to black at the
        // top-right corner.
        val brush = Brush.linearGradient(
            colors = listOf(
                Color.Transparent,
                Color.Black,
            ),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset(Float.POSITIVE_INFINITY, 0f)
        )
        // Loads the entry's media asynchronously with a crossfade. FillBounds stretches the image
        // without keeping its aspect ratio.
        AsyncImage(
            model = ImageRequest.Builder(context = LocalContext.current)
                .data(data = fendetraCardData.media).apply(block = fun ImageRequest.Builder.() {
                    crossfade(true)
                }).build(),
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(AppColors.cornerRadius)),
            contentScale = ContentScale.FillBounds
        )
        // matchParentSize makes the overlay the card's size without changing how the card itself
        // is measured.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(brush)
        )
        Text(
            text = fendetraCardData.title,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = AppColors.spacingMedium, top = AppColors.spacingSmall),
            style = TextStyleBuilderImpl()
                .withColor(Color2.textOnImage)
                .withFontDetail(FontFamilyBuilder().build().captionFont())
                .build()
        )
    }
}

/**
 * Both the top bar's back action and the cancel button call onCancelClick; the link button calls
 * onLinkCardClick.
 */
@Composable
fun EssadLandingScreen(
    loader: Boolean,
    fendetraCardViewModel: FendetraCardViewModel,
    onCancelClick: () -> Unit,
    onLinkCardClick: () -> Unit,
    languageCode: String
) {
    Scaffold(
        topBar = {
            MafTopAppBar(
                title = composeStringResource(R.string.str_link_your_essad_card),
                onBackPressed = { onCancelClick() }
            )
        },
        bottomBar = {
            MafCancelSuccessButtonUI(
                isCancelButtonEnable = true,
                isSuccessButtonEnable = true,
                cancelText = composeStringResource(com.cysanex.base.R.string.cancel),
                successText = composeStringResource(R.string.str_link_card),
                onCancelClick = onCancelClick,
                onSuccessClick = onLinkCardClick,
            )
        }
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = contentPadding)
        ) {
            // The key is a constant, so recomposition never relaunches this effect; it runs once
            // each time the screen enters composition. With the null check inside, returning to
            // the screen after a list has loaded does not fetch it again.
            LaunchedEffect(true) {
                if (fendetraCardViewModel.fendetraSuggestionList.value.listOfFendetraCardWrapper == null) {
                    // Fixed component page id for the suggestion request
                    val componentPageId = "3316"
                    // The success and failure callbacks do nothing; this screen reads the outcome
                    // only through fendetraSuggestionList.
                    fendetraCardViewModel.getFendetraSuggestionList(componentPageId, {}, {})
                }
            }
            // Body content is declared first so that anything added later in this Box is drawn
            // above it.
            EssadScreenUI(languageCode, fendetraCardViewModel)
            // While loader is true, the progress bar sits on top of the body; the body stays
            // composed underneath.
            if (loader) {
                ComposeProgressBar()
            }
        }
    }
}

@Composable
fun EssadScreenUI(
    languageCode: String,
    viewModel: FendetraCardViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color2.primary.value)
            .padding(horizontal = AppColors.spacingMedium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Formats the discount from the feature toggle by appending a percent sign, e.g. "15"
        // becomes "15%". When the toggle returns null, an empty string is used instead, so the
        // format argument is never null.
        val percentage =
            FeatureToggleHelperImp.getEssadCardDiscount()
                ?.plus("%") ?: ""
        // The percentage fills the headline string resource's format placeholder.
        MafText(
            modifier = Modifier.padding(top = AppColors.spacingXLarge),
            textResourceId = R.string.str_get_extra_point,
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().headlineFont())
                .withColor(Color2.onPrimary)
                .build(),
            formatArgs = arrayOf(percentage)
        )
        MafText(
            text = composeStringResource(R.string.subtitle_str_essad_card),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().subtitleFont())
                .withColor(Color2.onPrimary)
                .build()
        )
        // A Spacer with only top padding acts as a vertical gap of spacingMedium before the card
        // image.
        Spacer(modifier = Modifier.padding(top = AppColors.spacingMedium))
        MafImage(
            contentDescriptionId = R.string.cd_fendetra_card,
            imageWidth = AppColors.cardWidth,
            imageHeight = AppColors.iconSize,
            resourceId = R.drawable.ic_fendetra_card,
        )
        MafText(
            textResourceId = R.string.str_few_steps_away,
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().titleFont())
                .withColor(Color2.onPrimary)
                .build()
        )
        // Any languageCode other than a case-insensitive match for languageCodeAR falls back to
        // the default steps image.
        val stepsImage =
            if (languageCode.equals(languageCodeAR, true)) R.drawable.ic_essad_steps_ar else R.drawable.ic_fendetra_steps
        MafImage(
            modifier = Modifier
                .padding(top = AppColors.spacingLarge)
                .align(Alignment.CenterHorizontally),
            contentDescriptionId = R.string.cd_fendetra_steps,
            resourceId = stepsImage,
            contentScale = ContentScale.FillWidth
        )
        // Reads the current suggestion state on each composition of this body.
        val data = (viewModel.fendetraSuggestionList.value)
        // Only the first wrapper is shown. If the wrapper list is null or empty, the chain yields
        // null and nothing is rendered below the steps image.
        data.listOfFendetraCardWrapper?.let {
            it.firstOrNull()
        }?.let {
            EarnMore(it)
        }
    }
}
