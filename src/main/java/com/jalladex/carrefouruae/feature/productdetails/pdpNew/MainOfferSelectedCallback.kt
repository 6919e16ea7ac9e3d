/*
 * Makes a seller offer picked in the more-sellers bottom sheet the product's main offer, then
 * rebuilds the detail screen around it. The offers list passed in is changed in place so that it
 * holds the alternatives to the new main offer, and the product contract's mainOffer is
 * overwritten. After the sheet is dismissed, the general detail, banner, warranty, installation,
 * accidental damage, cart, subscription, seller note and free delivery parts are rebound, but only
 * if a product is present. The cart view is refreshed last in every case.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.jalladex.carrefouruae.feature.pdp.domain.model.Offer
import com.jalladex.carrefouruae.feature.pdp.domain.model.ProductServiceResponse
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.cysanex.base.model.data.DeliveryTypeCategory
import feature.pdp.dialogs.MoreSellerBottomSheet

internal class MainOfferSelectedCallback(
    private val fragment: ProductDetailFragment,
    private val bottomSheet: MoreSellerBottomSheet,
    private val offers: ArrayList<MainOfferContract>
) : (MainOfferContract) -> Unit {

    override fun invoke(offer: MainOfferContract) {
        // Scroll to top
        fragment.scrollToTop()

        // This is read before any reassignment, so the fallback path can still put the previous
        // main offer back into the alternatives.
        val currentMainOffer = fragment.getProductContract()?.mainOffer
        var rePopulate = true
        val allOffers = (fragment.getProductContract() as ProductServiceResponse).allOffers
        if (allOffers != null) {
            // Builds the alternatives from the full offer list minus the chosen one. For example,
            // allOffers [A, B, C] with B chosen leaves offers as [A, C]. remove drops only the
            // first equal element.
            val mAllOffers = ArrayList<MainOfferContract>(allOffers)
            mAllOffers.remove(offer)
            fragment.getProductContract()?.mainOffer = offer
            offers.clear()
            offers.addAll(mAllOffers)
            fragment.activity?.let { activity ->
                fragment.getProductContract()?.let { product ->
                    fragment.pdpFirebaseEvents
                        .trackProductDetail(activity, product, fragment.analyticListName)
                    // The fallback below runs only if allOffers was null, or if the activity or
                    // product was missing when tracking was attempted.
                    rePopulate = false
                }
            }
        }

        // The fallback swaps offers in place. With offers [B, C], current main A and B chosen,
        // offers ends as [C, A]. A is not added again if it is already in the list.
        if (rePopulate) {
            fragment.getProductContract()?.mainOffer = offer
            offers.remove(offer)
            currentMainOffer?.let { mainOffer ->
                if (!offers.contains(mainOffer)) {
                    offers.add(mainOffer)
                }
            }
        }

        bottomSheet.dismissAllowingStateLoss()
        fragment.getProductContract()?.let { product ->
            fragment.getBinding().generalDetailView.populate(
                product,
                fragment.childFragmentManager,
                fragment.getSharedPreferences().getCurrentLanguage(),
                fragment.getSharedPreferences(),
                fragment.getProductCardListener(),
                fragment.getGeneralDetailListener()
            )

            fragment.getBinding().bannerView.bindProduct(
                product,
                fragment.getProductDetailViewModel(),
                fragment.getSharedPreferences().getCurrentLanguage()
            )
            fragment.getBinding().warrantyView.bindWarranty(
                visible = true,
                warrantyAvailable = offer.hasWarranty(),
                warrantyType = offer.warrantyType,
                warrantyMessage = offer.manufacturerWarrantyMessage,
                warrantyDuration = offer.warrantyDurationForOffers,
                serviceProducts = (offer as Offer).serviceProductList,
                lastAddedServiceProduct = null,
                offerCodePdp = offer.code
            )
            product.mainOffer?.let { mainOffer ->
                mainOffer.isFreeInstallation?.let { flag ->
                    fragment.getBinding().generalDetailView.setFreeInstallation(flag)
                }
            }
            fragment.setupAccidentalDamage(product)
            fragment.setupAddToCart(product)
            fragment.updateSubscriptionButton()

            val sellerNotes = offer.sellerNotes
            if (sellerNotes != null) {
                fragment.getBinding().generalDetailView.showSellerNote(sellerNotes)
            } else {
                fragment.getBinding().generalDetailView.hideSellerNote()
            }

            // Whether the offer counts as free delivery depends on whether the stored delivery
            // type category is NOW.
            if (offer.isFreeDelivery(fragment.getSharedPreferences().getDeliveryTypeCategory() == DeliveryTypeCategory.NOW)) {
                fragment.getBinding().generalDetailView.showFreeDelivery()
            } else {
                fragment.getBinding().generalDetailView.hideFreeDelivery()
            }
            fragment.getBinding().addRemoveCartView.setCartState(false)
        }

        // This runs even when no product was found, whereas setCartState(false) above runs only
        // when a product is present.
        fragment.getBinding().addRemoveCartView.refreshView()
    }
}
