/*
 * Wraps a fixed Boolean as a function that returns it on every call.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

internal class BooleanProvider(val value: Boolean) : Function0<Boolean> {
    override fun invoke(): Boolean = value
}
