/*
 * Parcelable service product, as listed by OfferContract, with price and stock contracts, a
 * selected flag, name, code, optional warranty years and type.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract

import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.StockContract

interface ServiceProductContract : Parcelable {

    val price: PriceContract?
    val stock: StockContract?
    val selected: Boolean
    val name: String?
    val code: String?
    val yearOfWarranty: Int?
    val productType: String?
}
