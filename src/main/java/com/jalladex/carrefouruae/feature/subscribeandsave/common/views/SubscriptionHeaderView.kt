/*
 * Shows a subscription header built from a data-binding layout that is inflated once at
 * construction. Its setters push the card drawable, delivery address, existing-subscription flag,
 * masked card number and subscription text into binding variables. Each setter flushes the binding
 * right away, and the edit-click callback is wired to the totalText view.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.ProductDetailsBinding4
import com.jalladex.carrefouruae.R

class SubscriptionHeaderView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private lateinit var binding: ProductDetailsBinding4

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // With attachToRoot set to true, the inflated layout becomes this FrameLayout's child, and
        // init ensures the binding exists before any setter runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.subscription_header_view, this, true)
    }

    fun setCardTypeDrawableRes(cardTypeDrawableRes: Int) {
        binding.setCount(cardTypeDrawableRes)
        // executePendingBindings applies the value immediately rather than on the next frame, so
        // the view reflects it as soon as the call returns.
        binding.executePendingBindings()
    }

    fun setDeliveryAddress(deliveryAddress: String) {
        binding.setLabelOne(deliveryAddress)
        binding.executePendingBindings()
    }

    fun setExistingSubscription(existingSubscription: Boolean) {
        binding.setVisible(existingSubscription)
        binding.executePendingBindings()
    }

    fun setMaskedCardNumber(maskedCardNumber: String) {
        binding.setValue(maskedCardNumber)
        binding.executePendingBindings()
    }

    fun setOnEditButtonClick(onClick: (View) -> Unit) {
        // The lambda is wrapped so the clicked view is passed through, and each call replaces the
        // previous listener.
        binding.totalText.setOnClickListener{ onClick(it) }
    }

    fun setSubscriptionText(subscriptionText: String) {
        binding.setLabelTwo(subscriptionText)
        binding.executePendingBindings()
    }
}
