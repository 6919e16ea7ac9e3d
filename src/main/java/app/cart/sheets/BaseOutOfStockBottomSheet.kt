/*
 * Provides a bottom sheet shell for out-of-stock flows, where subclasses pass two string resources
 * that become the primary and secondary button texts. initiView sets those texts, runs the
 * subclass's setUpContent, then wires the buttons to the subclass's click handlers. The dialog is
 * forced fully expanded once shown, and showCartModifications fills the recycler with a list of
 * cart modifications.
 */
package app.cart.sheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.ProductListBinding
import app.recommendation.CartModificationAdapter
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.checkout.cart.CartModification
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseOutOfStockBottomSheet(private val titleResId: Int, private val buttonResId: Int) : BaseBottomSheetFragment<ProductListBinding>() {
    /**
     * Set through applyScreenName; because it is lateinit, reading it before that call throws, so
     * subclasses must set it before setUpContent or anything else uses it.
     */
    lateinit var screenName : String

    override val layout: Int get() = R.layout.fragment_oos_bottom_sheet

    override fun getTheme(): Int = com.cysanex.base.R.style.BottomSheetDialogTheme

    override fun initiView() {
        setButtonTexts(titleResId, buttonResId)
        setUpContent()
        bindClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs after the dialog is displayed, when the sheet view exists, and
        // sets it to the expanded state so the content does not open half-collapsed.
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { di -> expandBottomSheet(this, di) }
        }
    }

    fun applyScreenName(route: String) {
        screenName = route
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener(this::onPrimaryClick)
        binding.secondaryButton.setOnClickListener(this::onSecondaryClick)
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        // Looks up the Material container that holds the sheet content, because
        // BottomSheetBehavior.from needs that view to reach its behavior.
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setButtonTexts(primaryTextRes: Int, secondaryTextRes: Int) {
        binding.primaryButton.setText(primaryTextRes)
        binding.secondaryButton.setText(secondaryTextRes)
    }

    /**
     * Called from initiView after the button texts are set
     */
    abstract fun setUpContent()

    /**
     * Subclasses must implement this for primary button click behavior
     */
    abstract fun onPrimaryClick(view: View)

    /**
     * Subclasses must implement this for secondary button click behavior
     */
    abstract fun onSecondaryClick(view: View)

    /**
       * Shows the recyclerview to display the list of cart modifications
     */
    fun showCartModifications(listOfProducts: MutableList<CartModification>) {
        // Each call builds a fresh adapter and layout manager, so calling again replaces the shown
        // list instead of appending to it.
        val adapter : CartModificationAdapter = CartModificationAdapter(context)
        adapter.modifications = listOfProducts
        binding.itemsRecycler.adapter = adapter
        binding.itemsRecycler.layoutManager = LinearLayoutManager(context)
        adapter.notifyDataSetChanged()
    }
}
