/*
 * Holds a mutable, nullable loyalty card number; equality is by reference.
 */
package com.teldatec.identity.data.models.register

class CardId(
        var loyaltyCardNumber: String?)
