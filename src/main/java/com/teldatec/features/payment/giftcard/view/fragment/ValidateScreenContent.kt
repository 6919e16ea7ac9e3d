/*
 * Composes the fragment's top bar, the validate view from remembered params, a progress bar while
 * loading, and a snackbar with the fragment's current message.
 */
package com.teldatec.features.payment.giftcard.view.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.base.compose.ComposeProgressBar
import app.base.compose.showSnackBar
import com.jalladex.carrefouruae.landeria.R
import giftcard.ValidateGiftCardView

/** Screen content with top bar, snackbar and loading overlay. */
internal class ValidateScreenContent(
    private val fragment: ValidateGiftCardFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        fragment.ValidateGiftCardTopBar()
        val params = remember { fragment.createParamsWrapper() }
        // Reassigned each composition, yet remember keeps one instance, so the fragment and view
        // share a wrapper.
        fragment.paramsWrapper = params
        ValidateGiftCardView(fragment.paramsWrapper)
        if (fragment.loadingState.value) {
            ComposeProgressBar()
        }
        // Called on every composition with the latest message.
        showSnackBar(
            snackBarHostState = fragment.snackBarHostState,
            message = fragment.snackBarMessage,
            snackBarImage = R.drawable.ic_warning_hex
        )
    }
}
