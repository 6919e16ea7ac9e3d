/*
 * Forwards a Criteo item click's name, price, saved price, image, EAN and Criteo record unchanged
 * to the fragment's onItemClicked, so the handler can be passed as a six-argument function.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.jalladex.persistence.data.criteo.Criteo

internal class CriteoItemClickHandler(
    private val fragment: ProductDetailFragment
) : (String?, String?, String?, String?, String?, Criteo?) -> Unit {

    override fun invoke(
        name: String?,
        price: String?,
        priceSave: String?,
        image: String?,
        ean: String?,
        criteo: Criteo?
    ) {
        fragment.onItemClicked(name, price, priceSave, image, ean, criteo)
    }
}
