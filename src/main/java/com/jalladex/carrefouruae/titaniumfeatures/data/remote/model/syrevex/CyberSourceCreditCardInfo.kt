/*
 * Mutable holder for card details, charge amount and billing email; only card_type may be null.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex

class CyberSourceCreditCardInfo (

    var card_type: String?,
    var card_number: String,
    var card_expiry_date: String,
    var card_cvn: String,

    var amount: String,
    var bill_to_email: String
)
