/*
 * Four constants naming kinds of product-detail content.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

enum class SeeMore {
    DESCRIPTION,
    TECHNICAL_DETAIL,
    INFORMATION,
    HIGHLIGHT
}
