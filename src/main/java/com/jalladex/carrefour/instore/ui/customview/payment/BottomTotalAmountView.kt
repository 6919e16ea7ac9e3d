/*
 * A bottom card for the in-store payment screen that shows totals, points and savings, the chosen
 * payment method and the pickup or dine-in choice, and forwards button taps. The init block puts
 * debounced click handlers on the binding's buttons, and each handler sends an action string to
 * one OnButtonClickListener that setButtonClickListener stores. Callers push state in through
 * setAmounts, updateSavings, setPaymentMode and setGrandTotalMode, and each of these only writes
 * binding fields or changes visibility. Every access goes through the nullable binding, so each
 * call does nothing while no binding exists.
 */
package com.jalladex.carrefour.instore.ui.customview.payment

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.getDrawableCompat
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideView
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.setDebouncedClickListener
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.binding.view.BindingCardView
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.country.CountryConfigManager
import app.instore.databinding.StoreDetailsBinding2
import listener.OnButtonClickListener
import app.impression.getContextString
import app.logging.Logger
import app.ui.binding.hide

public class BottomTotalAmountView(
    context: Context,
    attrs: AttributeSet
) : BindingCardView<StoreDetailsBinding2>(context, attrs, true) {
    /**
     * The handlers read this field when a tap happens, not when init runs, so it can be set after
     * construction; taps before that are dropped because the field is still null.
     */
    private var buttonClickListener: OnButtonClickListener? = null

    init {
        elevation = 0f

        // The main button and the item-action title button both send "finish_shopping" with haptic
        // feedback, so callers cannot tell which of the two was tapped.
        binding?.titleView?.let {
            it.setDebouncedClickListener() {
                InStoreHelper.performHapticFeedback(context)
                buttonClickListener?.onActionClick("finish_shopping")
            }
        }

        binding?.actionsLinear?.let {
            it.setDebouncedClickListener() {
                InStoreHelper.performHapticFeedback(context)
                buttonClickListener?.onActionClick("show_history")
            }
        }

        // The payment row reports the view's own string form as its action.
        binding?.itemAction?.containerLayout?.let {
            // This is the only handler here that gives no haptic feedback before it notifies the
            // listener.
            it.setDebouncedClickListener() {
                buttonClickListener?.onActionClick(this.toString())
            }
        }

        binding?.itemAction?.titleView?.let {
            it.setDebouncedClickListener() {
                InStoreHelper.performHapticFeedback(context)
                buttonClickListener?.onActionClick("finish_shopping")
            }
        }
        // These labels are set once from string resources at construction, and no method below
        // rewrites them.
        binding?.ratingView?.text = getContextString(context, R.string.incl_vat)
        binding?.storeActions?.sharePayView?.text = getContextString(context,R.string.you_are_saving)
        binding?.storeActions?.shareTextView?.text = getContextString(context,R.string.share_redemption)
        binding?.storeActions?.dineInDescriptionView?.text = getContextString(context,R.string.lbl_total)
        // The outer binding's flag follows the "vat_tax" feature toggle. The setFavourite calls in
        // updateSavings act on the nested storeActions binding instead.
        binding?.setFavourite(FeatureToggleHelperImp.isFeatureSupported("vat_tax"))

    }

    public fun updateSavings(points: String?, savings: String?,showPoints : Boolean, showSavings : Boolean) {
        if (!points.isNullOrEmpty() && (points).toDouble() > 0.0) {
            binding?.storeActions?.run {
                setStoreHours(InStoreHelper.PriceFormatter.format(points))
                paymentLabelView.showView()
                sharePayView.showView()
            }
        } else {
            binding?.storeActions?.run {
                paymentLabelView.hide()
                sharePayView.hide()
            }
        }

        if (!savings.isNullOrEmpty() && savings.toDouble() > 0.0) {
            binding?.storeActions?.run {
                setStoreName(InStoreHelper.formatPriceFromString(savings ?: ""))
                setOpen(true)
                root.showView()
            }
        } else {
            binding?.storeActions?.run {
                setOpen(false)
                root.hide()
            }
        }

        // Neither points nor savings are shown elsewhere, so the summary stays visible.
        if (!showPoints && !showSavings)
        {
            // This step runs after the savings branch, so when both flags are false it shows the
            // storeActions root again, even if zero savings just hid it.
            binding?.storeActions?.run {
                setFavourite(true)
                root.showView()
            }
        }
    }

    /**
     * The currency code is always written first. If amount is "abc", toFloat throws, so the
     * currency is set, the total stays unchanged, headerAmount is never processed, and the
     * exception is only logged.
     */
    public fun setAmounts(amount: String?, headerAmount: String?) {
        try {

            binding?.setStoreAddress(CountryConfigManager.getCurrencyCode())
            if (!amount.isNullOrEmpty()) {
                binding?.setStoreHours(InStoreHelper.formatFloatPriceWithCurrency(amount.toFloat()))
            }

            if (!headerAmount.isNullOrEmpty()) {
                binding?.storeActions?.setHeaderText(InStoreHelper.formatFloatPriceWithCurrency(headerAmount.toFloat()))
            }

        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    /**
     * It returns the binding, or null when none exists, so a caller can keep editing the same
     * views.
     */
    public fun setPickupMode(isPickup: Boolean): StoreDetailsBinding2? {
        return binding?.apply {
            if (isPickup) {
                storeImage.setImageResource(R.drawable.ic_takeaway)
                addressView.text = getContextString(context,R.string.ftg_i_want_to_pick_up_title)
                hoursView.text = getContextString(context,R.string.ftg_i_want_to_pick_up_description)
            } else {
                storeImage.setImageResource(R.drawable.ic_dinein)
                addressView.text = getContextString(context,R.string.ftg_i_want_to_dine_in_title)
                hoursView.text = getContextString(context,R.string.ftg_i_want_to_dine_in_description)
            }
        }
    }

    public fun setAutomationIdentifier(text: String) {
        binding?.titleView?.contentDescription = text
    }

    /**
     * In grand-total mode the item count goes to the outer binding and storeActions is hidden.
     * Otherwise the count goes to storeActions, which is shown, and favouriteView is hidden. Both
     * branches format the count with isPrice = true.
     */
    public fun setGrandTotalMode(digits: Int, isGrandTotal: Boolean) {
        if (isGrandTotal) {
            binding?.distanceView?.text = getContextString(context,R.string.lbl_total)
            binding?.favouriteView?.let { it.showView() }
            binding?.storeActions?.root?.let { it.hideView() }
            binding?.setStorePhone(InStoreHelper.formatInStoreItemsCount(context, digits, isPrice = true))
        } else {
            binding?.storeActions?.root?.let { it.showView() }
            binding?.favouriteView?.let { it.hideView() }
            binding?.distanceView?.text = getContextString(context,R.string.lbl_grandtotal)
            binding?.storeActions?.apply {
              setStorePhone(InStoreHelper.formatInStoreItemsCount(context, digits, isPrice = true))
            }
        }
    }

    /**
     * The result is null when there is no binding and Unit otherwise, so it only tells whether a
     * hide happened.
     */
    public fun hideContainer(): Unit? {
        return binding?.root?.hide()
    }

    public fun showContainer(): View? {
        return binding?.root?.let { it.showView() }
    }

    /**
     * This undoes the loading state the same way setPaymentMode does, except that it sets the
     * outer open flag to false where setPaymentMode sets it to true.
     */
    public fun resetLoading() {
        binding?.infoLinear?.let { it.showView() }
        binding?.loadingBar?.let { it.hideView() }
        binding?.setOpen(false)
    }

    /**
     * Both call-to-action buttons always get the same drawable and enabled state, red and enabled
     * when active, grey and disabled when not.
     */
    public fun setButtonStyle(isActive: Boolean) {
        if (isActive) {
            binding?.titleView?.background = context?.let { it.getDrawableCompat(R.drawable.red_button) }
            binding?.titleView?.isEnabled = true
            binding?.itemAction?.titleView?.background = context?.let { it.getDrawableCompat(R.drawable.red_button) }
            binding?.itemAction?.titleView?.isEnabled = true
        } else {
            binding?.titleView?.background = context?.let { it.getDrawableCompat(R.drawable.grey_button) }
            binding?.titleView?.isEnabled = false
            binding?.itemAction?.titleView?.background = context?.let { it.getDrawableCompat(R.drawable.grey_button) }
            binding?.itemAction?.titleView?.isEnabled = false
        }
    }

    /**
     * The icon and subtitle come from the state. A type of "DC_CC" hides the title button and
     * icon. "selfcheckout" or "ValetTrolley" get the continue label and every other type gets the
     * payngo label, and the label is written even when the button is hidden.
     */
    public fun setPaymentMode(selectPaymentModeDetails: PaymentMethodState) {
        binding?.itemAction?.rightIcon?.setImageResource(selectPaymentModeDetails.icon)
        binding?.itemAction?.subtitleView?.text = selectPaymentModeDetails.cardTitle

        binding?.itemAction?.buttonsLinear?.let { it.showView() }
        binding?.loadingBar?.let { it.hideView() }
        binding?.infoLinear?.let { it.showView() }
        binding?.setOpen(true)

        if (selectPaymentModeDetails.type == "DC_CC") {
            binding?.itemAction?.titleView?.let { it.hideView() }
            binding?.itemAction?.rightIcon?.let { it.hideView() }
        } else {
            binding?.itemAction?.titleView?.let { it.showView() }
            binding?.itemAction?.rightIcon?.let { it.showView() }
        }
        if (selectPaymentModeDetails.type == "selfcheckout" || selectPaymentModeDetails.type == "ValetTrolley") {
            binding?.itemAction?.titleView?.text = getContextString(context,com.cysanex.base.R.string.continue_text)
        } else {
            binding?.itemAction?.titleView?.text = getContextString(context,R.string.payngo)
        }
    }

    /**
     * The text is title-cased and stored through setStoreName on the outer binding.
     */
    public fun setButtonText(buttonText: String) {
        binding?.setStoreName(InStoreHelper.toTitleCase(buttonText))
    }


    override fun getLayout() = R.layout.view_bottom_total_amount
    /**
     * GONE frees the row's layout space, so the views around it shift when the e-receipt row
     * toggles.
     */
    public fun seteReceiptButtonVisibility(buttonVisible: Boolean) {
        if(buttonVisible) {
            binding?.actionsLinear?.visibility = View.VISIBLE
        }  else {
            binding?.actionsLinear?.visibility = View.GONE
        }
    }

    /**
     * This is a plain click listener with no debounce or haptic feedback, and it replaces any
     * earlier listener on subtitleView. It returns null when no binding exists.
     */
    public fun setButtonOnClick(onButtonClickListener: () -> Unit): Unit? {
        return binding?.subtitleView?.setOnClickListener {
            onButtonClickListener()
        }
    }

    /**
     * Showing both dividers while hiding mapContainer is the full effect; no other method here
     * shows mapContainer again.
     */
    public fun hideGrandTotal(){
        binding?.run {
            headerDivider.showView()
            footerDivider.showView()
            mapContainer.hide()
        }
    }

    public fun setButtonVisibility(isVisible: Boolean) {

        if (isVisible) {
            binding?.titleView?.let { it.showView() }
        } else {
            binding?.titleView?.let { it.hideView() }
        }
    }

    /**
     * Only one listener is held, so each call replaces the previous one for every button wired in
     * init.
     */
    public fun setButtonClickListener(onButtonClickListener: OnButtonClickListener) {
        buttonClickListener = onButtonClickListener
    }

    public companion object
}
