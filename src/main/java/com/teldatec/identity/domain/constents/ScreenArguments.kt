/*
 * Names the navigation arguments whose strings match the brace placeholders in the Screens routes.
 */
package com.teldatec.identity.domain.constents

sealed class ScreenArguments(val arg: String) {
    object OfferId: ScreenArguments("offerId")
    object OfferType: ScreenArguments("offerType")
    object TransactionId : ScreenArguments("transactionId")
    object OfferListType: ScreenArguments("offerListType")
}
