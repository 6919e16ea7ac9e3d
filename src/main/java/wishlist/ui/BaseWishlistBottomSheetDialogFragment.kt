/*
 * A base bottom-sheet dialog fragment that hosts subclass Compose content in a BaseCrossDialog
 * frame and keeps the sheet's peek height fitted to that content. Subclass hooks run in order:
 * setupViews and observeViewModel in onCreate, then prepareContent just before the ComposeView is
 * built, then Content with the fragment tag during composition. The sheet's BottomSheetBehavior is
 * fetched when the dialog is shown and whenever the content height changes, and is kept in
 * sheetBehavior so scrolling can toggle dragging. draggableState only decides whether the top
 * progress bar is drawn.
 */
package wishlist.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.IntSize
import androidx.coordinatorlayout.widget.CoordinatorLayout
import analytics.NewRelicHelper
import app.wishlist.WishlistHelper
import com.jalladex.carrefouruae.R
import com.cysanex.base.R as BaseR
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import yy.DimensionUtils

abstract class BaseWishlistBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Compose state read during composition, so enableDragging and disableDragging recompose the
     * progress bar; it never sets BottomSheetBehavior.isDraggable.
     */
    private val draggableState = mutableStateOf(false)

    private val messages = SingleLiveEvent2<WishlistMessage>()

    /**
     * 30 dp converted to pixels once and added to every peek height; it needs a context, so it
     * must first be read while attached.
     */
    private val peekHeightLazy by lazy {
        DimensionUtils.dpToPx(requireContext(), 30)
    }

    /**
     * Stays null until resetDialogHeight runs, and setDraggable does nothing before then.
     */
    private var sheetBehavior: BottomSheetBehavior<*>? = null

    private val coordinatorLazy: Lazy<CoordinatorLayout> = lazy {
        (dialog as BottomSheetDialog)
            .findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            ?.parent as CoordinatorLayout
    }

    abstract fun setupViews()
    abstract fun observeViewModel()

    @Composable
    abstract fun Content(url: String)

    abstract fun prepareContent()

    override fun getTheme(): Int {
        return BaseR.style.BottomSheetDialogTheme
    }
        fun hideKeyboard() {
        if (view != null) {
            AndroidUtils.hideKeyboard(view)
        }
    }

    fun enableDragging() {
        draggableState.value = true
        messages.value = WishlistMessage.empty()
    }

    fun disableDragging() {
        draggableState.value = false
    }

    private fun setDraggable(boolean: Boolean) {
        sheetBehavior?.isDraggable = boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelicHelper.setInteraction(javaClass.simpleName)
        setupViews()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        prepareContent()

        val self = this

        val tag: String? = this.tag

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed rather than
            // on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state = rememberScrollState()

                // While a scroll on this state is in progress, sheet dragging is allowed only at
                // scroll offset 0 and turned off at any other offset.
                if (state.isScrollInProgress) {
                    self.setDraggable(state.value == 0)
                }

                val size = remember { mutableStateOf(IntSize.Zero) }

                BaseCrossDialog(
                    onClose = { dismiss() }
                ) {

                    Box(
                        // re-fit the sheet whenever the content height changes
                        modifier = Modifier.onPlaced {
                            // Only height changes refit the sheet, for example content growing
                            // from 400 px to 600 px calls resetDialogHeight(600); width changes
                            // only update size.
                            if (size.value.height != it.size.height) {
                                self.resetDialogHeight(it.size.height)
                            }
                            size.value = it.size
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        // Content is composed only when the fragment was shown with a tag, and
                        // that tag is passed as its url.
                        if (tag != null) {
                            self.Content(tag)
                        }
                    }

                    if (self.draggableState.value) {
                        ComposeDialogTopProgressBar()
                    }
                }
            }
        }
    }

    fun showMessage(message: String?) {
        // A null message is stored as an empty string, while the unchanged, possibly null message
        // is passed to toErrorState.
        messages.value = WishlistMessage.create(message ?: "", true)
        // The message dialog is shown only while the fragment is attached to an activity.
        activity?.let {
            WishlistHelper.showMessageDialog(it, messageFor(it, message.toErrorState()), isDismissible = true)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Background and show listener are set before super so they are in place before the dialog
        // appears.
        makeBackgroundTransparent()
        attachShowListener()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * @param sheetSize measured height of the sheet content, or null to use the sheet's own height
     */
    private fun resetDialogHeight(sheetSize: Int? = null) {
        val sheet =
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val coordinator = sheet?.parent as CoordinatorLayout

        // The behavior is fetched again on each call; this assumes the dialog is a
        // BottomSheetDialog containing design_bottom_sheet.
        sheetBehavior = BottomSheetBehavior.from<View>(sheet!!)
        // With content of 600 px and a 30 dp extra of 90 px, the peek height becomes 690 px.
        if (sheetSize != null) {
            // manual peek height
            sheetBehavior?.peekHeight = sheetSize + getPeekHeight().toInt()
        } else {
            // automatic peek height - fit content
            sheetBehavior?.peekHeight = sheet.height + getPeekHeight().toInt()
        }

        // The layout is requested on the coordinator's parent so the new peek height takes effect.
        coordinator.parent.requestLayout()
    }


    /**
     * The parent of this view is the sheet container; clearing its color leaves only the content's
     * own background visible.
     */
    private fun makeBackgroundTransparent() {
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }


    private fun attachShowListener() {
        // At show time the sheet has been laid out, so its own height is used for the peek height.
        dialog?.setOnShowListener { _ ->
            resetDialogHeight()
        }
    }

    private fun getPeekHeight(): Float {
        return peekHeightLazy
    }
}
