/*
 * Wraps the view's setLoadingState as a (Boolean) callback, forwarding the loading flag unchanged.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class LoadingStateReference(
    private val receiver: AddRemoveProductInCartView
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        receiver.setLoadingState(loading)
    }
}
