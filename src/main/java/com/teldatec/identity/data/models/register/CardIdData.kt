/*
 * Pairs a nullable loyalty card number with a nullable SMS token, both reassignable.
 */
package com.teldatec.identity.data.models.register

class CardIdData(
        var loyaltyCardNumber: String?,
        var smsToken: String?)
