/*
 * Action that scrolls the given ScrollState back to position 0 with animation.
 */
package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScngScannedItemDetailFragmentI(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState
) : (() -> Unit) {

    override fun invoke() {
        // animateScrollTo suspends, so it runs in a coroutine on the supplied scope and invoke
        // returns at once.
        coroutineScope.launch { scrollState.animateScrollTo(0) }
    }
}
