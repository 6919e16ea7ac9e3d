/*
 * Predicate that returns true when the ScrollState's i() and h() values are equal.
 */
package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import androidx.compose.foundation.ScrollState

internal class ScngScannedItemDetailFragmentK(private val scrollState: ScrollState) : (() -> Boolean) {
    override fun invoke(): Boolean {
        return scrollState.i() == scrollState.h()
    }
}
