/*
 * Loyalty details of a user; all three fields default to null.
 */
package com.teldatec.identity.domain.login.models.user

data class UserLoyalty(
    var cardNumber: String? = null,
    var entertainerKey: String? = null,
    var loyaltyType: String? = null
)
