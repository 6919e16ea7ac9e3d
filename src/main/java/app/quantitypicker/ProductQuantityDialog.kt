/*
 * Bottom sheet that lets the user pick a quantity for one product, shows the price for that
 * quantity and reports the confirmed amount through a callback. The product and screen name travel
 * in the fragment arguments, set by newInstance or setProduct. The starting quantity and the
 * callback are set through setQuantity and setCallback. When the view is built, the arguments are
 * read, one unit price is worked out from the main offer or the product price, and the quantity
 * options, limited by stock, are handed to QuantityAdapter with the dialog as its listener. Each
 * selection comes back through notifyEntryUpdated, which refreshes the label and price. The update
 * button sends the quantity and product id to the callback and closes the dialog.
 */
package app.quantitypicker

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AppComponentHolder
import app.cart.binding.QuantityListBinding
import cart2.CartEntryListener
import app.pricing.PriceFormatter
import cart.quantity.QuantityAdapter
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.UnitContract
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.teldatec.features.cart.R
import java.util.Locale
import kotlin.math.roundToInt

class ProductQuantityDialog :
    BaseBottomSheetFragment<QuantityListBinding>(), CartEntryListener {
    private lateinit var product:CommonProductContract
    private  var analyticsScreenName :String =""
    /**
     * Quantity as bare number text, preset by setQuantity and replaced on each selection; null
     * means nothing was picked, which confirms as 0.0.
     */
    private var selectedQuantity: String? = null
    private var selectedPosition: Int= 0
    private var quantityCallback: QuantityCallback? = null
    /**
     * Raw quantity text given to setQuantity, possibly with a unit word, used for the first label.
     */
    private var quantityInput: String = ""
    private var totalPrice: Double? = null
    /**
     * Price of one unit, kept so later selections are priced the same way as the first.
     */
    private var singleUnitPrice: Double = 0.0
    private lateinit var sharedPreferences: BaseSharedPreferences
    override val layout: Int get() = R.layout.quantity_picker

    override fun initiView() {
        sharedPreferences = AppComponentHolder.getInstance().getPreferences()
        // Must run before anything reads product, a lateinit set only from the arguments.
        readArguments()

        val quantityOptions = buildQuantityOptions(product.unitList)
        // Calculate total price for the default quantity option
        val singlePrice = if (product.mainOffer != null && product.mainOffer.price != null) {
            if (product.mainOffer.price!!.hasOldValue) context?.let { product.mainOffer.price!!.getDiscountValue(it)?.toDouble() } ?: 0.0 else product.mainOffer.price!!.value
        } else {
            if (product.price.hasOldValue) context?.let { product.price.getDiscountValue(it)?.toDouble() } ?: 0.0 else product.price.value
        }
        singleUnitPrice = singlePrice
        // When the price text contains Arabic characters, it is parsed after converting the
        // digits, falling back to 0.0. Otherwise the total is unit price times the selected
        // quantity, e.g. 2.5 times "3" gives 7.5, and stays null with no selection.
        totalPrice = if (AndroidUtils.containsArabic(singlePrice.toString())) {
            try {
                StringUtils.convertArabicCharactersToEnglish(singlePrice.toString()).toDouble()
            } catch (e: Exception) {
                0.0
            }
        } else {
            selectedQuantity?.let { quantity -> singlePrice * quantity.toDouble() }
        }

        totalPrice.let { binding.tvPrice.setText(" (${PriceFormatter.Companion.formatPriceDefault(context, it, sharedPreferences.getCurrencyCode())})") }

        updateQuantityLabel(quantityInput)

        // With no options no list is shown, but the price, the label and the update button are
        // still set up.
        if (quantityOptions.isNotEmpty()) {
            val label = PriceFormatter.Companion.formatQuantity(requireContext(), product.unitType, selectedQuantity.orEmpty())
            // The dialog passes itself as the adapter's listener, so list selections reach
            // notifyEntryUpdated.
            val adapter = QuantityAdapter(quantityOptions, label, selectedQuantity, this, singlePrice, sharedPreferences.getCurrencyCode())
            binding.rvQuantityList.layoutManager = LinearLayoutManager(context)
            binding.rvQuantityList.adapter = adapter
            // Scrolls the list to the preselected quantity.
            binding.rvQuantityList.scrollToPosition(quantityOptions.indexOf(selectedQuantity))
        }

        binding.tvUpdate.setOnClickListener { onConfirmClicked(it) }
    }

    private fun updateQuantityLabel(quantityText: String) {
        // Strips unit words case-insensitively before the localized unit is appended, e.g. "2 KG"
        // becomes "2" followed by the unit label.
        val numericQuantity = quantityText
            .lowercase(Locale.getDefault())
            .replace("KG".lowercase(Locale.getDefault()), "")
            .replace("Pieces".lowercase(Locale.getDefault()), "")
            .trim { it <= ' ' }
        val unit = PriceFormatter.Companion.formatUnitLabel(requireContext(), product.unitType, quantityText)
        binding.tvQuantity.setText("$numericQuantity $unit")
    }

    private fun readArguments() {
        val arguments = arguments
        // Without any arguments the dialog dismisses itself; a missing screen name keeps the empty
        // default.
        arguments?.run {
             getParcelable<CommonProductContract>("PRODUCT_INTENT_NAME")?.let { product = it }
            getString("analyticsScreenName")?.let {
                analyticsScreenName = it
            }
        }?: kotlin.run {
            dismiss()
        }
    }

    /**
     * This function builds an array of dropDownOptions
     */
    private fun buildQuantityOptions(unitContracts: List<UnitContract>): Array<String?> {
        // Stock limits the option count only when stock is positive and below the number of units;
        // otherwise every unit is offered.
        var maxAllowedSelectableQuantity :Int
        if (product.soldByWeight) {
            maxAllowedSelectableQuantity = if (product.stock != null &&  unitContracts.size > product.stock.stockLevel) {
                // Weight items count steps of the increment, e.g. stock 3 with increment 0.5 gives
                // 6 + 1 = 7 options before the cap below.
                if (product.stock.stockLevel > 0) {
                    //+1 in case of float/ double to take complete values in available stock
                    (((product.stock.stockLevel / product.quantityIncrementValue).roundToInt()) + 1)
                } else {
                    unitContracts.size
                }
            } else {
                unitContracts.size
            }
        } else {
            maxAllowedSelectableQuantity = if (product.stock != null && unitContracts.size > product.stock.stockLevel) {
                if (product.stock.stockLevel > 0) {
                    // Piece items offer one option per unit in stock, e.g. stock 3 with 10 units
                    // gives the first 3 units.
                    product.stock.stockLevel
                } else {
                    unitContracts.size
                }
            } else {
                unitContracts.size
            }
        }
        // Never offer more options than there are units
        if(unitContracts.size < maxAllowedSelectableQuantity){
            maxAllowedSelectableQuantity = unitContracts.size
        }
        // Options are taken from the start of the unit list, so index i maps to unitContracts[i].
        val dropDownOptions = arrayOfNulls<String>(maxAllowedSelectableQuantity)
        for (arrayIndex in dropDownOptions.indices) {
            /** In case of free weight we have to convert "1.00, 2.00, etc" into "1, 2, 3, etc */
            dropDownOptions[arrayIndex] = if (product.soldByWeight){
                // Two-decimal English formatting followed by removing ".00" turns "1.00" into "1",
                // while "1.50" stays as it is.
                String.format(Locale.ENGLISH, "%.2f", unitContracts[arrayIndex].unitValue.toDouble()).replace(".00","")
            } else{
                unitContracts[arrayIndex].unitValue
            }
        }
        return dropDownOptions
    }

    /**
     * Called for a list selection. It stores the quantity, refreshes the label and reprices it
     * (e.g. "3" at 2.5 shows 7.5), then records the position.
     */
    override fun notifyEntryUpdated(quantity: String, position: Int,unit : String?) {
        selectedQuantity = quantity
        updateQuantityLabel(selectedQuantity!!)
        // Recomputed from the same single price (offer or discount) used at start.
        val totaalPrice = quantity.toDouble() * singleUnitPrice
        totaalPrice.let {  binding.tvPrice.setText(" (${PriceFormatter.Companion.formatPriceDefault(context, it, sharedPreferences.getCurrencyCode())})") }
        selectedPosition = position
    }

    private fun onConfirmClicked(view: View?) {
        // Sends 0.0 when nothing was selected, passes the product id, and dismisses even when no
        // callback is set.
        quantityCallback?.onQuantityConfirmed(if (selectedQuantity == null) 0.0 else selectedQuantity!!.toDouble(), product.productId)
        dismiss()
    }

    /**
     * Replaces the whole arguments bundle and reuses the current screen name, which is still empty
     * on a fresh instance.
     */
    fun setProduct(product: CommonProductContract) {
        val args = Bundle()
        args.putParcelable("PRODUCT_INTENT_NAME", product)
        args.putString("analyticsScreenName", analyticsScreenName)
        arguments = args
    }

    /**
     * The callback is held only in this field, not in the arguments.
     */
    fun setCallback(callback: QuantityCallback) {
        this.quantityCallback = callback
    }

    /**
     * Keeps the raw text for the first label and a unit-stripped copy as the preselected quantity;
     * both are read when the view is built.
     */
    fun setQuantity(quantity: String) {
        this.quantityInput = quantity
        selectedQuantity =  PriceFormatter.Companion.stripQuantityUnits(quantity)
    }

    interface QuantityCallback {
        fun onQuantityConfirmed(quantity: Double, productCode : String)
    }

    companion object {
        private var productQuantityTitle: String = "Product Quantity"

        /**
         * Returns the fixed text "Product Quantity".
         */
        val title: String
            get() = productQuantityTitle

        /**
         * Creates the dialog with the product and screen name in its arguments, which
         * readArguments reads later.
         */
        fun newInstance(product: CommonProductContract, analyticsScreenName:String): ProductQuantityDialog {
            val createdFragment = ProductQuantityDialog()
            val args = Bundle()
            args.putParcelable("PRODUCT_INTENT_NAME", product)
            args.putString("analyticsScreenName", analyticsScreenName)
            createdFragment.arguments = args
            return createdFragment
        }
    }
}
