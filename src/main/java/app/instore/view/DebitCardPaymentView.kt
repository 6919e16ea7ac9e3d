/*
 * Shows one debit-style payment option card whose look follows its selection state.
 * setPaymentSelected is the single entry point: it first sets the subtitle text and icon for the
 * payment mode, then swaps the container background and subtitle color between the selected and
 * unselected styles. Only the modes BENEFITPAY and KNET change text and icon; any other string
 * leaves them as they were.
 */
package app.instore.view

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.getDrawableCompat

import android.content.Context
import android.graphics.Color
import app.impression.getContextString
import app.instore.databinding.DebitCardBaseBinding
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.ui.customview.BaseBindingView
import com.jalladex.carrefour.instore.util.InStoreHelper

class DebitCardPaymentView(context: Context) : BaseBindingView<DebitCardBaseBinding>(context, null, false) {

    override fun getLayout(): Int = R.layout.view_debitcard

    /**
     * Call again whenever selection changes; for example (true, "KNET") gives the KNET text and
     * icon with a white subtitle on the selected background.
     */
    fun setPaymentSelected(isUpdate: Boolean, type: String) {
        updateTitleAndIcon(isUpdate, type)

        if (isUpdate) {
            binding?.container?.background = context?.let {
                it.getDrawableCompat(R.drawable.selected_payment_method_bg)
            }
            setViewTextColor(binding?.subtitleView, Color.WHITE)
        } else {
            binding?.container?.background = context?.let {
                it.getDrawableCompat(R.drawable.unselected_payment_method_bg)
            }
            setViewTextColor(binding?.subtitleView, Color.BLACK)
        }
    }


    private fun updateTitleAndIcon(isUpdate: Boolean, selectedPaymentMode: String) {

        // Modes are matched as exact, case-sensitive strings, so "knet" matches neither branch.
        if (selectedPaymentMode == "BENEFITPAY") {
            binding?.subtitleView?.text =
                getContextString(context, com.cysanex.base.R.string.benefit_pay)
            if (isUpdate) {
                binding?.iconView?.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_new_benefit_pay_selected)
            } else {
                binding?.iconView?.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_new_benefit_pay)
            }
        } else if (selectedPaymentMode == "KNET") {
            binding?.subtitleView?.text =
                getContextString(context, com.cysanex.base.R.string.debit_card_knet)
            if (isUpdate) {
                // KNET shows the same icon in both states, so only background and text color mark
                // the selection.
                binding?.iconView?.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_knet_24)
            } else {
                binding?.iconView?.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_knet_24)
            }
        }

    }

}
