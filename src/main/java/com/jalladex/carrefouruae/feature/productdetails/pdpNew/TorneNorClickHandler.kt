/*
 * Handles a click from a fresh-cut items dialog by closing that dialog and opening a
 * FreshCutChangeDialog, whose own buttons decide the next step. The incoming click value is not
 * inspected, so every button click leads to the same change dialog. Add and replace close the
 * change dialog and open the fragment's instruction dialog with a mode string. Change
 * customization keeps it open and reloads its items.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.AddAnotherPackTorneNor
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.ChangeCustomizationTorneNor
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.TorneNorButtonsClicks
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.ReplaceCurrentPackTorneNor
import app.impression.getFragmentString
import app.pdp.customview.FreshCutChangeDialog
import app.pdp.customview.FreshCutItemsDialog

class TorneNorClickHandler(
    private val dialog: FreshCutItemsDialog,
    private val fragment: ProductDetailFragment
) : Function1<TorneNorButtonsClicks, Unit> {
    override fun invoke(clicks: TorneNorButtonsClicks) {
        onTorneNorButtonClick(clicks)
    }

    private fun onTorneNorButtonClick(clicks: TorneNorButtonsClicks) {
        dialog.dismiss()
        FreshCutChangeDialog().apply {
            // Inside apply and the listener, "this" is the change dialog, so each dismiss and
            // setItems acts on it, not on the items dialog.
            show(fragment.childFragmentManager, "")
            setClickListener { click ->
                when (click) {
                    is AddAnotherPackTorneNor -> {
                        this.dismiss()
                        // With no product contract from the fragment, the change dialog still
                        // closes but no instruction dialog opens.
                        fragment.getProductContract()?.let { contract ->
                            fragment.showInstructionDialog(
                                contract,
                                fragment.getFragmentString(R.string.your_customization),
                                "no_instruction"
                            )
                        }
                    }

                    is ReplaceCurrentPackTorneNor -> {
                        this.dismiss()
                        // This matches the add branch except for the mode string, which tells the
                        // instruction dialog that an instruction already exists.
                        fragment.getProductContract()?.let { contract ->
                            fragment.showInstructionDialog(
                                contract,
                                fragment.getFragmentString(R.string.your_customization),
                                "instruction_exists"
                            )
                        }
                    }

                    is ChangeCustomizationTorneNor -> {
                        // The items are reset before updateEmptyState, so the empty view reflects
                        // the list just loaded from the fragment's instruction ids.
                        this.setItems(fragment.getInstructionIdList())
                        this.updateEmptyState()
                    }
                }
            }
        }
    }
}
