/*
 * Sealed card kinds, each carrying a string type; Share uses "share".
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

sealed class CardType(val type: String) {
    data object Share : CardType("share")
}
