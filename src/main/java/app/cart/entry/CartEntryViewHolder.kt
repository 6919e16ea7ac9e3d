/*
 * Binds one cart entry to a cart-item row and turns taps on the row's controls into quantity
 * changes, offer picks and selection changes. bind sets up every listener and fills in the prices,
 * the stock state and the promotion row. Quantity taps go through updateCartQuantity, which shows
 * a progress state, disables both quantity buttons and passes a listener from getQuantityListener
 * to pickerCallbacks.openSelector. That listener later re-enables the buttons and rebinds the
 * prices on the main thread. bind stores updateCallback and position for updateCartQuantity to
 * read, so bind must run before any quantity tap; until then updateCartQuantity returns without
 * doing anything.
 */
package app.cart.entry

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cart.binding.CartItemBinding
import app.config2.CartConfig
import app.ui.binding.hide
import app.ui.binding.setBackgroundTint
import app.ui.binding.setBackgroundTintRes
import app.ui.binding.setImageTint
import app.ui.binding.show
import cart.CartEntryViews
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.cysanex.base.R
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.runOnMainThread
import cart2.CartEntryPickerCallbacks
import app.logging.Logger2
import java.util.Locale

/**
 * Per-bind state lives in mutable fields, so a recycled holder takes on the callback and position
 * of whichever entry was bound last.
 */
class CartEntryViewHolder(val binding: CartItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays -1 until the first bind, then is passed to openSelector as the position of the entry
     * being changed.
     */
    private var position: Int = -1
    /**
     * Cart-update callback from the latest bind; while it is null, updateCartQuantity does
     * nothing.
     */
    private var updateCallback: ((List<CartEntry>, CartPrice?, Double?) -> Unit)? = null
    /**
     * Tint for the enabled increase button and for the decrease button's icon; setButtonEnabled
     * also uses it when it re-enables a button.
     */
    private val increaseDescription= CartConfig.addToCartColor
    /**
     * Background tint applied only to the decrease button.
     */
    private val decreaseDescription= CartConfig.removeFromCartColor

    fun bind(
        pickerTag: String?,
        cartEntry: CartEntry,
        pickerCallbacks: CartEntryPickerCallbacks?,
        pickerViewPosition: Int,
        onProductItemSelectionChanged: (Boolean) -> Unit,
        onProductItemUpdatedInCart: (List<CartEntry>, CartPrice?, Double?) -> Unit,
        position: Int,
    ) {
        val view = binding.root.context

        // These are stored before the listeners are set, because quantity taps later read the
        // fields rather than the bind parameters.
        updateCallback = onProductItemUpdatedInCart
        this.position = position
        binding.cartEntry = cartEntry
        binding.setCartProduct(cartEntry.product)

        // A showCheckBox value of 0 sets isCheckboxHidden. With that value the select checkbox is
        // made visible, the quantity controls are hidden and the promotion row is bound with null.
        val isCheckboxHidden = cartEntry.showCheckBox == 0
        setupQuantityButtons()

        // Shown only when the product has a non-empty service product list and showCheckBox is
        // non-zero.
        binding.removeContainer.visibility = if (cartEntry.product?.mServiceProducts != null &&
            cartEntry.product?.mServiceProducts?.isNotEmpty() == true &&
            !isCheckboxHidden) View.VISIBLE else View.GONE

        // When showCheckBox is non-zero, a tap asks the picker to update the entry with the first
        // service entry's product code, or an empty code if there are no service entries.
        // Otherwise the tap only toggles the checkbox, which fires the checked-change listener set
        // further down.
        binding.viewProgress.setOnClickListener {
            if (!isCheckboxHidden) {
                val servicePlu = if (cartEntry.serviceEntries.isNullOrEmpty()) {
                    ""
                } else {
                    cartEntry.serviceEntries?.get(0)?.product?.productCodeId
                }
                pickerCallbacks?.updateEntry(
                    cartEntry.product?.productCodeId,
                    servicePlu,
                    cartEntry.product?.mMainOffer?.code ?: "",
                    cartEntry,
                    pickerViewPosition
                )
            } else {
                binding.selectCheckbox.isChecked = !binding.selectCheckbox.isChecked
            }

        }
        // The entry is read from the binding at tap time, so a replacement bound later by
        // getQuantityListener is the one sent to the picker.
        binding.tvUpdateOffer.setOnClickListener {
            binding.cartEntry?.let { entry ->
                pickerCallbacks?.let {

                    it.openPicker(
                        pickerTag, entry, pickerViewPosition, binding.tvUpdateOffer.text.toString(),
                        onProductItemUpdatedInCart, position, getQuantityListener())
                }
            }
        }
        // Opens the product list only when the service product list is non-null; an empty list is
        // still passed on.
        binding.tvBrandName.setOnClickListener {
            cartEntry.product?.let { product ->
                val plu = product.productIdForCartService
                val productCodes = product.mServiceProducts
                if (productCodes != null) {
                    pickerCallbacks?.showProductList(
                        productCodes,
                        product.isOffer,
                        product.thumbnailImage,
                        binding.cartEntry?.quantity,
                        product.productTitle?.let { AndroidUtils.toSpanned(it).toString() } ?: "",
                        plu,
                        product.offerId,
                        cartEntry,
                        product.isExpressProduct
                    )
                }
            }
        }
        // Applies the first entry-level promotion's minimum quantity. For weight items the minimum
        // is divided by 1000 and rounded to two decimals, so 1500 becomes 1.50; for other items it
        // is sent unchanged.
        binding.tvCartAvailableDelivery.setOnClickListener {
            binding.cartEntry?.let { entry ->
                entry.entryLevelPromotions?.firstOrNull()?.minQtyToAvailPromo?.let { minQtyToAvailPromo ->
                    val minQuantity = minQtyToAvailPromo.toDouble()
                    entry.product?.let { product ->
                        if (product.mSoldByWeight) {
                            val quantity = String.format(Locale.ENGLISH, "%.2f", minQuantity / 1000)
                            updateCartQuantity(pickerTag, entry, quantity.toDouble(), pickerCallbacks, pickerViewPosition)
                        } else {
                            updateCartQuantity(pickerTag, entry, minQuantity, pickerCallbacks, pickerViewPosition)
                        }
                    }
                }
            }
        }

        // This is true only when the product has stock info whose status is one of the two
        // out-of-stock spellings; a null product or null stock gives false. As side effects, the
        // block also binds the express background, the prices and the increase and decrease
        // handlers.
        val isOutOfStock = cartEntry.product?.let { product ->
            val maxQuantity = product.maximumQuantityForCart

            // Without a chosen offer, switch to the matching other offer when the main offer is from another shop
            if (cartEntry.offer == null && product.otherOffers != null) {
                if (product.mMainOffer != null
                    && product.mMainOffer?.shopCode != "carrefour"
                    && product.otherOffers?.isNotEmpty() == true
                ) {
                    // Takes the first other offer with the fixed shop code; if none matches, the
                    // entry's offer stays null.
                    val offer = product.otherOffers?.find {
                        it.shopCode == "carrefour"
                    }
                    offer?.let {
                        cartEntry.offer = it
                    }
                }
            }

            CartEntryViews.bindExpressBackground(
                view,
                product.isExpressProduct,
                binding.viewFootDivider,
                binding.productImage
            )

            // Disables the increase button when the entry is already at the product maximum.
            updateIncreaseButton(product, cartEntry, maxQuantity)

            // In the handlers below, substitutionInfo acts as the increase button and sellerName
            // as the decrease button.
            binding.substitutionInfo.setOnClickListener {
                onIncreaseClicked(
                    this,
                    product,
                    maxQuantity,
                    pickerTag,
                    pickerCallbacks,
                    pickerViewPosition,
                    it
                )
            }
            binding.sellerName.setOnClickListener {
                binding.cartEntry?.run {
                    if (product.mSoldByWeight) {
                        // For weight items the stored quantity is divided by 1000 and rounded to
                        // two decimals before the increment is subtracted. For example, 750
                        // becomes 0.75, and subtracting an increment of 0.25 gives 0.50.
                        var quantity =
                            String.format(
                                Locale.ENGLISH,
                                "%.2f",
                                this.quantity / 1000
                            ).toDouble()
                        quantity -= product.quantityIncrementValue

                        // If the result drops below minimumToOrder, the entry is removed instead
                        // of being sent a smaller quantity. In both branches the increase button
                        // is re-enabled, since the quantity is going down.
                        if (quantity < product.minimumToOrder) {
                            this@CartEntryViewHolder.onRemoveClicked(
                                pickerTag, this, pickerCallbacks, pickerViewPosition
                            )
                            setButtonEnabled(binding.substitutionInfo, true)

                        } else {
                            setButtonEnabled(binding.substitutionInfo, true)
                            this@CartEntryViewHolder.updateCartQuantity(
                                pickerTag,
                                this,
                                quantity,
                                pickerCallbacks,
                                pickerViewPosition,
                                true
                            )
                        }
                    } else {
                        // Count items use the stored quantity directly: 3 minus an increment of 1
                        // gives 2, and the entry is removed if minimumToOrder is 3.
                        var quantity = this.quantity
                        quantity -= product.quantityIncrementValue

                        if (quantity < product.minimumToOrder) {
                            this@CartEntryViewHolder.onRemoveClicked(
                                pickerTag, this, pickerCallbacks, pickerViewPosition
                            )
                            setButtonEnabled(binding.substitutionInfo, true)

                        } else {
                            setButtonEnabled(binding.substitutionInfo, true)
                            this@CartEntryViewHolder.updateCartQuantity(
                                pickerTag,
                                this,
                                quantity,
                                pickerCallbacks,
                                pickerViewPosition,
                                true
                            )

                        }
                    }
                }
            }

            // Both price objects may be null; every value is read with safe calls, so bindPrice
            // receives nulls instead of the code throwing.
            val cartEntryPrice = cartEntry.totalPrice?.mValue
            val cartEntryUnitPrice = cartEntry.basePrice?.mValue
            val oldCartEntryPrice = cartEntry.basePrice?.mOriginalPrice?.mValue
            val cartUnitOriginalPrice = cartEntry.totalPrice?.mOriginalPrice?.mValue
            val currencyCode = cartEntry.totalPrice?.currencyName
            val cartUnitCurrencyCode = cartEntry.basePrice?.currencyName


            CartEntryViews.bindPrice(
                cartEntryPrice,
                cartEntryUnitPrice,
                oldCartEntryPrice,
                cartUnitOriginalPrice,
                currencyCode,
                cartUnitCurrencyCode,
                view,
                binding.tvDiscountOffer,
                binding.tvCartPrice,
                binding.tvCartQuantity
            )

            product.mStock?.let { stock ->
                val stockLevel = stock.stockLevelStatus
                stockLevel != null && (stockLevel == "outofstock" || stockLevel == "outOfStock")
            } ?: false
        } ?: false

        // When showCheckBox is 0, the promotion row is bound with null, which hides it.
        val buyMoreCartEntry = if (isCheckboxHidden) null else cartEntry

        bindBuyMoreSaveMore(buyMoreCartEntry)
        binding.selectCheckbox.visibility = if (isCheckboxHidden) View.VISIBLE else View.GONE

        // The quantity controls are hidden for out-of-stock entries as well as when showCheckBox
        // is 0.
        val shouldHideQuantity = isCheckboxHidden || isOutOfStock

        binding.linearLayoutCompat3.visibility = if (shouldHideQuantity) View.GONE else View.VISIBLE

        // The listener is removed before isChecked is set, so restoring the saved state on a
        // recycled row does not report a selection change.
        binding.selectCheckbox.setOnCheckedChangeListener(null)
        binding.selectCheckbox.isChecked = cartEntry.isCheckBoxChecked
        binding.containerLayout.isSelected = cartEntry.isCheckBoxChecked
        binding.selectCheckbox.setOnCheckedChangeListener { _, isChecked ->
            binding.cartEntry?.let {
                it.isCheckBoxChecked = isChecked
                binding.containerLayout.isSelected = isChecked
                onProductItemSelectionChanged(isChecked)
            }
        }
        // Runs pending data-binding updates now, so the row shows the new entry and product before
        // it is drawn.
        binding.executePendingBindings()
    }

    /**
     * Returns a new listener for each request. All view work is wrapped in runOnMainThread, so it
     * runs on the main thread whichever thread calls the listener.
     */
    fun getQuantityListener(): (CartEntry?) -> Unit {
        return { cartEntry ->
            Logger2.log("quantity received ${cartEntry?.quantity}")

            runOnMainThread {
                // Even for a null result, this ends the progress state, re-enables both quantity
                // buttons and hides the promotion row, so a null result does not leave the row
                // locked.
                binding.updateProgress.visibility = View.GONE
                binding.tvUpdateOffer.visibility = View.VISIBLE
                bindBuyMoreSaveMore(cartEntry)
                this@CartEntryViewHolder.setQuantityButtonsEnabled(true)
                cartEntry?.let {

                    // A non-null result replaces the bound entry, rechecks the increase button
                    // against the product maximum and rebinds the prices.
                    binding.cartEntry = cartEntry
                    this@CartEntryViewHolder.let { holder ->
                        cartEntry.product?.let { product ->
                            holder.updateIncreaseButton(product, cartEntry, product.maximumQuantityForCart)

                        }
                    }
                    val cartEntryPrice = cartEntry.totalPrice?.mValue
                    val cartEntryUnitPrice = cartEntry.basePrice?.mValue
                    val oldCartEntryPrice = cartEntry.basePrice?.mOriginalPrice?.mValue
                    val cartUnitOriginalPrice = cartEntry.totalPrice?.mOriginalPrice?.mValue
                    val currencyCode = cartEntry.totalPrice?.currencyName
                    val cartUnitCurrencyCode = cartEntry.basePrice?.currencyName
                    val view = binding.root.context
                    CartEntryViews.bindPrice(
                        cartEntryPrice,
                        cartEntryUnitPrice,
                        oldCartEntryPrice,
                        cartUnitOriginalPrice,
                        currencyCode,
                        cartUnitCurrencyCode,
                        view,
                        binding.tvDiscountOffer,
                        binding.tvCartPrice,
                        binding.tvCartQuantity
                    )
                }
            }
        }
    }

    /**
     * Weight items compare quantity/1000 with the maximum, so 5000 against a maximum of 5 disables
     * the button; count items are compared directly.
     */
    private fun updateIncreaseButton(product: CartProduct, cartEntry: CartEntry, maxQuantity: Int) {
        if ((!product.mSoldByWeight && cartEntry.quantity >= maxQuantity) ||
            (product.mSoldByWeight && cartEntry.quantity / 1000 >= maxQuantity)) {
            setButtonEnabled(binding.substitutionInfo, false)
        } else {
            setButtonEnabled(binding.substitutionInfo, true)
        }
    }

    /**
     * Does nothing unless the entry has a product with a cart-service product id. Otherwise it
     * reports the change to the picker with the product's offer id and the given position.
     */
    private fun onRemoveClicked(
        pickerTag: String?, cartEntry: CartEntry, pickerCallbacks: CartEntryPickerCallbacks?, position: Int
    ) {
        val product = cartEntry.product
        product?.let {
            product.productIdForCartService?.let {
                pickerCallbacks?.applyEntryChange(pickerTag,cartEntry,product.offerId,false,true,position)
                }
        }
    }

    /**
     * Covers both quantity buttons; they stay disabled while an update started by
     * updateCartQuantity is in flight.
     */
    private fun setQuantityButtonsEnabled(enabled: Boolean) {
        binding.substitutionInfo.isEnabled = enabled
        binding.sellerName.isEnabled = enabled
    }

    /**
     * The decrease button gets its own background tint but takes the increase tint on its icon.
     */
    private fun setupQuantityButtons() {
        binding.substitutionInfo.setBackgroundTint(increaseDescription)
        binding.sellerName.setBackgroundTint(decreaseDescription)
        binding.sellerName.setImageTint(increaseDescription)
    }

    /**
     * Starts a quantity change that completes later through the listener. Nothing happens without
     * a stored updateCallback, picker callbacks, an entry, a product and a cart-service product
     * id. Otherwise the row stays in a progress state until that listener runs.
     */
    private fun updateCartQuantity(
        pickerTag: String?,
        cartEntry: CartEntry?,
        quantity: Double?,
        pickerCallbacks: CartEntryPickerCallbacks?,
        pickerViewPosition: Int,
        fromDecrement: Boolean? = false,
    ) {
        val callback = updateCallback ?: run {
            return
        }

        val product = cartEntry?.product

        if (pickerCallbacks != null && cartEntry != null && product != null) {
            val plu = product.productIdForCartService

            plu?.let {
                binding.updateProgress.visibility = View.VISIBLE
                binding.tvUpdateOffer.visibility = View.INVISIBLE
                setQuantityButtonsEnabled(false)
                val productName = cartEntry.product?.productTitle
                // The quantity is sent as text (0.5 becomes "0.5"). Both the holder's stored
                // position and pickerViewPosition are passed.
                pickerCallbacks.openSelector(
                    cartEntry.product?.productThumbnailUrl,
                    productName,
                    pickerTag,
                    cartEntry.entryNumber.toString(),
                    cartEntry,
                    product.offerId,
                    binding.tvUpdateOffer.text.toString(),
                    quantity.toString(),
                    getQuantityListener(),
                    callback,
                    position,
                    pickerViewPosition,
                    fromDecrement
                )
            }
        }
    }

    /**
     * Shows the promotion row only when the entry has at least one entry-level promotion, using
     * the first one's message. The link that applies the minimum quantity is hidden once that
     * promotion is applied.
     */
    private fun bindBuyMoreSaveMore(cartEntry: CartEntry?) {
        val promotion = cartEntry?.entryLevelPromotions?.firstOrNull()
        promotion?.let {
            show(binding.rowLayout)
            binding.tvCartOldPrice.text = promotion.promotionMessage
            if (promotion.promoApplied == true) {
                hide(binding.tvCartAvailableDelivery)
            } else {
                show(binding.tvCartAvailableDelivery)
            }
        } ?: run {
            hide(binding.rowLayout)
        }
    }

    /**
     * The disabled state uses the shared disabled colour resource, while the enabled state always
     * restores the increase tint. Here it is only called with the increase button.
     */
    private fun setButtonEnabled(button: ImageView, enabled: Boolean) {
        if (enabled) {
            button.setBackgroundTint(increaseDescription)
            button.isEnabled = true
        } else {
            button.setBackgroundTintRes(R.color.color_button_disabled)
            button.isEnabled = false
        }
    }

    /**
     * Runs in the given holder's scope. It computes the next quantity and disables the increase
     * button when that quantity would exceed maxQuantity. The update is sent in both cases.
     */
    private fun onIncreaseClicked(
        holder: CartEntryViewHolder,
        product: CartProduct,
        maxQuantity: Int,
        pickerTag: String?,
        pickerCallbacks: CartEntryPickerCallbacks?,
        pickerViewPosition: Int,
        view: View
    )= holder.run{
        binding.cartEntry?.run {
            if (product.mSoldByWeight) {
                // The stored weight is scaled to the increment's unit: 1250 becomes 1.25, and
                // adding 0.25 gives 1.50, which is compared with maxQuantity.
                var quantity = String.format(Locale.ENGLISH, "%.2f", this.quantity / 1000).toDouble()
                quantity += product.quantityIncrementValue

                if (quantity > maxQuantity) {
                    setButtonEnabled(view as ImageView, false)
                } else {
                    setButtonEnabled(view as ImageView, true)
                }
                updateCartQuantity(pickerTag, this, quantity, pickerCallbacks, pickerViewPosition)
            } else {
                var quantity = this.quantity
                quantity += product.quantityIncrementValue

                // With a maximum of 5, 4 plus 1 gives 5, which keeps the button enabled, while 5
                // plus 1 gives 6, which disables it.
                if (quantity > maxQuantity) {
                    setButtonEnabled(view as ImageView, false)
                } else {
                    setButtonEnabled(view as ImageView, true)
                }
                updateCartQuantity(pickerTag, this, quantity, pickerCallbacks, pickerViewPosition)
            }
        }
    }

}
