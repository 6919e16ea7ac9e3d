/*
 * An action that does nothing, for slots that need a () -> Unit.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
