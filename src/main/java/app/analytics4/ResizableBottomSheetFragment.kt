/*
 * Turns a bottom sheet dialog into one whose height can be set as a share of the screen.
 * onCreateDialog adds a show listener, and each time the dialog is shown it sizes the internal
 * design_bottom_sheet frame, expands it through its BottomSheetBehavior and then runs
 * onShowCallback. heightPercent and onShowCallback are read at show time, so set them before
 * showing. The behavior property stays null until the first show.
 */
package app.analytics4

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ResizableBottomSheetFragment(
    private val fullHeight: Boolean = false,
    private val skipCollapsed: Boolean = true
) : BottomSheetDialogFragment() {
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * -1 means no percent override; any value of 0 or more is applied after the fullHeight rule.
     */
    public var heightPercent: Int = -1
    public var onShowCallback: (() -> Unit)? = null

    public val behavior: BottomSheetBehavior<*>?
        get() = bottomSheetBehavior

    /**
     * Get screen height in pixels.
     */
    private fun getScreenHeight(): Int {
        // On API 30 and up a null context gives 0, which makes any percent height 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context as Activity?)?.windowManager?.currentWindowMetrics?.bounds?.height() ?: 0
        } else {
            val displayMetrics = DisplayMetrics()
            (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    /**
     * Set bottom sheet height by percentage.
     */
    private fun setSheetHeightPercent(bottomSheetInternal: FrameLayout, percent: Int) {
        val layoutParams = bottomSheetInternal.layoutParams
        val screenHeight = getScreenHeight()

        // Multiplies before dividing so integer math keeps the share: 2000 px at 75 gives
        // 2000*75/100 = 1500, while 75/100 would be 0.
        layoutParams?.height = screenHeight * percent / 100
        bottomSheetInternal.layoutParams = layoutParams
    }

    /**
     * Configure bottom sheet behavior.
     */
    private fun configureBehavior(bottomSheetInternal: FrameLayout) {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal).apply {
            // skipCollapsed from the constructor decides whether dragging down hides the sheet
            // rather than stopping at the collapsed state.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = this@ResizableBottomSheetFragment.skipCollapsed
        }
    }

    /**
     * Apply sheet height rules.
     */
    private fun applySheetHeight(bottomSheetInternal: FrameLayout) {
        if (fullHeight) setSheetHeightPercent(bottomSheetInternal, 100)
        // With fullHeight true and heightPercent 50, the sheet first gets 100% and then 50%, so
        // the percent wins.
        if (heightPercent >= 0) setSheetHeightPercent(bottomSheetInternal, heightPercent)
    }

    /**
     * Called when the bottom sheet is shown.
     */
    private fun onDialogShown(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout

        applySheetHeight(bottomSheetInternal)
        configureBehavior(bottomSheetInternal)
        onShowCallback?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener fires on each show, so height, state and callback are applied again every
        // time.
        dialog.setOnShowListener { onDialogShown(it) }
        return dialog
    }
}
