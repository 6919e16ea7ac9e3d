/*
 * Bottom sheet that lists fresh-cut strings in a RecyclerView and forwards the same three pack
 * actions as the change dialog to a listener. The caller hands over one comma-separated string
 * through setItems, which splits it and pushes the pieces into an adapter created along with the
 * fragment. initiView attaches that adapter, always shows firstLayout with secondLayout hidden,
 * and wires the buttons. The action buttons only report their event, while tvClose dismisses the
 * sheet.
 */
package app.pdp.customview

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.pdp.binding.CustomizationPackBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.AddAnotherPackTorneNor
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.ChangeCustomizationTorneNor
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.TorneNorButtonsClicks
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.ReplaceCurrentPackTorneNor
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FreshCutItemsDialog : BaseBottomSheetFragment<CustomizationPackBinding>() {

    /**
     * Stays null until setClickListener is called, so taps before that are ignored.
     */
    private var clicksListener: ((TorneNorButtonsClicks) -> Unit)? = null
    private var items: MutableList<String> = mutableListOf()
    /**
     * Created along with the fragment, so setItems can fill it before initiView attaches it to the
     * RecyclerView.
     */
    private val adapter = FreshListAdapter()

    private fun expandSheet(di: DialogInterface) {
        (di as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
            }
    }

    private fun onCloseClicked(view: View) { dismiss() }
    private fun onAddAnotherClicked(view: View) { clicksListener?.invoke(AddAnotherPackTorneNor) }
    private fun onReplaceClicked(view: View) { clicksListener?.invoke(ReplaceCurrentPackTorneNor) }
    private fun onChangeClicked(view: View) { clicksListener?.invoke(ChangeCustomizationTorneNor) }

    override val layout: Int
        get() = R.layout.view_changeflow_freshcut
    override fun getTheme(): Int = R.style.pdp_bottom_sheet_dialog

    override fun initiView() {
        // The sheet opens fully expanded and cannot be dragged; tvClose is the way to close it.
        dialog?.setOnShowListener { expandSheet(it) }

        // This layout choice does not depend on items: firstLayout is shown even when nothing was
        // set.
        binding.secondLayout.visibility = View.GONE

        // The list is laid out with a linear layout manager on the fragment's context, then given
        // the adapter that setItems fills.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.firstLayout.visibility = View.VISIBLE

        binding.tvClose.setOnClickListener { onCloseClicked(it) }
        binding.firstButton.setOnClickListener { onAddAnotherClicked(it) }
        binding.secondButton.setOnClickListener { onReplaceClicked(it) }
        binding.thirdButton.setOnClickListener { onChangeClicked(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    /**
     * Replaces any earlier items instead of appending to them. The pieces are not trimmed, so "a,
     * b" becomes ["a", " b"]. The adapter then receives the new list, and notifyDataSetChanged
     * redraws every row.
     */
    fun setItems(list : String) {
        items = list.split(",").toMutableList()
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    fun setClickListener(listener: ((TorneNorButtonsClicks) -> Unit)?) {
        clicksListener = listener
    }

}
