package app.instore.facepay

import androidx.compose.ui.unit.Dp

/**
 * The sizes of an in-store onboarding's parts (InStoreProductOnBoardingComposable) on one screen;
 * NavigationUtils.get works them out from the screen's width.
 */
class OnBoardingDimensions(
    val toolbarHeight: Dp,
    val toolbarPadding: Dp,
    val logoWidth: Dp,
    val logoHeight: Dp,
    val imageWidth: Dp,
    val imageHeight: Dp,
    val titleSpacing: Dp,
    val sectionSpacing: Dp,
    val buttonHeight: Dp,
    val horizontalPadding: Dp
)
