/*
 * Hosts Compose content in a bottom sheet dialog fragment, laying out a scrollable main area with
 * an optional footer pinned over its bottom edge. Callers configure the sheet through the
 * chainable with* methods, which store the content lambdas and a dismiss callback that
 * onCreateView and onDismiss use later. During composition, one scroll state both feeds the main
 * content and decides whether the sheet itself may be dragged.
 */
package app.base.compose

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.ComposeView
import app.analytics4.ResizableBottomSheetFragment
import app.picker.toIntOrZero
import com.cysanex.base.R

class NestedScrollableBottomSheet(
    isFullHeight: Boolean = false,
    isSkipHalfExpanded: Boolean = false
) : ResizableBottomSheetFragment(isFullHeight, isSkipHalfExpanded) {

    /**
     * These are plain fields, not Compose state, so set them before the view is composed; later
     * changes are not observed by composition.
     */
    private var footerContent: ((@Composable () -> Unit)?) = null
    private var mainContent: (@Composable (ScrollState) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    private enum class ContentSlot { Main, Footer }

    /**
     * Measures the footer first because its height sets the main content's bottom padding. It then
     * sizes the layout to the padded main content and places the footer over its bottom.
     */
    @Composable
    private fun contentView() {
        val scrollState = rememberScrollState()

        // This runs during composition, so reading the scroll state here re-evaluates dragging
        // whenever scrolling starts, stops or moves.
        updateDraggable(scrollState)

        SubcomposeLayout { constraints ->
            val footerPlaceables = subcompose(ContentSlot.Footer) {
                footerContent?.invoke()
            }.map { it.measure(constraints) }
            // With several footer roots, the tallest one sets the height; with no footer, the list
            // is empty and this is null.
            val footerItemHeight = footerPlaceables.maxByOrNull { it.height }?.height
            val footerPlaceableHeightValue = footerItemHeight.toIntOrZero()

            // The main content is padded at the bottom so the footer does not cover it.
            val mainItemPlaceables = subcompose(ContentSlot.Main) {
                mainContent?.let { content ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = footerPlaceableHeightValue.toDp())
                    ) {
                        content(scrollState)
                    }
                }
            }.map { it.measure(constraints) }
            val mainItemHeight = mainItemPlaceables.maxByOrNull { it.height }?.height
            val mainPlaceableHeightValue = mainItemHeight.toIntOrZero()

            // For 500 px of main content and an 80 px footer, the padded main box is 580 px tall,
            // the layout is 580 px, and the footer lands at y = 500, right over the padding.
            layout(constraints.maxWidth, mainPlaceableHeightValue) {
                mainItemPlaceables.forEach { placeable ->
                    placeable.placeRelative(x = 0, y = 0)
                }
                footerPlaceables.forEach { placeable ->
                    placeable.placeRelative(x = 0, y = mainPlaceableHeightValue - footerPlaceableHeightValue)
                }
            }
        }
    }

    // While scrolling, the sheet may only be dragged when the content is at its top.
    private fun updateDraggable(scrollState: ScrollState) {
        if (scrollState.isScrollInProgress) {
            // The value is set only while a scroll is in progress and kept afterwards, so dragging
            // stays enabled only if scrolling stopped at the top.
            behavior?.isDraggable = scrollState.value == 0
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetRoundCornerDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                contentView()
            }
        }
    }

    /**
     * The stored callback runs after the fragment's own dismissal handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    fun withContent(
        footer: (@Composable () -> Unit)?,
        mainContent: @Composable (ScrollState) -> Unit
    ): NestedScrollableBottomSheet {
        footerContent = footer
        this.mainContent = mainContent
        return this
    }

    /**
     * If behavior is null at call time, nothing is set; a later scroll may also overwrite this
     * through updateDraggable.
     */
    fun withDraggable(dragEnabled: Boolean): NestedScrollableBottomSheet {
        behavior?.isDraggable = dragEnabled
        return this
    }

    fun withOnDismiss(onDismiss: () -> Unit): NestedScrollableBottomSheet {
        this.onDismiss = onDismiss
        return this
    }
}
