/*
 * Adapts the shared add-to-cart control to the product page: quantity controls animate in and out
 * through QuantityAnimator, and the plus and minus buttons are tinted and enabled from the
 * product's stock, order limit and minimum. Each state method reads the product from
 * addRemoveProductHelper and only logs a cart error when it is not a ProductContract.
 * setAsOutOfStock chooses between pre-order, out-of-stock and normal buttons, and
 * updateButtonState repeats that choice using ProductPriceHelper's stock check. The view also
 * holds instruction ids and can lock the quantity for sample products.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import app.cart.animation.QuantityAnimator
import app.impression.getContextString
import app.ui.binding.setBackgroundTintRes
import app.ui.binding.setImageTintRes
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductInCartView
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.utils.ProductPriceHelper
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.cysanex.base.utils.StringUtils

class PdpAddRemoveCartView(
    context: Context,
    attrs: AttributeSet
) : AddRemoveProductInCartView(context, attrs) {
    /**
     * Greys the plus button and blocks further increases once the limit is reached.
     */
    private fun setIncreaseButtonDisabled() {
        binding.quantityIncreaseBtn.setBackgroundTintRes(R.color.color_DEDEDE)
        binding.quantityIncreaseBtn.isEnabled = false
    }

    /**
     * Restores the plus button and also resets the minus button's tint.
     */
    private fun setIncreaseButtonEnabled() {
        binding.quantityIncreaseBtn.setBackgroundTintRes(R.color.color_0E5AA7)
        binding.quantityDecreaseBtn.setBackgroundTintRes(R.color.color_B7CEE5)
        binding.quantityIncreaseBtn.isEnabled = true
    }

    override fun showQuantityControls() {
        QuantityAnimator.showQuantityControls(
            this.context,
            binding.viewAddToCart,
            binding.layoutAddRemoveButtons,
            binding.tvQuantity,
            binding.quantityDecreaseBtn,
            binding.quantityIncreaseBtn
        )
    }

    override fun hideQuantityLayout() {
        QuantityAnimator.showAddToCartButton(
            this.context,
            binding.viewAddToCart,
            binding.layoutAddRemoveButtons,
            binding.tvQuantity,
            binding.quantityDecreaseBtn,
            binding.quantityIncreaseBtn
        )
    }

    /**
     * Products sold by weight compare weightPassed and the others compare quantityPassed.
     * setBoldLabel runs on both paths, even when the product is missing.
     */
    override fun updateAddButtonState(weightPassed: Double, quantityPassed: Int, weightable: Boolean) {
        val productContract = addRemoveProductHelper.productContract as? ProductContract
        if (productContract != null) {
            val productStockLevel = productContract.stock
            // A positive stock level below the order limit becomes the limit
            val maxQuantity = if (productStockLevel != null &&
                productContract.maxToOrder > productStockLevel.stockLevel &&
                productStockLevel.stockLevel > 0
            ) {
                productStockLevel.stockLevel
            } else {
                productContract.maxToOrder
            }
            val shouldDisableButton =
                if (productContract.soldByWeight) weightPassed >= maxQuantity else quantityPassed >= maxQuantity

            if (shouldDisableButton) {
                setIncreaseButtonDisabled()
            } else {
                setIncreaseButtonEnabled()
            }

            // At or below the minimum, for example quantity 1 with minimumQuantity 1, the minus
            // button shows the delete icon instead of the minus icon.
            val minQuantityReached: Boolean = if (productContract.soldByWeight) {
                weightPassed <= productContract.minimumQuantityForWeight
            } else {
                quantityPassed <= productContract.minimumQuantity
            }

            if (minQuantityReached) {
                binding.quantityDecreaseBtn.setImageResource(com.cysanex.base.R.drawable.ic_delete_icon_white)
            } else {
                binding.quantityDecreaseBtn.setImageResource(com.cysanex.base.R.drawable.ic_minus_icon_white)
            }
        } else {
            logCartError("mProductContract equals null on updateAddButtonState($weightPassed, $quantityPassed)")
        }
        setBoldLabel()
    }

    override fun setAsOutOfStock(isOutOfStock: Boolean) {
        val productContract = addRemoveProductHelper.productContract as? ProductContract
        if (productContract != null) {
            // Pre-order is checked before isOutOfStock, so a pre-order product shows the pre-order
            // label even when isOutOfStock is true.
            if (productContract.isPreOrder) {
                binding.btnAddToCart.setGone()
                binding.btnInfo.setVisible()
                binding.btnInfo.run {
                    setBackgroundResource(com.jalladex.carrefouruae.R.drawable.button_background_blue)
                    text =
                        context.getContextString(com.jalladex.carrefouruae.R.string.pre_order)
                }
            } else if (isOutOfStock) {
                binding.btnAddToCart.setGone()
                binding.btnInfo.setVisible()

                // Logged-in users on a product whose normalized type is NONFOOD, in any case, see
                // the notify-me text; all others see the temporary out-of-stock text. Both cases
                // grey the text and disable the button.
                binding.btnInfo.text =
                    if (StringUtils.normalizeProductType(productContract.productType).equals(
                            "NONFOOD",
                            true
                        ) && sharedPreference.isUserLoggedIn()
                    ) {
                        context.getString(com.jalladex.carrefouruae.R.string.notify_me)
                    } else {
                        context.getString(com.jalladex.carrefouruae.R.string.temp_out_of_stock)
                    }
                binding.btnInfo.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.jalladex.carrefouruae.R.color.disableTextColor
                    )
                )
                binding.btnInfo.isEnabled = false
            } else {
                // In stock: hides the info button and shows the add button again.
                binding.btnInfo.setGone()
                binding.btnAddToCart.setVisible()
            }
        } else {
            logCartError("mProductContract equals null on setAsOutOfStock($isOutOfStock)")
        }
    }

    /**
     * Clears the disabled state and alpha first, then applies the default tints to the add, plus
     * and minus buttons.
     */
    fun applyDefaultColors() {
        resetButtons()
        binding.tvAddToCart.setBackgroundTintRes(R.color.color_0E5AA7)
        binding.quantityIncreaseBtn.setBackgroundTintRes(R.color.color_0E5AA7)
        binding.quantityDecreaseBtn.setBackgroundTintRes(R.color.color_B7CEE5)
        binding.quantityDecreaseBtn.setImageTintRes(R.color.color_0E5AA7)
    }

    /** Enables the increase and add buttons again before the default tints are applied. */
    private fun resetButtons() {
        binding.quantityIncreaseBtn.isEnabled = true
        binding.btnAddToCart.alpha = 1.0f
        binding.btnAddToCart.isEnabled = true
    }

    fun hideContainer() {
        binding.addToCartContainer.setGone()
    }

    /**
     * The fresh-cut instruction ids the page picked for this product, kept with the view until
     * the next add resets them.
     */
    private var instructionIds: String? = null

    /**
     * This setter, updateInstructionIds and updateSpecialInstruction all overwrite the same field;
     * passing null clears it the same way resetSpecialInstruction does.
     */
    fun setInstructionIds(ids: String?) {
        instructionIds = ids
    }

    fun updateInstructionIds(ids: String?) {
        instructionIds = ids
    }

    fun updateSpecialInstruction(ids: String?) {
        instructionIds = ids
    }

    fun resetSpecialInstruction() {
        instructionIds = null
    }

    /** A sample product is added once: its quantity cannot be changed. */
    fun markAsSample() {
        setQuantityEditable(false)
    }

    /** Shows the add button or the out-of-stock state for the current product again. */
    fun updateButtonState() {
        // Does nothing while no product is set on the helper.
        addRemoveProductHelper.productContract?.let {
            setAsOutOfStock(ProductPriceHelper.isOutOfStock(it))
        }
    }
}
