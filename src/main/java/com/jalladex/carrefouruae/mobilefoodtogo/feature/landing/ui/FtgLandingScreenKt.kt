/*
 * Builds the landing screen in Compose: a toolbar, a central content area and a bottom bar that
 * slides in. The central area has three states. When the caller's kitchen flag is set, it shows a
 * closed animation and optional starting hours. Otherwise it reads `screenState`: a value equal to
 * `screenCategories` shows a greeting with an instruction animation, and any other value shows a
 * loader with waiting text. The bottom bar lists active orders from the view model above three tap
 * targets. Every tap leaves through the single `click` callback as a `LandingClickEvent`, so
 * navigation is decided by the caller.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui

import android.annotation.SuppressLint
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.darkTextColor
import colors.primaryColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalladex.carrefour.instore.style.R as InStyleR
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.cysanex.base.R as BaseR
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.instore.facepay.Debouncer
import app.instore.facepay.createDebouncer
import dimens.Dimens
import app.fonts.appFontFamily
import kotlinx.coroutines.flow.StateFlow
import instore.more.model.DashboardMenuItem
import app.ui.AppColors
import app.impression.localizedString
import app.typography.TextStyleBuilder
import app.font.FontFamilyBuilder
import order.status.ActiveOrdersViewModel

/**
 * The Scaffold content lambda never uses the PaddingValues that Scaffold passes to it, which is
 * what this lint suppression covers. The caller owns `isKitchenInActive` and `startingHours`.
 * Writing to either one recomposes the parts of this screen that read it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun LandingScreen(
    isFemale: Boolean,
    menuItem: DashboardMenuItem?,
    screenState: StateFlow<Int>,
    landingViewModel: ActiveOrdersViewModel,
    isKitchenInActive:MutableState<Boolean>,
    startingHours:MutableState<String?>,
    click: (LandingClickEvent) -> Unit
) {
    // White background plus a white toolbar and white content boxes keep the whole screen one
    // colour behind the animations.
    Scaffold(Modifier
        .fillMaxSize()
        .background(Color.White),
        topBar= { MFTGToolBar(click)}) {
        // Starting at false with a target of true makes AnimatedVisibility run its enter
        // transition on the first composition. Because it is remembered, later recompositions do
        // not replay the slide-in.
        val visibilityState = remember { MutableTransitionState(initialState = false).apply { targetState = true } }
        // Holds 160 until the bottom row is laid out. After that, MFTGBottomView overwrites it
        // with the row's measured height in pixels. It is created here so the value outlives the
        // bottom view's own recompositions.
        val bottomSheetHeight = remember { mutableStateOf(160) }
        Column(
            modifier = Modifier.fillMaxSize()
        )
        {
            // The weight makes this box take all the height left after the unweighted bottom
            // Column is measured, so the bar keeps its natural height and the content fills the
            // rest.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color.White),
            ) {
                // Reading `.value` during composition subscribes to the state, so flipping the
                // flag swaps between the closed branch and the open branch.
                if(isKitchenInActive.value){
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center),
                    )
                    {
                        Box(modifier = Modifier.weight(1f)) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.Center)
                            ) {
                                // The composition is null until the raw resource has loaded. It is
                                // remembered per resource id, so recompositions reuse it.
                                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.mftg_kitchen_closed))
                                // While the composition is null, the aspect ratio falls back to 1f
                                // / 1f, a square. Once it loads, bounds of 400 by 300, for
                                // example, give 1.33. The animation loops with no end.
                                LottieAnimation(
                                    composition,
                                    modifier = Modifier
                                        .aspectRatio(
                                            (composition?.bounds?.width()?.toFloat() ?: 1f) /
                                                (composition?.bounds?.height()?.toFloat() ?: 1f)
                                        )
                                        .background(Color.White)
                                        .align(Alignment.CenterHorizontally)
                                        .testTag("dashboard_illustration"),
                                    iterations = LottieConstants.IterateForever
                                )
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(Dimens.sectionSpacing))
                                // The title uses the builder styles (headline font, title colour),
                                // while the open branch below sets font size and weight directly.
                                Text(
                                    text = localizedString(R.string.ftg_kitchen_closed),
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    style = TextStyleBuilder().font(FontFamilyBuilder().styles().headline()).color(AppColors.titleColor).build()
                                )
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(Dimens.screenPadding))

                                // The description appears only when starting hours are present.
                                // With null, nothing renders below the spacer.
                                startingHours.value?.let {
                                    Text(
                                        text = InStoreHelper.run { localizedString(R.string.ftg_kitchen_closed_desc).buildBoldTextWithDynamicValue(it) },
                                        modifier = Modifier
                                            .padding(horizontal = Dimens.textHorizontalPadding)
                                            .align(Alignment.CenterHorizontally),
                                        textAlign = TextAlign.Center,
                                        style = TextStyleBuilder().font(FontFamilyBuilder().styles().body()).color(AppColors.titleColor).build()
                                    )
                                }
                            }
                        }
                    }
                }else{
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center),
                    )
                    {
                        Box(modifier = Modifier.weight(1f)) {
                            // `collectAsState` turns the flow into state and recomposes on each
                            // new value. Only a value of 0 shows the greeting; every other value
                            // shows the loader. This call only runs when the kitchen flag is
                            // false, so the flow is not collected while the closed branch is
                            // shown.
                            if (screenState.collectAsState().value == screenCategories) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center)
                                ) {
                                    // The greeting comes from InStoreHelper using the current
                                    // Context and is drawn at a fixed 24sp bold, independent of
                                    // the builder styles.
                                    Text(
                                        text = InStoreHelper.getSalutation(LocalContext.current),
                                        modifier = Modifier.align(Alignment.CenterHorizontally),
                                        color = Color.Black,
                                        fontSize = 24.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = appFontFamily
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(Dimens.screenPadding))
                                    // The two body texts stack with no spacer between them and are
                                    // both centred, so longer translations wrap within the column
                                    // width.
                                    Text(
                                        text = localizedString(BaseR.string.desc_ftg),
                                        modifier = Modifier.align(Alignment.CenterHorizontally),
                                        color = Color.Black,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = appFontFamily,
                                        textAlign = TextAlign.Center
                                    )
                                    Text(
                                        text = localizedString(R.string.ftg_get_your_food),
                                        modifier = Modifier.align(Alignment.CenterHorizontally),
                                        color = Color.Black,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = appFontFamily,
                                        textAlign = TextAlign.Center
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(Dimens.screenPadding))
                                    // `isFemale` chooses between two raw resources. If it changes,
                                    // the remembered composition keys on the new id and loads that
                                    // animation instead.
                                    val composition by rememberLottieComposition(
                                        LottieCompositionSpec.RawRes(
                                            if (isFemale) R.raw.mftg_instruction_one_female else R.raw.mftg_instruction_one_male
                                        )
                                    )
                                    // Same sizing as the closed animation: square until loaded,
                                    // then the composition's own width-to-height ratio. Both
                                    // animations share the test tag "dashboard_illustration", so
                                    // tests find either one under that tag.
                                    LottieAnimation(
                                        composition,
                                        modifier = Modifier
                                            .aspectRatio(
                                                (composition?.bounds?.width()?.toFloat() ?: 1f) /
                                                    (composition?.bounds?.height()?.toFloat() ?: 1f)
                                            )
                                            .background(Color.White)
                                            .align(Alignment.CenterHorizontally)
                                            .testTag("dashboard_illustration"),
                                        iterations = LottieConstants.IterateForever
                                    )
                                }
                            } else {
                                // Loader branch for any screen state other than
                                // `screenCategories`: spinner, title and hint, with a 48dp spacer
                                // at the bottom that lifts the group above the centre.
                                Column(
                                    modifier = Modifier.align(Alignment.Center)
                                ) {
                                    // AppCompatResources is used to load the drawable, and
                                    // `rememberDrawablePainter` wraps it. That painter also runs
                                    // the drawable's animation when the drawable is Animatable.
                                    val drawable = AppCompatResources.getDrawable(LocalContext.current, BaseR.drawable.maf_loader)
                                    Image(
                                        painter = rememberDrawablePainter(drawable),
                                        contentDescription = "content description",
                                        modifier = Modifier.align(Alignment.CenterHorizontally)
                                    )
                                    Spacer(modifier = Modifier.height(24.dp))
                                    Text(
                                        text = localizedString(R.string.preparing_your_menu),
                                        modifier = Modifier.align(Alignment.CenterHorizontally),
                                        color = darkTextColor,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = appFontFamily,
                                        textAlign = TextAlign.Center
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                    Text(
                                        text = localizedString(R.string.please_wait_for_few_seconds),
                                        modifier = Modifier.align(Alignment.CenterHorizontally),
                                        color = darkTextColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = appFontFamily,
                                        textAlign = TextAlign.Center
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(48.dp))
                                }
                            }
                        }
                    }
                }

            }
            // This Column has no weight, so the Column above measures it first at its natural
            // height, and the weighted content box gets whatever height remains.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // `initialOffsetY` returns the full height, so the bar starts one whole height
                // below its place and slides up. It waits 200ms, then moves for 500ms, finishing
                // 700ms after first composition.
                AnimatedVisibility(
                    visibleState = visibilityState,
                    enter = slideInVertically(
                        animationSpec = tween(durationMillis = 500, delayMillis = 200),
                        initialOffsetY = { fullHeight -> fullHeight }
                    )
                ) {
                    MFTGBottomView(menuItem, click, landingViewModel, bottomSheetHeight, isKitchenInActive)
                }
            }
        }
    }
}

/**
 * Bottom bar on a primary-colour surface. A horizontal list of active-order cards sits above a row
 * of three equal tap targets. The left target shows `menuItem` and sends HelpClick. The middle
 * target sends ProfileClick through a debouncer, but only while the kitchen is active. The right
 * target sends SearchClick. The row also writes its measured height into `bottomSheetHeight` on
 * each layout.
 */
@Composable
fun MFTGBottomView(
    menuItem: DashboardMenuItem?,
    click: (LandingClickEvent) -> Unit,
    landingViewModel: ActiveOrdersViewModel,
    bottomSheetHeight: MutableState<Int>,
    isKitchenInActive: MutableState<Boolean>
) {
    // Only the top corners are rounded, with the screen padding as radius, so the surface meets
    // the screen's bottom edge square.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = Dimens.screenPadding,
            topEnd = Dimens.screenPadding,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        color = primaryColor) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Read once per composition of this Column. When it is null, the LazyRow gets no
            // items, but its start, top and end padding still take space.
            val activeOrders = landingViewModel.activeOrders.value
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = Dimens.screenPadding, top = Dimens.screenPadding, end = Dimens.screenPadding),
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
            ) {
                // Each order becomes one status card. The view model and the click callback are
                // passed down, so the card's taps also go through `click`.
                activeOrders?.let { orders ->
                    itemsIndexed(orders) { _, order ->
                        LandingPageOrderStatusNotchView(click, landingViewModel, order)
                    }
                }
            }


            // `onGloballyPositioned` fires after each layout and stores the row height in pixels.
            // Writing the same number again does not change a `mutableStateOf` value, so repeated
            // layouts with an unchanged height do not recompose readers.
            Row(Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.sectionSpacing, vertical = Dimens.smallPadding)
                .onGloballyPositioned { coordinates ->
                    bottomSheetHeight.value = coordinates.size.height
                }) {
                // Each of the three boxes has weight 1f, so they split the row width into equal
                // thirds whatever their content.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    // The whole column is the tap area for this target, so both the icon and the
                    // label send HelpClick.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable { click(LandingClickEvent.HelpClick) }
                    ) {
                        Image(
                            painter = painterResource(id = menuItem?.icon ?: R.drawable.ftg_ic_my_orders),
                            contentDescription = "illustration home",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        Text(
                            text = menuItem?.title ?: localizedString(R.string.ftg_my_orders),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = Dimens.itemSpacing),
                            textAlign = TextAlign.Center,
                            style = TextStyleBuilder().font(FontFamilyBuilder().styles().label()).color(AppColors.labelColor).build()
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    // Debounced so that quick repeated taps fire the order click only once
                    val debouncer = remember { Debouncer.createDebouncer() }
                    // The drawable switches to the inactive version while the kitchen flag is set,
                    // which shows the disabled state without removing the target.
                    Image(
                        painter = painterResource(
                            id = if(isKitchenInActive.value) R.drawable.ic_ftg_landing_order_inactive else R.drawable.ic_ftg_landing_order
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable {
                                // The flag is read when the tap happens, not when the image was
                                // composed, so a change just before a tap is honoured. Taps while
                                // inactive do nothing.
                                if (!isKitchenInActive.value) {
                                    debouncer.debounce { click(LandingClickEvent.ProfileClick) }
                                }
                            }
                    )
                    // The label is placed at BottomCenter in the same Box as the image, so it sits
                    // on top of the image's lower part. It uses primaryColor rather than white,
                    // unlike the other labels.
                    Text(
                        text = InStoreHelper.toTitleCase(localizedString(R.string.ftg_order)),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = Dimens.smallPadding),
                        color = primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                }

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    // Same structure as the left target, but with a fixed icon and label, and it
                    // sends SearchClick.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable { click(LandingClickEvent.SearchClick) }
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_more),
                            contentDescription = "illustration home",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        Text(
                            text = localizedString(InStyleR.string.instore_more),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(start = 0.dp, top = Dimens.itemSpacing, end = 0.dp, bottom = 0.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = appFontFamily
                        )
                    }
                }
            }
        }
    }

}

/**
 * Top bar for the landing Scaffold. SpaceBetween places the close icon at the start and the text
 * at the end. Tapping the icon sends HomeClick and tapping the text sends CartClick, both through
 * the same callback as the rest of the screen.
 */
@Composable
fun MFTGToolBar(click: (LandingClickEvent) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.screenPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The close icon has a description for accessibility, and its clickable area is only
            // the image's own size, since no padding is added around it.
            Image(
                painter = painterResource(id = InStyleR.drawable.ic_close_blue),
                contentDescription = "cross button",
                modifier = Modifier.clickable { click(LandingClickEvent.HomeClick) }
            )
            // A fixed 17sp line height against the 16sp font keeps the text's height close to one
            // line, so it lines up with the icon in the padded row.
            Text(
                text = localizedString(InStyleR.string.instruction_how_it_works),
                modifier = Modifier.clickable { click(LandingClickEvent.CartClick) },
                color = primaryColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                lineHeight = 17.sp
            )
        }
    }
}



// Screen state value for which the landing categories content is shown
private const val screenCategories = 0
