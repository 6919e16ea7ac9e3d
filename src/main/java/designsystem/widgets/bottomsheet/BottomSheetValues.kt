package designsystem.widgets.bottomsheet

/**
 * The flags showBottomSheet works with: the sheet skips its half-expanded state and is shown as
 * soon as it is composed; a dismissal, a finished hide or a back press marks it not shown.
 */
internal object BottomSheetValues {
    fun isSheetStateRemembered(): Boolean = true

    fun isShowBottomSheetMutable(): Boolean = true

    fun isShowBottomSheet(): Boolean = false

    fun isModalSheetShown(): Boolean = false

    fun isBackHandlerShown(): Boolean = false
}
