/*
 * Shows one in-store payment option (self checkout, POS or valet trolley) as a card with icon,
 * title and subtitle. setPaymentMethod has to come first: it stores the method string and sets the
 * texts and the unselected icon. updateSelection then reads that stored string to pick the white
 * or dark icon, swaps background and text colors, and on selection turns off point burning in the
 * given BurnPointsViewModel. setAvailabilityOfPOS dims and disables the card separately from
 * selection.
 */
package app.instore.view

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.getDrawableCompat

import android.content.Context
import android.graphics.Color
import app.impression.getContextString
import app.instore.databinding.InStoreBase
import app.loyalty.burn.BurnPointsViewModel
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.ui.customview.BaseBindingView
import com.jalladex.carrefour.instore.util.InStoreHelper

class InStorePaymentView(context: Context) : BaseBindingView<InStoreBase>(context, null, false) {

    /**
     * Set only by setPaymentMethod and read by setPaymentModeIcon; while it is null,
     * updateSelection changes colors but not the icon.
     */
    private var paymentMethod: String? = null


    /**
     * The card starts enabled; setAvailabilityOfPOS may disable it later.
     */
    init {
        binding?.rootLayout?.isEnabled = true
    }

    override fun getLayout(): Int = R.layout.view_instorepay

    /**
     * The first argument goes into titleText and the second into subtitleText.
     */
    private fun setTitleAndSubtitle(title: String, subtitle: String) {
        binding?.titleText?.text = title
        binding?.subtitleText?.text = subtitle
    }

    private fun setPaymentIcon(iconResId: Int) {
        binding?.iconView?.setImageResource(iconResId)
    }

    /**
     * Uses the white icon when selected and the dark one otherwise; an unknown method leaves the
     * icon unchanged.
     */
    private fun setPaymentModeIcon(isUpdate: Boolean) {

        when (paymentMethod) {
            "selfcheckout" -> setPaymentIcon(
                if (isUpdate) R.drawable.ic_selfcheckout_white else R.drawable.ic_selfcheckout_black
            )

            "POS" -> setPaymentIcon(
                if (isUpdate) R.drawable.ic_instore_white else R.drawable.ic_instore
            )

            "ValetTrolley" -> setPaymentIcon(
                if (isUpdate) R.drawable.ic_valet_trolley_white else R.drawable.ic_valet_trolley
            )

        }
    }

    /**
     * An unknown method string is still stored but changes no view; the first icons set are the
     * unselected variants.
     */
    fun setPaymentMethod(paymentMethod: String, isScan: Boolean) {
        this.paymentMethod = paymentMethod

        when (paymentMethod) {
            "selfcheckout" -> {
                setPaymentIcon(R.drawable.ic_selfcheckout_black)
                setTitleAndSubtitle(
                    getContextString(context, R.string.scng_selfcheckout),
                    getContextString(context, R.string.scng_selfcheckout_payment_subtitle)
                )
            }

            "POS" -> {
                // For POS only the title depends on isScan (true uses scng_mobimart_payment_title,
                // false uses in_store_payment); the subtitle stays proceed_to_cashier.
                val mobimartTitle = if (isScan) {
                    getContextString(context, R.string.scng_mobimart_payment_title)
                } else {
                    getContextString(context, R.string.in_store_payment)
                }

                setTitleAndSubtitle(
                    mobimartTitle,
                    getContextString(
                        context, R.string.proceed_to_cashier
                    )
                )
                setPaymentIcon(R.drawable.ic_instore)
            }

            "ValetTrolley" -> {
                setPaymentIcon(R.drawable.ic_valet_trolley)
                setTitleAndSubtitle(
                    getContextString(context, R.string.scng_valet_trolley),
                    getContextString(context, R.string.proceed_to_valet_trolley_cashier)
                )
            }
        }
    }

    fun setAvailabilityOfPOS(isPosEnabled: Boolean) {
        // A disabled card stays visible at half opacity, e.g. false gives alpha 0.5 and turns off
        // isEnabled.
        binding?.rootLayout?.alpha = if (isPosEnabled) 1.0f else 0.5f
        binding?.rootLayout?.isEnabled = isPosEnabled
    }

    fun updateSelection(isUpdate: Boolean, sharePointRedemptionViewModel: BurnPointsViewModel) {

        setPaymentModeIcon(isUpdate)

        if (isUpdate) {
            binding?.rootLayout?.background = context?.let {
                it.getDrawableCompat(R.drawable.selected_payment_method_bg)
            }
            setViewTextColor(binding?.subtitleText, Color.WHITE)
            setViewTextColor(binding?.titleText, Color.WHITE)

            // Selecting this option clears the burn flag and hides the burn section; deselecting
            // leaves both untouched.
            sharePointRedemptionViewModel.setBurnFlag(false)
            sharePointRedemptionViewModel.updateBurnVisibility(false)
        } else {
            binding?.rootLayout?.background = context?.let {
                it.getDrawableCompat(R.drawable.unselected_payment_method_bg)
            }
            setViewTextColor(binding?.subtitleText, Color.BLACK)
            setViewTextColor(binding?.titleText, Color.BLACK)
        }

    }
}
