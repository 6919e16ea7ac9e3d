/*
 * Offer categories, each carrying the string that offer detail code compares against its offerType
 * argument.
 */
package com.teldatec.identity.ui.loyaltycard

sealed class OfferType(val param: String) {
    data object PersonaliseOffers : OfferType("personaliseOffers")
    data object GenericOffers : OfferType("genericOffers")
    data object Activated : OfferType("activated")
    data object ViewAll : OfferType("view_all")
}
