/*
 * Serializable holder for optional coupon terms text, null when none is given.
 */
package com.teldatec.identity.domain.loyaltycard.coupon

import java.io.Serializable

data class ExtraData(
        val terms: String? = null
) :Serializable
