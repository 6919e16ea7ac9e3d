/*
 * A plain mutable holder that pairs an amount string with an email string.
 */
package com.jalladex.carrefouruae.data.model.payment

class SavedCardCyberSoure(
    var amount: String,
    var email: String
)
