/*
 * Binds one product to a cart-style row with a quantity stepper and turns taps into cart calls.
 * bind stores the product in productContract, draws the name, the price, any struck-through old
 * price and the starting quantity, and then wires the click listeners. The plus and minus buttons
 * work out a new count or weight from quantityValue and the product's increment, minimum and
 * maximum. They send it through the MelsaRen passed to setCartManager, or delete the line when the
 * quantity falls below the minimum. Replies arrive on cartUpdateCallback, which redraws the row
 * through updateProductContract; updateAddButtonState then enables or disables the plus button and
 * picks the minus or delete icon.
 */
package productdetails.pdp.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseEvents
import app.analytics3.DeliveryHelper
import app.base.AppComponentHolder
import app.cart2.ProductImpressionTracker
import app.cart2.getOfferCode
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.config2.CartConfig
import app.country.CountryConfigManager
import app.databinding3.CartItemBinding
import app.deeplink.AppUtils
import app.deeplink.ImageLoader
import app.deeplink.NumberFormatter
import app.impression.getContextString
import app.listing2.QuantityPickerSheet
import app.ui.binding.setBackgroundTint
import app.ui.binding.setBackgroundTintRes
import app.ui.binding.setImageTint
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setInvisible
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductHelper
import com.jalladex.carrefouruae.feature.product.list.view.custom.ProductAnalyticsTracker
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireUpdateTracking
import com.cysanex.base.utils.getTrackingUrlIfSponsored
import com.cysanex.base.utils.runOnMainThread
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import com.teldatec.features.postorder.data.models.editorder.AmendOrderResponse
import app.logging.Logger2
import postorder.amend.AmendOrderListener
import analytics.AnalyticsTracker
import java.util.Locale

/**
 * Results from QuantityPickerSheet arrive in onProductSelected and onOrderAmended. setCartManager
 * must be called before taps can reach the cart, because every add, delete and amend call goes
 * through cartManager with a safe call and does nothing while it is null.
 */
class ProductQuantityViewHolder(
    val itemViewBinding: CartItemBinding,
    private var listener: AdapterListener?,
    val sharedPreferences: BaseSharedPreferences,
    val analyticsScreenName: String,
    private val analyticsScreenType: String
) : RecyclerView.ViewHolder(itemViewBinding.root),
    QuantityPickerSheet.ProductDropDownCallback,
    QuantityPickerSheet.AmendOrderCallback {

    /**
     * The product that is currently bound, written by bind and by updateProductContract. Most cart
     * and button methods read it and only call logError when it is null.
     */
    var productContract: SingleSourceContract? = null
        private set
    /**
     * Sponsored flag passed to bind. It is used only in the click analytics event, where it is
     * sent as a string.
     */
    private var isSponsored: Boolean = false

    /**
     * Resolved on first use from the application component. It stores the quantity reported after
     * each successful cart update and removes products when onProductAdded fires.
     */
    private val quantityViewModel: ProductQuantityViewModel by lazy {
        CarrefourApplication.getInstance().appComponent.productQuantityViewModel()
    }
    /**
     * Picker sheet kept for the bound product and reused on later taps. bind clears it when a
     * different object, by identity, is bound.
     */
    private var quantityDialog: QuantityPickerSheet? = null
    private var warrantyCode: String? = null
    /**
     * Mirrors whether the cart loader is showing. showCartLoader sets it, and
     * updateProductContract reads it to decide whether the progress bar stays visible.
     */
    private var isAddingToCart: Boolean = false
    private var cartManager: MelsaRen? = null
    private var onProductClick: ((SingleSourceContract, Int) -> Unit)? = null
    /**
     * Set to -1 after deleteCart and after a failed update that asked to drop the order id.
     * resetPendingQuantity puts it back to 0.
     */
    private var pendingQuantity = 0
    /**
     * Current quantity of the row. For piece products it is the count, e.g. 3.0. For weighed
     * products the steppers divide it by 1000 and round to two decimals to get kilograms, so
     * 1500.0 reads as 1.50. While it is null, both steppers skip the cart call.
     */
    private var quantityValue: Double? = null
    private var orderId: String? = null
    private var listName: String = ""
    private var canShowDialog: Boolean = true

    /**
     * Name of the last operation, appended to the error logs of this ViewHolder.
     */
    private var lastOperation: String = ""

    /**
     * Lazy, so that it is built with the row's own context on first use. bind sets listId and
     * listingPath on it before any tap can be tracked.
     */
    private val analyticsTracker: ProductAnalyticsTracker by lazy {
        ProductAnalyticsTracker(itemViewBinding.root.context)
    }
    /**
     * Used only by onProductSelected, which gives it the bound product and quantity before handing
     * it the picked amount. Its pageType is refreshed from the list name on each bind.
     */
    private val cartController: AddRemoveProductHelper by lazy {
        AddRemoveProductHelper(
            itemViewBinding.root.context, sharedPreferences,
            analyticsTracker, CarrefourApplication.getInstance().appComponent.eventTracker()
        )
    }

    /**
     * Logs an error together with the last operation and the screen name.
     */
    fun logError(msg: String) {
        Logger2.error("$msg [last operation = $lastOperation] screenName = $analyticsScreenName")
    }

    /**
     * Read once for each holder. The decrease button gets disabledColor as its background and
     * enabledColor as its icon tint, and the increase button gets enabledColor unless
     * updateAddButtonState disables it.
     */
    private val enabledColor = CartConfig.addToCartColor
    private val disabledColor = CartConfig.removeFromCartColor

    /**
     * Called from outside, e.g. by the adapter; the -1 written by deleteCart and by failed updates
     * is cleared here.
     */
    fun resetPendingQuantity() {
        pendingQuantity = 0
    }

    /**
     * Every cart request from this row goes through this manager. Passing null turns all further
     * taps into local display changes only.
     */
    fun setCartManager(manager: MelsaRen?) {
        cartManager = manager
    }

    /**
     * The order id is sent with each addToCart call. A failed update with removeOrderId clears it
     * again.
     */
    fun setOrderId(id: String?) {
        orderId = id
    }

    /**
     * Forwards the amend request from the picker sheet. amendOrderCallback shows the outcome, and
     * nothing happens when no cart manager is set.
     */
    override fun onOrderAmended(amendOrderBody: AmendOrderBody?) {
        cartManager?.amendOrder(amendOrderBody, amendOrderCallback)
    }

    /**
     * The callback gets the bound product and the adapter position after the row has opened the
     * details screen.
     */
    fun setItemClickListener(listener: (SingleSourceContract, Int) -> Unit) {
        onProductClick = listener
    }

    /**
     * Tracks the amendment result first and then shows a toast. On error the message comes from
     * getString(errorCode), so errorCode must be a string resource id; otherwise Android's
     * Resources.getString throws.
     */
    private val amendOrderCallback: AmendOrderListener = object : AmendOrderListener {
        override fun onAmendSuccess(amendOrderResponse: AmendOrderResponse?) {
            analyticsTracker.trackOrderAmendmentSuccess(amendOrderResponse?.orderId, "success")
            AlertDialogUtils.showCustomToast(
                null, itemViewBinding.root.context, itemViewBinding.root.context.getContextString(R.string.item_added_to_your_order),
                "#000000", null, null, 0, R.drawable.ic_add_item_to_order_success,
                com.cysanex.base.R.drawable.bg_success_toast
            )
        }

        override fun onAmendError(errorCode: Int, orderId: String?) {
            analyticsTracker.trackOrderAmendmentFailure(orderId, "failure")
            AlertDialogUtils.showCustomToast(
                null, itemViewBinding.root.context, itemViewBinding.root.context.getString(errorCode),
                "#000000", null, null, 0, com.cysanex.base.R.drawable.error_icon,
                com.cysanex.base.R.drawable.bg_error_toast
            )
        }

    }

    /**
     * One shared callback for every add, update and delete request this row makes. The two outcome
     * methods post their view work with runOnMainThread, while onProductAdded calls the view model
     * directly on whatever thread delivers it.
     */
    private val cartUpdateCallback = object : ProductCartCallback {
        override fun onPriceUpdated(
            price: Double,
            isFromOrderAmend: Boolean,
            sapProductCode: String?,
            orderId: String?,
            offerId: String?
        ) {
            runOnMainThread {
                showCartLoader(false)
                quantityValue = price
                updateProductContract(productContract)
                // A zero from a normal update means the line was removed, so the adapter listener
                // is told. A zero that comes from an order amendment does not clear anything.
                if (price == 0.0 && !isFromOrderAmend) {
                    listener?.onQuantityCleared()
                }
                // The success toast for an amended order shows only when the product lists at
                // least one amendable order and the country supports adding items.
                if (isFromOrderAmend) {
                    productContract?.amendableOrders?.let {
                        if (it.isNotEmpty() && CountryConfigManager.isAddItemSupported()) {
                            AlertDialogUtils.showCustomToast(
                                null, itemViewBinding.root.context, itemViewBinding.root.context.getContextString(R.string.item_added_to_your_cart),
                                "#000000", null, null, 0, R.drawable.ic_add_item_to_order_success,
                                com.cysanex.base.R.drawable.bg_success_toast
                            )
                        }
                    }
                }

                // The reported value is stored under the SAP code with its offer and order ids.
                // Without a code, nothing is stored.
                sapProductCode?.let {
                    quantityViewModel.insertProductQuantity(it, price, offerId, orderId)
                }
            }
        }

        // Failure path: first the row is redrawn from the current productContract, so the quantity
        // text matches quantityValue. Then exactly one message is shown, checked in this order:
        // per-product restriction, too many products, too much weight, service error, and a
        // generic error otherwise. The loader is hidden last.
        override fun onCartUpdateFailed(
            promotion: ProductContract?,
            removeOrderId: Boolean,
            isMaxProductRestricted: Boolean,
            restrictedProductName: String?,
            maxProductRestrictionValue: String?,
            isMaxProductsAdded: Boolean,
            isMaxWeightAdded: Boolean,
            showServiceError: Boolean
        ) {
            runOnMainThread {
                productContract?.let {
                    // Dropping the order id means later addToCart calls from this row pass a null
                    // order id until setOrderId is called again.
                    if (removeOrderId) {
                        setOrderId(null)
                        pendingQuantity = -1
                    }
                    updateProductContract(it)
                } ?: logError("mProductContract equals null on productCartUpdateCallback.onCartUpdateFailed")
                // Each alert fills its format string with restrictedProductName; the weight alert
                // appends the kilogram unit to that name before formatting.
                if (isMaxProductRestricted) {
                    AlertDialogUtils.showAlert(
                        itemViewBinding.root.context,
                        itemViewBinding.root.context.getString(com.jalladex.carrefouruae.landeria.R.string.quantity_restriction_message).format(
                            restrictedProductName, maxProductRestrictionValue
                        ),
                        "ERROR", itemViewBinding.root.context.getString(com.jalladex.carrefouruae.landeria.R.string.ok), null, null
                    )
                } else if (isMaxProductsAdded) {
                    AlertDialogUtils.showAlert(
                        itemViewBinding.root.context,
                        itemViewBinding.root.context.getString(com.jalladex.carrefouruae.landeria.R.string.quanity_cart_max_exceeded).format(
                            restrictedProductName
                        ),
                        "ERROR", itemViewBinding.root.context.getString(com.jalladex.carrefouruae.landeria.R.string.ok), null, null
                    )
                } else if (isMaxWeightAdded) {
                    AlertDialogUtils.showAlert(
                        itemViewBinding.root.context,
                        itemViewBinding.root.context.getString(com.jalladex.carrefouruae.landeria.R.string.quanity_cart_max_exceeded).format(
                            restrictedProductName + " " + itemViewBinding.root.context.getString(
                                com.jalladex.carrefouruae.landeria.R.string.quantity_kg
                            )
                        ),
                        "ERROR", itemViewBinding.root.context.getString(com.jalladex.carrefouruae.landeria.R.string.ok), null, null
                    )
                } else if (showServiceError) {
                    AppUtils.showLongToast(
                        itemViewBinding.root.context,
                        itemViewBinding.root.context.getString(com.jalladex.carrefouruae.landeria.R.string.error_add_success_to_cart)
                    )
                } else {
                    AppUtils.showLongToast(
                        itemViewBinding.root.context,
                        itemViewBinding.root.context.getString(com.jalladex.carrefouruae.landeria.R.string.generic_error_add_success_to_cart)
                    )
                }
                // This runs after updateProductContract, so a progress bar that
                // updateProductContract showed because isAddingToCart was still true is hidden
                // here.
                showCartLoader(false)
            }
        }

        // This runs on the delivering thread without runOnMainThread and touches no views.
        override fun onProductAdded(productCode: String, offerId: String, removeOrderId: Boolean, intent: String) {
            quantityViewModel.removeProduct(productCode, intent, offerId)
        }
    }

    /**
     * Lets the adapter seed the quantity. bind overwrites it with minimumQuantity for piece
     * products, so a value set before bind survives only for weighed products.
     */
    fun setQuantityValue(quantityValue: Double?) {
        this.quantityValue = quantityValue
    }

    /**
     * Picker result: the helper gets the product and the current quantity, then the old quantity
     * string and the new amount. The request carries shop, shipping indicator and weight flag
     * copied from the bound product. quantityValue is not changed here; the value reported back
     * arrives in onPriceUpdated.
     */
    override fun onProductSelected(cartProduct: CartProduct, newQuantity: Int) {
        productContract?.let {
            cartController.productContract = it
            cartController.selectedQuantity = quantityValue
            cartController.updateQuantityFromInput(cartProduct.quantity, newQuantity, true)
            showCartLoader(true)
            cartProduct.shopId = it.shopId
            cartProduct.shopName = it.shopName
            cartProduct.setShippingPurchaseIndicator(it.shippingPurchaseIndicator())
            cartProduct.setSoldByWeight(it.soldByWeight)
            cartManager?.addToCart(cartProduct, orderId, cartUpdateCallback)
        } ?: run {
            itemViewBinding.quantityText.text = cartProduct.quantity
        }
    }

    /**
     * Shows the count followed by the plural form that the pieces resource picks for that count,
     * so 1 and 3 can get different words.
     */
    fun showPieceQuantity(quantity: Int) {
        itemViewBinding.quantityText.text = String.format(
            Locale.ENGLISH, "%s %s", String.format(Locale.ENGLISH, quantity.toString()),
            itemViewBinding.root.context.resources.getQuantityString(com.cysanex.base.R.plurals.plurals_pieces, quantity)
        )
    }

    /**
     * Rounds to two decimals and removes ".00". For example 1.0 becomes "1.00" and then "1", 10.0
     * becomes "10", and 2.5 stays "2.50", each followed by the kilogram string.
     */
    fun showWeightQuantity(quantityDouble: Double?) {
        itemViewBinding.quantityText.text = String.format(
            Locale.ENGLISH, "%s %s", String.format(
                Locale.ENGLISH,
                "%.2f", quantityDouble
            ).replace(".00", ""), itemViewBinding.root.context.resources.getString(
                com.jalladex.carrefouruae.landeria.R.string.quantity_kg
            )
        )
    }

    /**
     * Each call replaces all three click listeners and redraws the whole row, so a recycled holder
     * keeps nothing from its previous product except quantityValue for weighed items, the order id
     * and the cart manager.
     */
    fun bind(
        dataHolder: SingleSourceContract,
        listName: String,
        sponsored: Boolean
    ) {
        // The contract must be stored first. updateProduct ends in updateAddButtonState, which
        // reads productContract and only logs an error while it is null.
        if (productContract !== dataHolder) quantityDialog = null
        productContract = dataHolder
        this.listName = listName
        isSponsored = sponsored
        updateDiscountPrice(dataHolder)
        updateProduct(dataHolder)
        setBackGroundTint()
        setRootClickListener()
        // This listener captures dataHolder from this bind, while the plus, minus and root
        // handlers read productContract when they run.
        itemViewBinding.quantityText.setOnClickListener { onQuantitySelectorClick(dataHolder, it) }
        itemViewBinding.increaseButton.setOnClickListener { onIncreaseClick(it) }
        itemViewBinding.decreaseButton.setOnClickListener { onDecreaseClick(it) }
        analyticsTracker.listId = analyticsScreenType
        analyticsTracker.listingPath = analyticsScreenName
        cartController.pageType = listName
    }

    /**
     * Only the increase button's tint changes later, in updateAddButtonState. The decrease button
     * keeps these colours and only swaps its icon.
     */
    private fun setBackGroundTint() {
        itemViewBinding.decreaseButton.setBackgroundTint(disabledColor)
        itemViewBinding.decreaseButton.setImageTint(enabledColor)
        itemViewBinding.increaseButton.setBackgroundTint(enabledColor)
    }

    private fun setRootClickListener() {
        itemViewBinding.root.setOnClickListener(this::onRootClick)
    }

    /**
     * Order on tap: click analytics, then the details screen, then the adapter callback with
     * bindingAdapterPosition, which RecyclerView reports as NO_POSITION when the holder is not
     * attached.
     */
    private fun onRootClick(view: View) {
        productContract?.let {
            trackProductClick("/product/", it, isSponsored, listName)
            openProductDetails(it)
            onProductClick?.invoke(it, bindingAdapterPosition)
        }
    }

    /**
     * A discount counts only when getDiscountValue is non-empty and is neither "0" nor "null". In
     * that case the old price for the minimum quantity is struck through in totalText, e.g. a
     * minimum of 2 pieces at an old value of 5.0 shows 10.0, and the current price turns red.
     * Otherwise totalText stays invisible, so the layout keeps its space.
     */
    private fun updateDiscountPrice(singleSourceContract: SingleSourceContract?) {
        val priceContract = singleSourceContract?.price
        if (priceContract != null && !TextUtils.isEmpty(priceContract?.getDiscountValue(itemViewBinding.root.context)) && !priceContract?.getDiscountValue(
                itemViewBinding.root.context
            ).equals("0", ignoreCase = true) && !priceContract?.getDiscountValue(itemViewBinding.root.context).equals("null", ignoreCase = true)
        ) {
            itemViewBinding.priceText.setTextColor(itemViewBinding.root.context.resources.getColor(R.color.redTextColor))
            itemViewBinding.totalText.visibility = View.VISIBLE
            // An empty or missing currency name falls back to the currency stored in preferences,
            // and the selected country currency is appended after a space.
            val discountValue = Product.formatPriceCurrencyForProduct(
                itemViewBinding.root.context, formatMinimumQuantity(
                    singleSourceContract
                ).toDouble() * priceContract.oldValue, priceContract.currencyName?.takeIf { it.isNotEmpty() } ?: run {
                    AppComponentHolder.getInstance().getPreferences().getCurrency()
                }
            ) + " " + CountryConfigManager.getSelectedCurrency2()
            itemViewBinding.totalText.text = discountValue
            itemViewBinding.totalText.paintFlags =
                itemViewBinding.totalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            itemViewBinding.priceText.setTextColor(itemViewBinding.root.context.resources.getColor(R.color.blackTextColor3))
            itemViewBinding.totalText.visibility = View.INVISIBLE
        }
    }

    /**
     * Weighed products get the minimum quantity and the kilogram string in parentheses in
     * brandText; a minimum of 0.5 gives "(0.50 " plus that string plus ")". Other products get an
     * empty string.
     */
    private fun formatWeightSuffix(contract: SingleSourceContract?): String {
        return if (contract?.soldByWeight == true)
            "(" + formatMinimumQuantity(contract) + " " + itemViewBinding.root.context.resources.getString(com.cysanex.base.R.string.quantity_kg) + ")"
        else ""
    }

    /**
     * Returns an empty string when there is no price or its currency name is empty. Otherwise it
     * returns the display currency, a space, and the minimum quantity multiplied by price.value
     * (0.0 if missing); e.g. a Piece product with minimum 2 at 3.5 shows the currency and the
     * formatted 7.0.
     */
    private fun formatPrice(contract: SingleSourceContract?): String {
        return contract?.price?.let { price ->
            if (!TextUtils.isEmpty(price.currencyName)) {
                val currency = ProductPriceHelper.getDisplayCurrency(itemViewBinding.root.context, price.currencyName.orEmpty())
                // Both branches multiply the same minimum quantity by the same unit value, so a
                // FOOD product and any other type get the same figure.
                currency + " " + if (StringUtils.normalize(contract.productType).equals("FOOD", ignoreCase = true)) {
                    Product.formatPriceCurrencyForProduct(
                        itemViewBinding.root.context, formatMinimumQuantity(contract).toDouble() * (contract.price?.value ?: 0.0), price.currencyName.orEmpty()
                    )
                } else {
                    Product.formatPriceCurrencyForProduct(
                        itemViewBinding.root.context, formatMinimumQuantity(contract).toDouble() * (contract.price?.value
                            ?: 0.0), price.currencyName.orEmpty()
                    )
                }
            } else {
                ""
            }
        } ?: ""
    }

    /**
     * Resets the row to the product's starting state at bind time: checkbox checked, stepper
     * visible, name and price drawn, quantity shown at the product minimum, image loaded.
     */
    private fun updateProduct(contract: SingleSourceContract?) {
        contract?.let {
            itemViewBinding.nameText.text = AndroidUtils.toSpanned(it.name).toString()
            itemViewBinding.priceText.text = formatPrice(it)
            itemViewBinding.brandText.text = formatWeightSuffix(it)
            itemViewBinding.selectCheckBox.isChecked = true
            itemViewBinding.quantityLayout.visibility = View.VISIBLE
            // Only one of updatedQuantity and quantityDouble is filled, depending on soldByWeight,
            // because updateAddButtonState picks the one matching the product. For weighed
            // products quantityValue is left as it was.
            var updatedQuantity = 0
            var quantityDouble: Double
            if (!it.soldByWeight) {
                updatedQuantity = it.minimumQuantity
                quantityValue = it.minimumQuantity.toDouble()
                showPieceQuantity(updatedQuantity)
                quantityDouble = 0.0
            } else {
                // The weighed minimum is rounded to two decimals before display, so 0.255 is shown
                // and compared as 0.26 under the usual half-up rounding of String.format.
                quantityDouble =
                    String.format(Locale.ENGLISH, "%.2f", it.minimumToOrder).toDouble()
                Logger2.debug("Quantity increment value final weight in view : $quantityDouble")
                showWeightQuantity(quantityDouble)
            }
            // The plus button ends up disabled here when the product's minimum already reaches
            // maxToOrder.
            updateAddButtonState(quantityDouble, updatedQuantity)
            ImageLoader.loadImageResized(
                itemViewBinding.root.context,
                it.thumbnailImage,
                R.drawable.emptystate_placeholder, itemViewBinding.productImage
            )
            // This is set after updateAddButtonState, so a freshly bound row always starts with
            // the delete icon.
            itemViewBinding.decreaseButton.setImageResource(R.drawable.ic_delete_icon)
        }
    }


    /**
     * Redraws the quantity and the buttons after a cart reply, using quantityValue as the source
     * of truth. For example, a weighed product with quantityValue 1.0 is shown as 1.0 kg, and any
     * other value goes through DeliveryHelper.fromMillis first.
     */
    private fun updateProductContract(contract: SingleSourceContract?) {
        productContract = contract
        var updatedQuantityDouble = 0.0
        var updatedQuantity = 0
        contract?.let {
            // A null or zero quantity falls back to the product's minimum. Zeros are passed to
            // updateAddButtonState, so the increase button is enabled and the decrease button
            // shows the delete icon.
            if (quantityValue != null && quantityValue != 0.0) {
                // The text written here is replaced straight after by the soldByWeight branch
                // below, which sets the final quantity text.
                if (it.getUnitType() == "Piece") {
                    itemViewBinding.quantityText.text = String.format(
                        Locale.ENGLISH, NumberFormatter.convertArabicCharactersToEnglish(
                            quantityValue.toString()
                        )
                    )
                } else {
                    itemViewBinding.quantityText.text = String.format(
                        Locale.ENGLISH, "%.2f", NumberFormatter.convertArabicCharactersToEnglish(
                            quantityValue.toString()
                        ).toDouble()
                    )
                }
                // For piece products a value such as 2.7 is cut to 2 by toInt before it is shown
                // and passed on.
                if (it.soldByWeight) {
                    updatedQuantityDouble =
                        if (quantityValue!! == 1.0) quantityValue!! else DeliveryHelper.fromMillis(
                            quantityValue!!
                        )
                    showWeightQuantity(updatedQuantityDouble)
                } else {
                    updatedQuantity = quantityValue!!.toInt()
                    showPieceQuantity(updatedQuantity)
                }
                Logger2.debug("add to cart animation hide")
                // In onPriceUpdated the loader is already hidden when this runs, so the bar goes
                // away. In onCartUpdateFailed the loader is hidden only after this method, by the
                // final showCartLoader(false).
                if (isAddingToCart) {
                    itemViewBinding.progressBar.setVisible()
                } else {
                    itemViewBinding.progressBar.setGone()
                }
            } else {
                // Without a stored quantity the text falls back to the minimum: minimumQuantity
                // for Piece units, compared ignoring case here, and minimumToOrder with two
                // decimals for everything else.
                if (!TextUtils.isEmpty(it.getUnitType()) && it.getUnitType().equals("Piece", ignoreCase = true)) {
                    itemViewBinding.quantityText.text = String.format(
                        Locale.ENGLISH,
                        NumberFormatter.convertArabicCharactersToEnglish(
                            it.getMinimumQuantity().toString()
                        )
                    )

                } else {
                    itemViewBinding.quantityText.text = String.format(
                        Locale.ENGLISH, "%.2f", NumberFormatter.convertArabicCharactersToEnglish(
                            it.getMinimumToOrder().toString()
                        ).toDouble()
                    )
                }
                itemViewBinding.progressBar.setGone()
            }
            // Only one of the two values is set, depending on soldByWeight; with no stored
            // quantity both are zero, so the decrease button shows the delete icon.
            updateAddButtonState(updatedQuantityDouble, updatedQuantity)
        } ?: logError("mProductContract equals null on updateProductContract")
    }


    /**
     * Stores the new quantity locally before the request, shows the loader and sends the line with
     * the bound product's shop and shipping data. The reply arrives on cartUpdateCallback.
     */
    private fun updateCart(cartProduct: CartProduct) {
        productContract?.let {
            // Weighed products store what DeliveryHelper.toMillis returns for the kilogram figure,
            // because the steppers later divide quantityValue by 1000 to read kilograms back.
            quantityValue = if (it.soldByWeight) {
                DeliveryHelper.toMillis(cartProduct.quantity.toDouble())
            } else {
                cartProduct.quantity.toDouble()
            }

            showCartLoader(true)
            cartProduct.shopId = it.getShopId()
            cartProduct.shopName = it.getShopName()
            cartProduct.setShippingPurchaseIndicator(it.shippingPurchaseIndicator())
            cartProduct.setSoldByWeight(it.soldByWeight)
            // The loader stays on until cartUpdateCallback hides it in onPriceUpdated or
            // onCartUpdateFailed.
            cartManager?.addToCart(cartProduct, orderId, cartUpdateCallback)
        } ?: logError("mProductContract equals null on updateCart")
    }

    /**
     * The quantity text is made invisible rather than gone, so the stepper keeps its width while
     * the progress bar takes its place.
     */
    private fun showCartLoader(showLoader: Boolean) {
        this.isAddingToCart = showLoader
        if (showLoader) {
            Logger2.debug("add to cart loader show")
            itemViewBinding.progressBar.setVisible()
            itemViewBinding.quantityText.setInvisible()
        } else {
            Logger2.debug("add to cart loader hide")
            itemViewBinding.progressBar.setGone()
            itemViewBinding.quantityText.setVisible()
        }
    }

    /**
     * Plus button: adds quantityIncrementValue to the current quantity, shows and sends it when it
     * stays within maxToOrder, reports the change for tracking, refreshes the buttons, and finally
     * logs the product list for analytics.
     */
    private fun addQuantityToCart() {

        val addedProductList: MutableList<SingleSourceContract> =
            ArrayList<SingleSourceContract>()
        var quantityDouble = 0.0
        var updatedQuantity = 0
        var updatedCartProduct: CartProduct? = null

        productContract?.let {
            addedProductList.add(it)
            quantityValue?.let { quantityValue ->
                if (!it.soldByWeight) {
                    // Pieces: quantityValue 2.0 with increment 1 gives 3. With maxToOrder 5, the
                    // row shows 3 and sends "3".
                    updatedQuantity = (quantityValue + it.quantityIncrementValue).toInt()
                    // The new count is shown and sent only when it is within maxToOrder, so the
                    // display stays in step with the cart.
                    if (updatedQuantity <= it.maxToOrder) {
                        showPieceQuantity(updatedQuantity)
                        updatedCartProduct = CartProduct(
                            it.getProductIdForCartService(), updatedQuantity.toString(),
                            it.getFirstOffer()?.code, it.getName(),
                            it.getThumbnailImage(), null, it.isCarrfourExpress,
                            it.getFirstOffer()?.shippingIndicator
                        )
                    }
                } else {
                    // Weighed: quantityValue 1500.0 gives 1.50 kg, and an increment of 0.5 makes
                    // 2.0, which is sent as "2.0" if it is within maxToOrder.
                    quantityDouble = String.format(
                        Locale.ENGLISH, "%.2f",
                        quantityValue / 1000
                    ).toDouble()
                    quantityDouble += it.quantityIncrementValue
                    Logger2.debug("Quantity increment value final weight in view : $quantityDouble")
                    // Above the maximum nothing is sent and the text is unchanged, but tracking
                    // and updateAddButtonState still get the computed value, so the plus button
                    // ends disabled.
                    if (quantityDouble <= it.maxToOrder) {
                        showWeightQuantity(quantityDouble)
                        updatedCartProduct = CartProduct(
                            it.getProductIdForCartService(), quantityDouble.toString(),
                            it.getFirstOffer()?.code, it.getName(),
                            it.getThumbnailImage(), null, it.isCarrfourExpress,
                            it.getFirstOffer()?.shippingIndicator
                        )
                    }
                }
                updatedCartProduct?.let { newCartProduct ->
                    updateCart(newCartProduct)
                }
                // The new quantity is passed first and the value before the step second, in
                // kilograms for weighed products, as in removeQuantityFromCart.
                notifyQuantityChanged(
                    it,
                    if (it.soldByWeight) quantityDouble else updatedQuantity.toDouble(),
                    if (it.soldByWeight) String.format(Locale.ENGLISH, "%.2f", quantityValue / 1000).toDouble() else quantityValue
                )
            }
            // When quantityValue is null both values are still zero here, so the buttons go to
            // their lowest state.
            updateAddButtonState(quantityDouble, updatedQuantity)
        } ?: logError("mProductContract equals null on addQuantityCart")

        // This fires on every plus tap, with an empty list when no product is bound.
        analyticsTracker.trackFbtProducts(
            addedProductList,
            sharedPreferences.getDeliveryTypeCategory(), analyticsScreenName, analyticsScreenType,
            listName, sharedPreferences.getCurrentLanguage()
        )
    }


    /**
     * Minus button: subtracts quantityIncrementValue. The line is deleted when the result drops
     * below the minimum and updated otherwise, followed by tracking, button refresh and a product
     * analytics event.
     */
    private fun removeQuantityFromCart() {

        var sizeQuantity = 0
        var roundedWeight = 0.0
        var previousQuantity = 0.0
        productContract?.let {
            quantityValue?.let { quantityValue ->
                previousQuantity = quantityValue
                val updatedQuantity: Double
                if (it.soldByWeight) {
                    // Weighed: 1500.0 becomes 1.50 kg, minus 0.5 gives 1.0. With minimumToOrder
                    // 1.0 that is an update; with 1.5 the line is deleted and 0.0 is reported.
                    val quantityKg = String.format(Locale.ENGLISH, "%.2f", quantityValue / 1000).toDouble()
                    previousQuantity = quantityKg
                    val valuePiece = quantityKg - it.quantityIncrementValue
                    val newQuantityKg = NumberFormatter.round(valuePiece)
                    roundedWeight = newQuantityKg
                    showWeightQuantity(newQuantityKg)
                    // Going below the minimum hides the stepper and shows an unchecked checkbox in
                    // its place before the delete request is sent.
                    if (newQuantityKg < it.minimumToOrder) {
                        itemViewBinding.quantityLayout.visibility = View.GONE
                        itemViewBinding.selectCheckBox.visibility = View.VISIBLE
                        itemViewBinding.selectCheckBox.isChecked = false
                        deleteCart()
                    } else {
                        updateCart(
                            CartProduct(
                                it.getProductIdForCartService(), (newQuantityKg).toString(),
                                it.getFirstOffer()?.code.orEmpty(), it.getName(),
                                it.getThumbnailImage(), null, it.isCarrfourExpress,
                                it.getFirstOffer()?.shippingIndicator
                            )
                        )
                    }

                    updatedQuantity =
                        if (newQuantityKg < it.minimumToOrder) 0.0 else newQuantityKg
                } else {
                    // Pieces: quantityValue 2.0 minus increment 1 gives 1.
                    sizeQuantity = (quantityValue - it.quantityIncrementValue).toInt()
                    showPieceQuantity(sizeQuantity)
                    // The line is deleted only when the count is at or below minimumToOrder minus
                    // the increment. With a minimum of 1 and an increment of 1, that happens at 0.
                    if (sizeQuantity <= it.minimumToOrder - it.quantityIncrementValue) {
                        itemViewBinding.quantityLayout.visibility = View.GONE
                        itemViewBinding.selectCheckBox.visibility = View.VISIBLE
                        itemViewBinding.selectCheckBox.isChecked = false
                        deleteCart()
                    } else {
                        updateCart(
                            CartProduct(
                                it.getProductIdForCartService(),
                                sizeQuantity.toString(), it.getFirstOffer()?.code.orEmpty(),
                                it.getName(), it.getThumbnailImage(), null,
                                it.isCarrfourExpress, it.getFirstOffer()?.shippingIndicator
                            )
                        )
                    }
                    updatedQuantity =
                        if (sizeQuantity < it.minimumToOrder) 0.0 else sizeQuantity.toDouble()
                }
                // The new quantity comes first and the previous quantity second, as in
                // addQuantityToCart.
                notifyQuantityChanged(it, updatedQuantity, previousQuantity)
            }
            // Only one of the two values was filled: roundedWeight stays 0 for pieces and
            // sizeQuantity stays 0 for weighed products.
            updateAddButtonState(roundedWeight, sizeQuantity)
        } ?: logError("mProductContract equals null on removeQuantityCart")

        // The event reports sizeQuantity as the new quantity and previousQuantity minus
        // sizeQuantity as the removed amount. For weighed products sizeQuantity is 0, so the full
        // previous weight is reported as removed.
        productContract?.let {
            analyticsTracker.trackProductEvent(
                it, position, listName, sizeQuantity.toDouble(),
                previousQuantity - sizeQuantity, previousQuantity, null, true
            )
        }
    }

    /**
     * Does nothing when contract is null. Both callers pass the new quantity second and the
     * quantity before the step third, in kilograms for weighed products.
     */
    private fun notifyQuantityChanged(
        contract: CommonProductContract?,
        quantityValue: Double,
        finalWeight: Double?
    ) {
        contract?.fireUpdateTracking(quantityValue, finalWeight)
    }

    /**
     * Plus is disabled at or above maxToOrder, and the minus button shows the delete icon at or
     * below the minimum. Example: a piece product with minimum 1 and maximum 5 at a count of 5
     * gets a disabled plus and a minus icon; at a count of 1 it gets an enabled plus and the
     * delete icon.
     */
    private fun updateAddButtonState(quantityDouble: Double, updatedQuantity: Int) {
        productContract?.let {
            val maxToOrder = it.maxToOrder
            // && binds tighter than ||, so each product type is compared only with its own value.
            if (it.soldByWeight && quantityDouble >= maxToOrder || !it.soldByWeight && updatedQuantity >= maxToOrder) {
                itemViewBinding.increaseButton.setImageResource(com.cysanex.base.R.drawable.ic_plus_icon_white)
                itemViewBinding.increaseButton.setBackgroundTintRes(
                    com.cysanex.base.R.color.color_button_disabled
                )
                itemViewBinding.increaseButton.isEnabled = false
            } else {
                itemViewBinding.increaseButton.setImageResource(com.cysanex.base.R.drawable.ic_plus_icon_white)
                itemViewBinding.increaseButton.setBackgroundTint(enabledColor)
                itemViewBinding.increaseButton.isEnabled = true
            }

            // The count is compared with minimumQuantity and the weight with minimumToOrder. The
            // zero passed for the unused kind never passes either test unless a minimum is
            // negative.
            if (updatedQuantity > it.minimumQuantity) {
                itemViewBinding.decreaseButton.setImageResource(com.cysanex.base.R.drawable.ic_minus_icon_white)
            } else if (quantityDouble > it.minimumToOrder) {
                itemViewBinding.decreaseButton.setImageResource(com.cysanex.base.R.drawable.ic_minus_icon_white)
            } else {
                itemViewBinding.decreaseButton.setImageResource(com.cysanex.base.R.drawable.ic_delete_icon_white)
            }
        } ?: logError("mProductContract equals null on updateAddButtonState($quantityDouble, $updatedQuantity)")
    }


    private fun onIncreaseClick(view: View) {
        // This honours the max limit that updateAddButtonState applied by disabling the button.
        if (view.isEnabled) {
            addQuantityToCart()
        }
    }

    /**
     * There is no enabled check here; removeQuantityFromCart itself decides between update and
     * delete.
     */
    private fun onDecreaseClick(view: View) {
        removeQuantityFromCart()
    }


    /**
     * Sends a delete for the first offer's code; isDeleteAll follows the product's
     * isCarrfourExpress flag. The loader stays on until the callback reports back.
     */
    private fun deleteCart() {
        productContract?.let {
            showCartLoader(true)
            cartManager?.onDeleteCart(
                it.getProductIdForCartService().toString(),
                it.getFirstOffer()?.code.orEmpty(), cartUpdateCallback,
                isDeleteAll = it.isCarrfourExpress
            )
            pendingQuantity = -1
        } ?: logError("mProductContract equals null on deleteCart")
    }

    /**
     * Opens the picker only for products with a non-empty unitList and while canShowDialog is
     * true. The sheet receives this holder as both callbacks and the text currently shown as the
     * selected quantity.
     */
    private fun onQuantitySelectorClick(dataHolder: SingleSourceContract, view: View) {
        dataHolder.unitList?.let {
            if (it.isNotEmpty() && canShowDialog) {
                // The row's context must be a ProductDetailActivity; the nullable cast still
                // throws for a non-null context of another type.
                val currentActivity = itemViewBinding.root.context as ProductDetailActivity?
                val manager = currentActivity?.supportFragmentManager
                // The sheet is created once per bound product and reused on later taps. The
                // isAdded check stops a second tap from showing it twice.
                quantityDialog = quantityDialog
                    ?: QuantityPickerSheet.newInstance(dataHolder, analyticsScreenName, analyticsScreenType)
                quantityDialog?.let { dialog ->
                    if (!dialog.isAdded) {
                        dialog.setProductDropDownCallback(this)
                        dialog.setAmendOrderCallback(this)
                        dialog.setSelectedQuantity(itemViewBinding.quantityText.text.toString())
                        dialog.setWarrantyCode(warrantyCode.orEmpty())
                        manager?.let {
                            dialog.show(it, QuantityPickerSheet.screenTitle)
                        }
                    }
                }
            }
        }
    }

    /**
     * A Piece unit returns minimumQuantity as a whole number, e.g. "2"; any other or empty unit
     * returns minimumToOrder with two decimals, e.g. 0.5 gives "0.50". Callers turn it back into a
     * Double to multiply prices.
     */
    private fun formatMinimumQuantity(contract: SingleSourceContract?): String {
        return if (TextUtils.isEmpty(contract?.unitType) || !contract?.unitType.equals(
                "Piece",
                ignoreCase = true
            )
        ) {
            String.format(
                Locale.ENGLISH, "%.2f",
                NumberFormatter.convertArabicCharactersToEnglish(contract?.minimumToOrder.toString()).toDouble()
            )
        } else String.format(
            Locale.ENGLISH,
            NumberFormatter.convertArabicCharactersToEnglish(contract?.minimumQuantity.toString())
        )
    }

    /**
     * The PDP revamp toggle picks the target. When it is on, a Flutter-hosted screen gets only
     * product, category and offer ids; when it is off, ProductDetailActivity also gets the list
     * name, the product bundle and any sponsored tracking URL.
     */
    private fun openProductDetails(contract: SingleSourceContract) {
        val context = itemViewBinding.root.context
        val productCode = contract.productCode
        val subcategory: String? = contract.category?.firstOrNull()?.code

        val bundle = ProductDetailActivity.buildProductBundle(contract)

        val sapProductCode = contract.getFirstOffer()?.code
        val productTrackingUrl = contract.getTrackingUrlIfSponsored()
        // The category is the code of the product's first category, or empty for the Flutter
        // screen when there is none.
        val intent =
            if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                SearchFlutterHolderActivity.createPdpIntent(
                    context = context,
                    productId = productCode.orEmpty(),
                    categoryId = subcategory.orEmpty(),
                    offerId = sapProductCode.orEmpty()
                )
            } else {
                ProductDetailActivity.createIntentWithPersonalization(
                    context,
                    productCode,
                    subcategory,
                    listName,
                    bundle,
                    null,
                    sapProductCode,
                    productTrackingUrl
                )
            }
        context.startActivity(intent)
    }

    /**
     * Only paths containing "/product/" are tracked, which holds for the single caller. The event
     * is followed by the product's own click tracking.
     */
    private fun trackProductClick(
        path: String,
        contract: SingleSourceContract,
        sponsored: Boolean,
        listName: String
    ) {
        if (path.contains("/product/")) {
            val sourcePath = "/product/" + contract.productId
            val unitType: String
            // For offers, unitType carries the offer code and the subcategory is that code with
            // every "offer_" removed, e.g. "offer_abc" gives "abc"; codes without the prefix give
            // null. Other products send their unit type and the offer code as the subcategory.
            val afChannelSubCategory = if (contract.isOffer()) {
                val offerCode = contract.getOfferCode()
                unitType = offerCode
                if (offerCode.isNotEmpty() && offerCode.startsWith("offer_")) {
                    offerCode.replace("offer_", "")
                } else {
                    null
                }
            } else {
                unitType =
                    if (contract.getUnitType() != null) contract.getUnitType() else ""
                contract.getOfferCode()
            }
            // The first two entries of this array fill two event fields; the call needs at least
            // two entries.
            val deliveryInfo = DeliveryHelper.getAreaAndCity()

            AnalyticsTracker.getInstance(itemViewBinding.root.context)
                .logEvent(FirebaseEvents.selectContentEvent(
                    contract.name,
                    afChannelSubCategory,
                    contract.price?.value ?: 0.0,
                    contract.getBrandName() ?: "",
                    contract.productType ?: "",
                    unitType,
                    contract.price?.currency ?: "",
                    CountryConfigManager.loadSelectedCountry(itemViewBinding.root.context)?.storeId.orEmpty(),
                    path,
                    0,
                    StringUtils.normalize(sourcePath),
                    Product.offerTypeString(contract, FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")),
                    "",
                    "",
                    "",
                    listName,
                    sponsored.toString(),
                    deliveryInfo[0],
                    deliveryInfo[1],
                    ProductImpressionTracker.formatDiscountText(
                        itemViewBinding.root.context,
                        contract.price.discountPercentage,
                        contract.price.absoluteDiscount,
                        contract.price.currency
                    ),
                    contract.productType,
                    contract.stock.stockLevelStatus,
                    contract.countryOrigin,
                    "",
                    "",
                    contract.getOfferId(),
                    contract.supplier,
                    contract.productCategoriesHierarchy,
                    contract.productVariants,
                    contract.price.isMarketPlaceValue.toString(),
                    contract.size,
                    contract.isSponsored,
                    contract.adId(),
                    "",
                    listName,
                    contract.isCarrfourExpress,
                    null
                ))
            // Runs after the Firebase event, so both are sent for the same tap.
            contract.fireClickTracking()
        }
    }

    /**
     * Needs no holder instance, so callers can compute a line total without a bound row.
     */
    companion object {

        /**
         * Calculate the line price
         *
         * @param singleSourceContract contract from where you'll get all the price information needed
         *
         * @return Return of type double with the line price
         */
        fun calculateLinePrice(singleSourceContract: SingleSourceContract?): Double {
            // Uses the same rule as formatMinimumQuantity: minimumQuantity for Piece units and
            // minimumToOrder with two decimals otherwise.
            return run {
                val price = singleSourceContract?.price
                val format =
                    if (TextUtils.isEmpty(singleSourceContract?.unitType) || !singleSourceContract?.unitType.equals(
                            "Piece",
                            ignoreCase = true
                        )
                    ) {
                        String.format(
                            Locale.ENGLISH, "%.2f",
                            NumberFormatter.convertArabicCharactersToEnglish(singleSourceContract?.minimumToOrder.toString())
                                .toDouble()
                        )
                    } else {
                        String.format(
                            Locale.ENGLISH,
                            NumberFormatter.convertArabicCharactersToEnglish(singleSourceContract?.minimumQuantity.toString())
                        )
                    }
                // Example: a Piece product with minimum 3 at a price of 2.5 gives 7.5; a missing
                // price value counts as 0.0, so the result is 0.0.
                format.toDouble() * (price?.value ?: 0.0)
            }
        }
    }
}
