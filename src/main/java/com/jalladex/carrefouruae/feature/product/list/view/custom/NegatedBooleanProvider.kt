/*
 * Returns the inverse of a fixed Boolean on every call.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

internal class NegatedBooleanProvider(val value: Boolean) : Function0<Boolean> {
    override fun invoke(): Boolean = !value
}
