/*
 * Turns a Kotlin lambda into a Function0 object that passes each call on to the lambda.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

internal class UnitCallbackInvoker(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
