/*
 * Shows a banner image loaded from a Criteo ad's imageUrl, with an optional sponsored label above
 * it, and reports views and clicks back to the caller. When a LazyListState is given, view
 * reporting is left to TrackItemVisibility. Otherwise the column's position in the root sets an
 * isLoaded flag, and an effect keyed on that flag fires onItemViewed once, guarded by
 * hasBeenViewed. Tapping the image calls onItemClick with five nulls and the ad.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package app.ads.compose

import androidx.compose.foundation.Image
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import coil.compose.rememberAsyncImagePainter
import com.jalladex.persistence.data.criteo.Criteo
import app.ui.AppColors
import tracking.TrackItemVisibility
import app.ui.binding.UiHelpers

@Composable
fun CriteoBanner(
    key: String,
    height: Dp,
    scrollableState: LazyListState? = null,
    isSponsored: Boolean = false,
    criteoAd: Criteo?,
    horizontalPadding: Dp = AppColors.horizontalSpacing(),
    onItemViewed: (Criteo?) -> Unit,
    onItemClick: (String?, String?, String?, String?, String?, Criteo?) -> Unit
) {
    // Written only when no list state is given: it is true while the banner's top edge was last
    // measured above the bottom of the screen.
    val isLoaded = remember { mutableStateOf(false) }
    // Keeps onItemViewed to one call for as long as this composition lives, even if isLoaded goes
    // false and then true again.
    val hasBeenViewed = remember { mutableStateOf(false) }

    if (scrollableState != null) {
        TrackItemVisibility(key, scrollableState) { onItemViewed(criteoAd) }
    } else {
        // Restarts every time isLoaded changes; because of the hasBeenViewed guard, only its first
        // change to true reports a view.
        LaunchedEffect(isLoaded.value) {
            if (isLoaded.value && !hasBeenViewed.value) {
                hasBeenViewed.value = true
                onItemViewed(criteoAd)
            }
        }
    }

    // screen metrics
    val configuration = LocalConfiguration.current
    // boundsInRoot reports pixels, so the screen height in dp goes through dpToPxFloat before the
    // two are compared.
    val screenHeight = UiHelpers.dpToPxFloat(LocalContext.current, configuration.screenHeightDp)

    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .onGloballyPositioned { coordinates ->
                // Without a list state, the banner counts as loaded while its top edge is on screen
                if (scrollableState == null) {
                    val rect = coordinates.boundsInRoot()
                    // A top of exactly 0f is skipped and leaves isLoaded unchanged. With
                    // screenHeight 2000f, a top of 1500f sets it true and a top of 2400f sets it
                    // false.
                    if (rect.top != 0f) {
                        val isVisible = (rect.top < screenHeight)
                        isLoaded.value = isVisible
                    }
                }
            }
    ) {
        if (isSponsored) {
            SponsoredTitle()
        }

        val imageData = criteoAd?.imageUrl
        // The painter is remembered per imageData, and a null ad passes a null model.
        val imagePainter = rememberAsyncImagePainter(imageData)

        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier
                .testTag("criteo_banner_image")
                .height(height)
                .fillMaxWidth()
                .padding(start = horizontalPadding, end = horizontalPadding)
                .clip(RoundedCornerShape(AppColors.cornerRadius()))
                .clickable {
                    // Only the ad itself is passed; the five string slots are always null from
                    // this banner.
                    onItemClick(null, null, null, null, null, criteoAd)
                },
            colorFilter = null,
            alpha = 1.0f,
            contentScale = ContentScale.Fit,
        )
    }
}
