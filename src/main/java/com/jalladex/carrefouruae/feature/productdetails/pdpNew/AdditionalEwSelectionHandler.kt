/*
 * Reacts when a service contract is picked for a product, and ignores a null pick entirely: no
 * analytics and no cart call. For a real contract it logs analytics, marks the contract in the
 * warranty view and writes its code onto the CartProduct given at construction. Then it sends that
 * product to the cart through the fragment's view model. The feature toggle decides whether the
 * product is added or its quantity is updated.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import app.melsaren.ProductCartCallback
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

class AdditionalEwSelectionHandler(
    private val fragment: ProductDetailFragment,
    private val product: CartProduct,
    private val callback: ProductCartCallback
) : (ServiceProductContract?) -> Unit {
    override fun invoke(contract: ServiceProductContract?) {
        onServiceContractSelected(contract)
    }

    private fun onServiceContractSelected(contract: ServiceProductContract?) {
        contract?.let {
            fragment.sendAnalytics("Additional EW Selected")
            fragment.binding.warrantyView.setItemSelected(it)
            // A contract with no code clears the stored service code to an empty string, so no
            // earlier selection carries over.
            product.serviceProductCode = it.code ?: ""
            if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                // The accidental service id is copied before the add call, so the request carries
                // both codes; a null product code is sent as "0".
                product.accidentalServiceCode = fragment.accidentalServiceId
                fragment.addUpdateViewModel.addProductToCart(
                    product,
                    product.productCode ?: "0",
                    false,
                    callback,
                    isBasketV4Enabled = fragment.isBasketV4Enabled
                )
            } else {
                fragment.addUpdateViewModel.updateQuantity(false, product, callback)
            }
        }
    }
}
