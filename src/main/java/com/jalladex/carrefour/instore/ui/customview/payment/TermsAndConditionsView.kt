/*
 * Shows a terms-and-conditions line with a tappable link and one or two checkboxes, and tells a
 * PaymentButtonStatusListener whether payment may proceed. The init block sets up the text and the
 * click handlers once. Each checkbox click redraws that box's icon and re-checks acceptance. The
 * link opens TermsAndConditionsActivity with the URL passed to setUrl, which is read only when the
 * link is tapped.
 */
package com.jalladex.carrefour.instore.ui.customview.payment

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.getDrawableCompat
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.setClickableLinks

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import app.instore.databinding.SavedCardOptionBinding
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.ui.customview.BaseBindingView
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import listeners.PaymentButtonStatusListener

class TermsAndConditionsView(context: Context, attrs: AttributeSet) :
    BaseBindingView<SavedCardOptionBinding>(context, attrs, true) {
        /**
         * Optional; until setPaymentButtonListener is called, checkbox clicks only update the
         * icons.
         */
        private var paymentButtonStatusListener: PaymentButtonStatusListener? = null

    /**
     * Stays empty unless setUrl runs before the link is tapped; it is sent as the "url" extra.
     */
    private var url: String = ""

    init {
        setupTermsText()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // A CheckBox toggles its state before its click listener runs, so both the icon and the
        // acceptance check see the new state.
        binding?.selectCheckBox?.setOnClickListener {
            setCheckboxDrawable(binding?.selectCheckBox)
            paymentButtonStatusListener?.onButtonStatusChanged(bothTermsAccepted() == true)
        }

        binding?.defaultCheckBox?.setOnClickListener {
            setCheckboxDrawable(binding?.defaultCheckBox)
            paymentButtonStatusListener?.onButtonStatusChanged(bothTermsAccepted() == true)
        }
    }

    /**
     * With the baggage-packing toggle on, both boxes must be checked; otherwise only
     * selectCheckBox counts. The result is a Boolean?, because a missing binding gives null, and
     * callers turn that into false with == true.
     */
    private fun bothTermsAccepted() =
        if (FeatureToggleHelperImp.isFeatureSupported("scng.show_baggage_packing_terms.enabled") == true)
            (binding?.selectCheckBox?.isChecked == true && binding?.defaultCheckBox?.isChecked == true)
        else
            binding?.selectCheckBox?.isChecked

    private fun setupTermsText() {
        // Joins the two strings with a space, so "X" and "Y" become "X Y". The agree_tnc part is
        // then passed to setClickableLinks as the link text, with a handler that opens the terms
        // screen.
        binding?.detailText?.text =  "${resources.getText(R.string.by_pacing_order)} ${resources.getText(R.string.agree_tnc)}"
        val clickableText = resources.getText(R.string.agree_tnc)
        binding?.detailText?.let {
            it.setClickableLinks(clickableText.toString().substring(0) to View.OnClickListener { openTermsActivity(clickableText) })
        }
    }

    private fun openTermsActivity(clickableText: CharSequence?) {
        with(Intent(context, TermsAndConditionsActivity::class.java)) {
            putExtra("url", url)
            putExtra("title", clickableText)
            context.startActivity(this)
        }
    }

    override fun getLayout(): Int {
        return R.layout.view_terms_conditions
    }

    /**
     * Picks the on or off icon from the box's current checked state and does nothing when checkBox
     * is null.
     */
    fun setCheckboxDrawable(checkBox: CheckBox?) {
        checkBox?.setButtonDrawable(context?.let { it.getDrawableCompat(if(checkBox?.isChecked == true) R.drawable.ic_check_on else R.drawable.ic_check_off) })
    }

    fun setPaymentButtonListener(listener: PaymentButtonStatusListener) {
        this.paymentButtonStatusListener = listener
    }

    fun setUrl(url: String) {
        this.url = url
    }

}
