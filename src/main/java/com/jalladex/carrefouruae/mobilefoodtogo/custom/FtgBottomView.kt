/*
 * Bottom bar with two modes sharing one inflated layout. setButtonActions shows the add-item view,
 * wiring quantity callbacks and a call-to-action on the amount text. bindCartSummary shows the
 * cart summary and keeps it in step with the view model's cart flow. In summary mode the whole
 * bar's visibility follows whether the cart is empty, and the host learns the result through
 * notify.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.formatInStoreItemsCount
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.formatPriceWithCurrency
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideView
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView
import app.elbelia.databinding.FtgViewBottomBinding
import kotlinx.coroutines.launch
import app.galrilia.FtgCartViewModel
import app.ui.binding.setVisibleOrGone

class FtgBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding =
        FtgViewBottomBinding.inflate(LayoutInflater.from(context), this, true)

    fun setButtonText(text: String) {
        binding.ftgTvAmountToPay.text = text
    }


    fun setQuantity(quantity: Int) {
        binding.ftgQuantityLayout.setQuantity(quantity)
    }

    fun setButtonActions(
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: () -> Unit,
        onCtaClicked: () -> Unit,
    ) {
        binding.ftgCartSummaryLayout.hideView()
        binding.ftgAddItemView.showView()
        binding.ftgQuantityLayout.setCallbacks(
            onPositiveButtonClicked,
            onNegativeButtonClicked,
        )
        with(binding.ftgTvAmountToPay) {
            setOnClickListener {
                onCtaClicked()
            }
        }
    }

    fun bindCartSummary(
        sharedViewModel: FtgCartViewModel,
        viewLifecycleOwner: LifecycleOwner,
        onCtaClicked: () -> Unit,
        vatString: String,
        notify: (Boolean) -> Unit =  {}
    ) {
        binding.ftgCartSummaryLayout.showView()
        with(binding.ftgTvVatLabel) {
            this.text = vatString
            // A blank VAT string hides the label rather than showing empty text.
            setVisibleOrGone(vatString.isNotBlank())
        }
        binding.ftgAddItemView.hideView()

        with(binding.ftgTvViewCart) {
            setOnClickListener { onCtaClicked() }
        }
        // Collect cart items from sharedViewModel and update UI
        val cartItems = sharedViewModel.cartItemsFlow
        // repeatOnLifecycle restarts collection each time the owner reaches STARTED and cancels it
        // when the owner drops below, so the bar is not updated while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored. Each emission re-reads emptiness and the cart from
                // the view model, and requireCart is only called once the cart is known to be
                // non-empty.
                cartItems.collect {
                    if (sharedViewModel.isCartEmpty()) {
                        // These calls act on the whole bar, not a child, so an empty cart hides
                        // the entire view and passes false to notify.
                        hideView()
                        notify(false)
                    } else {
                        val cart = sharedViewModel.requireCart()
                        binding.ftgTvAmount.text =
                            formatPriceWithCurrency(cart.summary.grandTotal)
                        binding.ftgTvItemCount.text =
                            formatInStoreItemsCount(context, cart.summary.totalItems)
                        showView()
                        notify(true)
                    }
                }
            }
        }
    }

}
