/*
 * Bottom sheet that offers three choices for a fresh-cut pack and reports the one tapped to a
 * listener supplied by the caller. The caller passes strings through setItems and a callback
 * through setClickListener. initiView wires the buttons and shows firstLayout when items were
 * given, or secondLayout when there are none. updateEmptyState repeats that choice for items added
 * after the view is built. The three action buttons only send their event and leave the sheet
 * open; tvClose is what dismisses it.
 */
package app.pdp.customview

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.pdp.binding.CustomizationPackBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.AddAnotherPackTorneNor
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.ChangeCustomizationTorneNor
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.TorneNorButtonsClicks
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.ReplaceCurrentPackTorneNor
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FreshCutChangeDialog : BaseBottomSheetFragment<CustomizationPackBinding>() {

    /**
     * Stays null until setClickListener is called; every handler uses a safe call, so taps before
     * then do nothing.
     */
    private var clicksListener: ((TorneNorButtonsClicks) -> Unit)? = null
    /**
     * Only its emptiness is read here, to decide which layout is visible.
     */
    private var items: MutableList<String> = mutableListOf()
    /**
     * The cast holds because onCreateDialog builds a BottomSheetDialog; if the design_bottom_sheet
     * frame is not found, the sheet keeps its default state.
     */
    private fun expandSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Dragging is turned off so a swipe cannot collapse or dismiss the sheet. The user
                // closes it through tvClose instead.
                behavior.isDraggable = false
            }

    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onAddAnotherClicked(view: View) {
        // The sheet stays open after this event; only tvClose dismisses it from within this class.
        clicksListener?.invoke(AddAnotherPackTorneNor)
    }

    private fun onReplaceClicked(view: View) {
        clicksListener?.invoke(ReplaceCurrentPackTorneNor)
    }

    private fun onChangeClicked(view: View) {
        clicksListener?.invoke(ChangeCustomizationTorneNor)
    }

    override val layout: Int
        get() = R.layout.view_changeflow_freshcut

    override fun getTheme(): Int {
        return R.style.pdp_bottom_sheet_dialog
    }

    override fun initiView() {
        // Expansion waits for the show event, when the dialog's sheet frame can be looked up.
        dialog?.setOnShowListener {
            this.expandSheet(it)
        }
        // For example, setItems(listOf("a")) before showing gives firstLayout, while
        // setItems(null) or no call at all gives secondLayout.
        if (items.isEmpty()) {
            binding.secondLayout.visibility = View.VISIBLE
            binding.firstLayout.visibility = View.GONE
        } else {
            binding.secondLayout.visibility = View.GONE
            binding.firstLayout.visibility = View.VISIBLE
        }
        binding.tvClose.setOnClickListener {
            onCloseClicked(it)
        }

        binding.firstButton.setOnClickListener {
            onAddAnotherClicked(it)
        }

        binding.secondButton.setOnClickListener {
            onReplaceClicked(it)
        }

        binding.thirdButton.setOnClickListener {
            onChangeClicked(it)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Appends rather than replaces, so two calls with listOf("a") leave two entries, and null is
     * ignored. The layouts do not change until initiView or updateEmptyState runs.
     */
    fun setItems(list: List<String>?) {
        list?.let { items.addAll(it) }
    }

    fun setClickListener(listener: ((TorneNorButtonsClicks) -> Unit)?) {
        clicksListener = listener
    }

    /**
     * Reads binding, so call it only while the view exists; it makes the same layout choice as
     * initiView.
     */
    fun updateEmptyState() {
        if (items.isEmpty()) {
            binding.secondLayout.visibility = View.VISIBLE
            binding.firstLayout.visibility = View.GONE
        } else {
            binding.secondLayout.visibility = View.GONE
            binding.firstLayout.visibility = View.VISIBLE
        }
    }
}
