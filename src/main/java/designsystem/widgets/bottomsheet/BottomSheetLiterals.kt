/*
 * Fixed strings for the bottom sheet contents. Test tags name each content variant, its title and
 * its close button, next to the close button's id and accessibility label.
 */
package designsystem.widgets.bottomsheet

/**
 * Test tags and texts of the bottom-sheet contents.
 */
internal object BottomSheetLiterals {
    const val VERTICAL_CTA_TAG = "bottom_sheet_vertical_cta"
    const val TITLE_TAG_CTA_VERTICAL = "bottom_sheet_title_vertical_cta"
    const val CONTENT_WITHOUT_CTA_TAG = "bottom_sheet_without_cta"
    const val TITLE_TAG_WITHOUT_CTA = "bottom_sheet_title_without_cta"
    const val CIRCLE_BUTTON_CONTAINER_TAG = "bottom_sheet_circle_button_container"
    const val CIRCLE_BUTTON_TAG_CTA_VERTICAL = "bottom_sheet_circle_button_vertical_cta"
    const val CIRCLE_BUTTON_TAG_CTA_WITHOUT_CTA = "bottom_sheet_circle_button_without_cta"
    const val CIRCLE_BUTTON_ID = "bottom_sheet_circle_button"
    /**
     * A constant rather than a string resource, so it stays the same in every locale.
     */
    const val CIRCLE_BUTTON_CONTENT_DESCRIPTION = "Close"
}
