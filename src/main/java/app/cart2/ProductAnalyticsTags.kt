package app.cart2

import com.jalladex.persistence.data.product.contract.CommonProductContract

/**
 * The offer's code as analytics reports it (for example "offer_12"); "" without an offer.
 */
fun CommonProductContract.getOfferCode(): String = getMainOffer()?.code.orEmpty()

@JvmName("offerCodeOf")
fun getOfferCode(product: CommonProductContract): String = product.getOfferCode()

/**
 * The item variant of a listed product: "express" and/or "sponsored", joined by "|"; "" for
 * neither.
 */
fun getExpressSponsoredTag(product: CommonProductContract): String =
    listOfNotNull(
        "express".takeIf { product.isCarrfourExpress() },
        "sponsored".takeIf { product.isSponsored }
    ).joinToString("|")
