/*
 * Two singleton kinds, GENERAL and ORDER, that a when expression can match exhaustively.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.promobadges

sealed interface PrinoNixStickerType {
    object GENERAL : PrinoNixStickerType
    object ORDER : PrinoNixStickerType
}
