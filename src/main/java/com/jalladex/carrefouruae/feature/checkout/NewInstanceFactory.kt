/*
 * Creates a new checkout component instance on every call.
 */
package com.jalladex.carrefouruae.feature.checkout

import components.CheckoutComponent

internal object NewInstanceFactory : () -> CheckoutComponent {
    override fun invoke() = CheckoutComponent()
}
