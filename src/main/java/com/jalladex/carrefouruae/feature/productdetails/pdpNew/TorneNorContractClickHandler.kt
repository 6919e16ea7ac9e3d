/*
 * Routes FreshCutChangeDialog button clicks for one product. Add and replace close the dialog and
 * open the fragment's instruction dialog in "no_instruction" or "instruction_exists" mode. Change
 * customization leaves the dialog open and refills it with the fragment's instruction ids.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.AddAnotherPackTorneNor
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.ChangeCustomizationTorneNor
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.TorneNorButtonsClicks
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.ReplaceCurrentPackTorneNor
import app.impression.getFragmentString
import app.pdp.customview.FreshCutChangeDialog

/**
 * Offers the same choices as TorneNorClickHandler, but the contract is fixed at construction. The
 * add and replace branches therefore always open the instruction dialog.
 */
class TorneNorContractClickHandler(
    private val dialog: FreshCutChangeDialog,
    private val fragment: ProductDetailFragment,
    private val contract: ProductContract
) : Function1<TorneNorButtonsClicks, Unit> {
    override fun invoke(clicks: TorneNorButtonsClicks) {
        handleTorneNorContractClick(clicks)
    }

    private fun handleTorneNorContractClick(clicks: TorneNorButtonsClicks) {
        when (clicks) {
            is AddAnotherPackTorneNor -> {
                // The change dialog is dismissed before the instruction dialog is shown, so the
                // two are never open together from this path.
                dialog.dismiss()
                fragment.showInstructionDialog(
                    contract,
                    fragment.getFragmentString(R.string.your_customization),
                    "no_instruction"
                )
            }

            is ReplaceCurrentPackTorneNor -> {
                dialog.dismiss()
                fragment.showInstructionDialog(
                    contract,
                    fragment.getFragmentString(R.string.your_customization),
                    "instruction_exists"
                )
            }

            // This branch compares with the ChangeCustomizationTorneNor value by equality, while
            // the other two check by type.
            ChangeCustomizationTorneNor -> {
                // Items are set before the empty state is updated, so the empty view is based on
                // the refreshed list.
                dialog.setItems(fragment.getInstructionIdList())
                dialog.updateEmptyState()
            }
        }
    }
}
