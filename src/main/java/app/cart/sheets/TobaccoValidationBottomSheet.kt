/*
 * Asks the user to confirm a tobacco purchase in a bottom sheet. The caller registers a
 * TobaccoValidationCallback, and the cancel and confirm views hand the dialog to it instead of
 * closing it, while the close image dismisses the dialog directly. Confirming also stores the
 * confirmation in shared preferences.
 */
package app.cart.sheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding3.ProductRowBinding
import com.jalladex.carrefouruae.R
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TobaccoValidationBottomSheet : BaseBottomSheetFragment<ProductRowBinding>() {
    @Inject
    lateinit var sharedPreference: BaseSharedPreferences
    override val layout: Int get() = R.layout.tobacco_validation_for_cart_bottom_sheet
    override fun getTheme(): Int = com.jalladex.carrefouruae.feature.pdp.R.style.pdp_bottom_sheet_dialog
    /**
     * Stays null until setCallback runs; until then cancel and confirm clicks do nothing.
     */
    private var callback: TobaccoValidationCallback? = null

    fun setCallback(callback: TobaccoValidationCallback) {
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so sharedPreference is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initiView() {
        binding.subtitleText.setOnClickListener(this::onCancelClicked)
        binding.actionButton.setOnClickListener(this::onConfirmClicked)
        binding.imageView.setOnClickListener(this::onCloseClicked)
    }

    private fun onCancelClicked(view: View) {
        callback?.onCancel(dialog)
    }

    private fun onConfirmClicked(view: View) {
        // The flag is saved before the callback runs, so the callback already sees the confirmed
        // state.
        sharedPreference.isTobaccoConfirmed = true
        callback?.onConfirm(dialog)
    }

    private fun onCloseClicked(view: View) {
        dialog?.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    interface TobaccoValidationCallback {
        fun onConfirm(dialog: Dialog?)
        fun onCancel(dialog: Dialog?)
    }
}
