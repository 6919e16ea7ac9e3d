/*
 * Exposes the view's setLoadingState as a (Boolean) function; ProductCartHandler passes it as the
 * loading listener.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class LoadingStateListener(
    private val view: AddRemoveProductInCartView
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        view.setLoadingState(isLoading)
    }
}
