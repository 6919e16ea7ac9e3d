/*
 * Builds a paged onboarding screen in Jetpack Compose with an optional toolbar, logo and footer
 * around a horizontal pager of illustrated pages. InStoreProductOnBoardingComposable creates one
 * PagerState and one coroutine scope and hands both to the toolbar, the pager and the footer, so
 * all three read and move the same current page. Each OnboardingItem becomes one pager page, drawn
 * as a static image or a looping Lottie animation, with an optional title and message below it.
 * The toolbar's skip link and the footer's button can both end in onCtaClick, and a LaunchedEffect
 * reports every page change through onPageSwipe.
 */
@file:OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)

package app.instore.facepay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.NavigationUtils
import com.cysanex.base.compose.ui.AppFonts
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import instore.ui.view.getBtnTitle
import instore.ui.view.InstorePagerIndicator
import app.store.OnboardingItem
import app.base.AppComponentHolder
import app.theme2.AppColors
import app.typography2.Typography
import app.color.Color2
import app.impression.localizedStringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the page indicator and, only on the last page, the call-to-action button below it, all on
 * bgColor.
 */
@Composable
fun AddFooterView(
    list: List<OnboardingItem>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    onCtaClick: () -> Unit,
    dimensions: OnBoardingDimensions,
    bgColor: Color,
    enableLastPage: Boolean
) {
    // True only when the pager shows the final index. For a three-item list that is page 2. With
    // an empty list the last index is -1, so the button never appears.
    val isLastPage = pagerState.currentPage == list.size - 1
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),
        content = {
            Spacer(modifier = Modifier.height(dimensions.sectionSpacing))
            InstorePagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("onboardingPageIndicator"),
                activeColor = AppColors.color16,
                inactiveColor = AppColors.color34
            )
            if (isLastPage) {
                // The button and its spacer are only composed on the last page, so earlier pages
                // show the indicator alone.
                Spacer(modifier = Modifier.height(dimensions.titleSpacing))
                // Padding comes before background and clickable in the chain. The rounded fill,
                // which reuses sectionSpacing as its corner radius, and the touch area therefore
                // both sit inside the horizontal padding.
                Box(
                    modifier = Modifier
                        .testTag("onboardingButton")
                        .height(dimensions.buttonHeight)
                        .fillMaxWidth()
                        .padding(horizontal = dimensions.horizontalPadding)
                        .background(AppColors.color16, RoundedCornerShape(dimensions.sectionSpacing))
                        .align(Alignment.CenterHorizontally)
                        .clickable {
                            // The callback runs in a coroutine of the screen's remembered scope,
                            // which is cancelled when the screen leaves the composition.
                            coroutineScope.launch {
                                onCtaClick()
                            }
                        },
                    content = {
                        Text(
                            text = getBtnTitle(isLastPage, enableLastPage),
                            modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.Center),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.fontFamily(),
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }
        }
    )
}

/**
 * Hosts the HorizontalPager with one page per list item. It uses the shared pagerState, so swipes
 * here move the toolbar's skip visibility and the footer's indicator and button.
 */
@Composable
fun AddIllustrationAndMessage(
    list: List<OnboardingItem>,
    pagerState: PagerState,
    dimensions: OnBoardingDimensions,
    bgColor: Color,
    enableTitle: Boolean
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        content = {
            HorizontalPager(
                count = list.size,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                state = pagerState
            ) { page ->
                AddInstruction(list[page], bgColor, dimensions, enableTitle)
            }
        }
    )
}

/**
 * Renders one page. The illustration column has weight 7 and the optional text column weight 4, so
 * with a title the illustration gets 7/11 of the height, and without one it gets all of it. A type
 * of exactly "img" treats item.image as a drawable; any other type treats it as a raw Lottie
 * resource.
 */
@Composable
fun AddInstruction(
    item: OnboardingItem,
    bgColor: Color,
    dimensions: OnBoardingDimensions,
    displayTitle: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(7f)
                    .background(bgColor)
                    .align(Alignment.CenterHorizontally),
                content = {
                    if (item.type == "img") {
                        Image(
                            painter = painterResource(id = item.image),
                            contentDescription = "",
                            modifier = Modifier
                                .testTag("onboardingImage")
                                .width(dimensions.imageWidth)
                                .height(dimensions.imageHeight)
                                .align(Alignment.CenterHorizontally)
                        )
                    } else {
                        // rememberLottieComposition loads asynchronously and yields null until
                        // ready, so the animation area draws nothing at first. IterateForever then
                        // loops it for as long as the page is composed.
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(item.image))
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier
                                .testTag("onboardingAnimation")
                                .wrapContentSize()
                                .background(bgColor)
                                .align(Alignment.CenterHorizontally)
                                .testTag("onboarding_illustration"),
                            iterations = LottieConstants.IterateForever
                        )
                    }
                }
            )
            if (displayTitle) {
                // Title and message are only composed when displayTitle is set. The title is 20sp
                // semibold and the message 16sp and centered, both padded by titleSpacing on each
                // side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(4f)
                        .padding(top = dimensions.titleSpacing)
                        .align(Alignment.CenterHorizontally),
                    content = {
                        Text(
                            text = item.title,
                            modifier = Modifier
                                .testTag("onboardingTitle")
                                .wrapContentWidth()
                                .padding(horizontal = dimensions.titleSpacing)
                                .align(Alignment.CenterHorizontally),
                            color = Color.Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.fontFamily()
                        )
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensions.sectionSpacing)
                        )
                        Text(
                            text = item.message,
                            modifier = Modifier
                                .testTag("onboardingMessage")
                                .wrapContentWidth()
                                .padding(horizontal = dimensions.titleSpacing)
                                .align(Alignment.CenterHorizontally),
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.fontFamily(),
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }
        }
    )
}

/**
 * The weight-1 spacer above the image pushes the logo to the bottom of its column, just above the
 * illustration area.
 */
@Composable
fun AddLogo(drawableId: Int, dimensions: OnBoardingDimensions) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = drawableId),
                contentDescription = "",
                modifier = Modifier
                    .testTag("logo")
                    .align(Alignment.CenterHorizontally)
                    .width(dimensions.logoWidth)
                    .height(dimensions.logoHeight)
            )
        }
    )
}

/**
 * Public entry point. The boolean flags switch the toolbar, logo, title text and footer on or off.
 * isFullScreen also picks the skip behaviour and is passed to the footer as enableLastPage.
 */
@Composable
fun InStoreProductOnBoardingComposable(
    drawableId: Int = 0,
    list: List<OnboardingItem>,
    onCtaClick: () -> Unit,
    onCancelClick: () -> Unit,
    onPageSwipe: (String, Int) -> Unit,
    isFullScreen: Boolean = false,
    expandIllustration: Boolean = false,
    showLogo: Boolean = true,
    showToolbar: Boolean = true,
    enableTitle: Boolean = true,
    showFooter: Boolean = true,
    bgColor: Color = Color2.DefaultValue.value,
) {
    // This is the last index, not the page count: four items give 3. The toolbar uses it both to
    // hide skip on the last page and as the scroll target.
    val pageCount = list.size - 1
    // Remembered across recompositions, so the current page survives redraws and always starts at
    // the first item.
    val pagerState = rememberPagerState(initialPage = 0)
    val coroutineScope = rememberCoroutineScope()
    // Reading LocalConfiguration.current recomposes this screen when the configuration changes,
    // and the dimensions are read again.
    val dimensions = NavigationUtils.get(LocalConfiguration.current)

    // Below the fixed-height toolbar, the three columns split the remaining height by weights 3,
    // 13.3 and 3.7 out of 20, about 15%, 66.5% and 18.5%. A hidden logo or footer still keeps its
    // weighted space. With expandIllustration, the middle column has no weight. It is measured
    // before the weighted ones and can take all the remaining height.
    Column(
        modifier = Modifier
            .background(bgColor)
            .semantics {
                // Exposes each testTag below as a resource id, so UI tests outside Compose can
                // find elements such as "onboardingButton".
                testTagsAsResourceId = true
            },
        content = {
            if(showToolbar){
                // The toolbar gets the same pagerState and scope as the pager, so its skip action
                // can scroll the pages the user sees.
                WayFinderToolBar(
                    pageCount = pageCount,
                    pagerState = pagerState,
                    coroutineScope = coroutineScope,
                    dimensions = dimensions,
                    onCtaClick = onCtaClick,
                    onCancelClick = onCancelClick,
                    isFullScreen = isFullScreen
                )
            }
            Column(
                modifier = Modifier.weight(3f),
                content = {
                    if(showLogo)AddLogo(drawableId = drawableId, dimensions = dimensions)
                }
            )
            Column(
                modifier = if (expandIllustration) Modifier.fillMaxSize() else Modifier.weight(13.3f),
                content = {
                    AddIllustrationAndMessage(
                        list = list,
                        pagerState = pagerState,
                        dimensions = dimensions,
                        bgColor = bgColor,
                        enableTitle = enableTitle
                    )
                }
            )
            Column(
                modifier = Modifier.weight(3.7f),
                content = {
                    if(showFooter)AddFooterView(
                        list = list,
                        pagerState = pagerState,
                        coroutineScope = coroutineScope,
                        onCtaClick = onCtaClick,
                        dimensions = dimensions,
                        bgColor = bgColor,
                        enableLastPage = isFullScreen,
                    )
                }
            )
        }
    )
    // Runs once each time the current page changes, not on every recomposition. The page is
    // reported 1-based: page 0 gives "screen_1" and 1.
    LaunchedEffect(pagerState.currentPage) {
        // The effect also runs on first composition, so "screen_1" and 1 are reported once when
        // the screen appears, before any swipe.
        onPageSwipe(
            "screen_${pagerState.currentPage + 1}",
            pagerState.currentPage + 1
        )
    }
}

/**
 * Close icon on the left and skip text on the right, with a weight-1 spacer between them pushing
 * skip to the end.
 */
@Composable
private fun WayFinderToolBar(
    pageCount: Int,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    dimensions: OnBoardingDimensions,
    onCtaClick: () -> Unit,
    onCancelClick: () -> Unit,
    isFullScreen : Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensions.toolbarHeight)
            .padding(dimensions.toolbarPadding),
        content = {
            Spacer(modifier = Modifier.width(6.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_blue_close_toolbar),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // Close calls onCancelClick at once, on any page, with no scrolling or
                        // confirmation.
                        onCancelClick()
                    })
            Spacer(modifier = Modifier.weight(1f))
            AnimatedVisibility(visible = pagerState.currentPage != pageCount) {
                Text(
                    text = localizedStringResource(R.string.skip),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 6.dp)
                        .clickable {
                            // Scrolls to the last page, or finishes the flow directly
                            if(isFullScreen && !AppComponentHolder.getInstance().getConfig().isDirectSkipEnabled()) {
                                // The scroll runs only when isFullScreen is true and direct skip
                                // is disabled in the app config. Because the pager state is
                                // shared, the footer's last-page button appears once the scroll
                                // lands.
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(pageCount)
                                }
                            }else{
                                // When the screen is not full screen, or direct skip is enabled,
                                // skip calls the same onCtaClick as the footer button, without
                                // passing through the remaining pages.
                                onCtaClick()
                            }

                        },
                    color = AppColors.color16,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Typography.menuItem.fontFamily
                )
            }
        }
    )

}
