/*
 * Shows a bottom sheet whose Compose content offers the product's freshCut options and reports the
 * chosen product id to the caller. Callers build it with newInstance, then set the product
 * contract, instruction type and selection callback before showing it, because the compose content
 * reads these plain fields. On show the sheet is expanded and locked; a pick dismisses it and
 * resolves the sub-category through the combination map.
 */
package app.tornenor

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager

import app.impression.getContextString
import app.pdp.binding.AbstractComposeBinding
import app.pdp.tornenor.torneNorResponsiveUi

import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TorneNorBottomSheetFragment :
    BaseBottomSheetFragment<AbstractComposeBinding>() {

    /**
     * While null, the compose content renders nothing and any selection takes the empty-callback
     * branch.
     */
    private var productContract: ProductContract? = null
    /**
     * Receives (type, productId) on a resolved pick, or two empty strings when the sub-category
     * has no combination.
     */
    private var onCombinationSelected: ((String, String) -> Unit)? = null
    /**
     * Any value other than the default no_instruction switches the title to the replace string.
     */
    private var instructionType: String = "no_instruction"

    /**
     * Dismisses before resolving, so the sheet closes even when no callback fires. Example: if key
     * A maps to productId P, picking (t, A) calls back with (t, P); picking B calls back with ("",
     * ""); if A's productId is null, nothing is called.
     */
    private fun selectCombination(type: String, subCategory: String) {
        dialog?.dismiss()

        val hasCombination = productContract
            ?.freshCut()
            ?.combinations
            ?.combinationMap
            ?.containsKey(subCategory) == true

        if (hasCombination) {

            val skuId = productContract
                ?.freshCut()
                ?.combinations
                ?.combinationMap
                ?.get(subCategory)
                ?.productId

            skuId?.let { onCombinationSelected?.invoke(type, it) }

        } else {
            onCombinationSelected?.invoke("", "")
        }
    }

    /**
     * Dismisses only for a zero count; the cross icon passes 0, so it always closes the sheet.
     */
    private fun dismissOnZero(count: Int) {
        if (count == 0) {
            dialog?.dismiss()
        }
    }

    // Opens the sheet fully expanded and stops the user from dragging it.
    private fun expandSheet(dialog: DialogInterface) {
        // The cast holds because onCreateDialog builds a BottomSheetDialog; if the
        // design_bottom_sheet frame is not found, nothing changes.
        val sheet =
            (dialog as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        sheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }

    override val layout: Int
        get() = R.layout.fragment_cold_cut

    override fun getTheme(): Int {
        return R.style.pdp_bottom_sheet_dialog
    }

    override fun initiView() {
        // Expansion runs from the show listener each time the dialog is shown.
        dialog?.setOnShowListener { dialog ->
            expandSheet(dialog)
        }

        initCompose()
    }

    private fun initCompose() {
        val composeView = binding.composeView
        // Keeps the composition until the view tree's lifecycle is destroyed instead of disposing
        // it on detach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            val torneNor = productContract?.freshCut()
            if (torneNor != null) {
                val title = if (instructionType == "no_instruction") {
                    composeView.context.getContextString(R.string.button_tornenor_bottomsheet)
                } else {
                    composeView.context.getContextString(R.string.button_replace_bottomsheet)
                }
                torneNorResponsiveUi(
                    uiConfig = torneNor,
                    crossIconListener = {
                        dismissOnZero(0)
                    },
                    callbackListener = { torneNorAttr, subCategory ->
                        selectCombination(torneNorAttr, subCategory)
                    },
                    name = title
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(), theme
        )
    }

    companion object {
        fun newInstance(): TorneNorBottomSheetFragment {
            val args = Bundle()
            val fragment = TorneNorBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun setInstructionType(type: String) {
        instructionType = type
    }

    fun setProductContract(productContract: ProductContract) {
        this.productContract = productContract
    }

    fun setOnCombinationSelected(onCombinationSelected: ((String, String) -> Unit)?) {
        this@TorneNorBottomSheetFragment.onCombinationSelected = onCombinationSelected
    }

    /**
     * The tag NotifyMeFragment is what the FragmentManager can later find this sheet by.
     */
    fun showNotifyMe(manager: FragmentManager) {
        show(manager, "NotifyMeFragment")
    }
}
