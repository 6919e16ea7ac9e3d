/*
 * Holds card and payment-authorization details as strings for preparing an order submission; only
 * payerAuthEci may be null.
 */
package com.jalladex.carrefouruae.api.model.placeorder.submitorder

class PrepareSubmitOrderRequestBody(
    val date: String,
    val cardHolderName: String,
    val authTransRefNo: String,
    val requestToken: String,
    val expiryMonth: String,
    val expiryYear: String,
    val maskedCreditCardNumber: String,
    val cardTypeCode: String,
    val cardTypeName: String,
    val payerAuthEci:String?
)
