package bottomsheet

/**
 * The fixed values of BottomSheetBackground: the close button's test tag and label, whether it is
 * enabled, the backdrop's opacity (the app's overlay, black at 40%) and the sheet's elevation.
 */
internal object BottomSheetBackgroundLiterals {
    const val circleButtonId = "circle_button"
    const val isCircleButtonOutlined = true
    const val backgroundOpacity = 0.4f
    const val closeButtonLabel = "Close"
    const val sheetElevation = 0
}
