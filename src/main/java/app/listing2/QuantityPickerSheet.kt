/*
 * A bottom sheet that lists a product's unit values as quantity choices, with the current quantity
 * preselected. Tapping Update sends the pick on and always closes the sheet. The setters configure
 * the sheet and must be called before initiView reads them. The product comes from the arguments,
 * which newInstance or setProduct fill. The adapter reports each pick through notifyEntryUpdated,
 * which stores it for onUpdateClicked. Update then sends either a CartProduct to the drop-down
 * callback or the amended order body to the amend callback.
 */
package app.listing2

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AppComponentHolder
import app.cart.binding.QuantityListBinding
import cart.quantity.QuantityAdapter
import cart2.CartEntryListener
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.teldatec.features.cart.R
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody

/**
 * Bottom sheet listing a product's quantity steps (its unit list). Update hands a CartProduct with
 * the picked quantity to ProductDropDownCallback; in amend mode with an order to amend, the order
 * body with the picked quantity goes to AmendOrderCallback instead.
 */
class QuantityPickerSheet : BaseBottomSheetFragment<QuantityListBinding>(), CartEntryListener {
    /**
     * Stays null until it is set or picked; with no value, Update only dismisses the sheet.
     */
    private var selectedQuantity: String? = null
    private var selectedPosition = 0
    /**
     * When this is empty, the cart product gets no service product code.
     */
    private var warrantyCode = ""
    /**
     * When set, this unit overrides the product's own unitType in the list.
     */
    private var quantityUnit: String? = null
    private var amendMode = false
    private var amendOrderBody: AmendOrderBody? = null
    private var productDropDownCallback: ProductDropDownCallback? = null
    private var amendOrderCallback: AmendOrderCallback? = null
    override val layout: Int get() = R.layout.quantity_picker

    /**
     * Read from the arguments on every access, so a setProduct call takes effect the next time the
     * view is set up.
     */
    private val product: CommonProductContract?
        get() = arguments?.getParcelable(PRODUCT)

    override fun initiView() {
        // If no product is in the arguments, the sheet closes instead of showing an empty list.
        val contract = product ?: return dismiss()
        // A missing unit list gives an empty array and therefore an empty picker.
        val options = contract.unitList.orEmpty().map { it.unitValue }.toTypedArray<String?>()
        binding.tvQuantity.text = selectedQuantity.orEmpty()
        binding.rvQuantityList.layoutManager = LinearLayoutManager(context)
        binding.rvQuantityList.adapter =
            QuantityAdapter(
                options, quantityUnit ?: contract.unitType, selectedQuantity, this, contract.price?.value,
                AppComponentHolder.getInstance().getPreferences().getCurrencyCode()
            )
        // For example, with options "1", "2", "3" and a selected "2", the index is 1. If the value
        // is not found, the index is -1, selectedPosition is left unchanged and the list scrolls
        // to the top.
        val preselectedIndex = options.indexOf(selectedQuantity)
        if (preselectedIndex >= 0) selectedPosition = preselectedIndex
        binding.rvQuantityList.scrollToPosition(maxOf(preselectedIndex, 0))
        binding.tvUpdate.setOnClickListener { onUpdateClicked(contract) }
    }

    /**
     * Called by the adapter on each pick; jsonData is not used.
     */
    override fun notifyEntryUpdated(code: String, index: Int, jsonData: String?) {
        selectedQuantity = code
        selectedPosition = index
        binding.tvQuantity.text = code
    }

    private fun onUpdateClicked(contract: CommonProductContract) {
        val quantity = selectedQuantity
        val body = amendOrderBody
        if (quantity != null) {
            // Amend mode needs both the flag and a body. A flag without a body falls through to
            // the cart path.
            if (amendMode && body != null) {
                // This mutates the same body object that setAmendOrderBody stored.
                body.quantity = quantity
                body.productId = contract.productIdForCartService
                amendOrderCallback?.onOrderAmended(body)
            } else {
                val offer = contract.firstOffer
                val cartProduct = CartProduct(
                    contract.productIdForCartService, quantity, offer?.code ?: "", contract.name,
                    contract.thumbnailImage, null, contract.isCarrfourExpress, offer?.shippingIndicator
                )
                if (warrantyCode.isNotEmpty()) cartProduct.serviceProductCode = warrantyCode
                // Passes the position of the last pick, or the preselected index.
                productDropDownCallback?.onProductSelected(cartProduct, selectedPosition)
            }
        }
        // Dismisses in every case, including when no quantity was picked.
        dismiss()
    }

    /** Replaces the product (and the screen it is shown on) of a sheet kept for reuse. */
    fun setProduct(product: CommonProductContract?, analyticsScreenName: String?, analyticsScreenType: String?) {
        // Overwrites all three argument values together.
        arguments = arguments(product, analyticsScreenName, analyticsScreenType)
    }

    fun setProductDropDownCallback(callback: ProductDropDownCallback?) {
        productDropDownCallback = callback
    }

    fun setAmendOrderCallback(callback: AmendOrderCallback?) {
        amendOrderCallback = callback
    }

    fun setAmendMode(isAmendable: Boolean) {
        amendMode = isAmendable
    }

    fun setAmendOrderBody(body: AmendOrderBody?) {
        amendOrderBody = body
    }

    /** The quantity shown on the card, preselected in the list. */
    fun setSelectedQuantity(quantity: String) {
        selectedQuantity = quantity
    }

    fun setWarrantyCode(code: String) {
        warrantyCode = code
    }

    fun setQuantityUnit(unit: String) {
        quantityUnit = unit
    }

    interface ProductDropDownCallback {
        fun onProductSelected(cartProduct: CartProduct, position: Int)
    }

    interface AmendOrderCallback {
        fun onOrderAmended(amendOrderBody: AmendOrderBody?)
    }

    companion object {
        private const val PRODUCT = "product"
        const val screenTitle = "Quantity Picker"

        /**
         * Shared by newInstance and setProduct, so both write the same keys.
         */
        private fun arguments(product: CommonProductContract?, screenName: String?, screenType: String?) = Bundle().apply {
            putParcelable(PRODUCT, product)
            putString("analyticsScreenName", screenName)
            putString("analyticsScreenType", screenType)
        }

        fun newInstance(product: CommonProductContract?, analyticsScreenName: String?, analyticsScreenType: String?) =
            QuantityPickerSheet().apply { arguments = arguments(product, analyticsScreenName, analyticsScreenType) }
    }
}
