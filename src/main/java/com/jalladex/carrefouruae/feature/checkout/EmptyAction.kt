/*
 * Shared callback that does nothing when invoked.
 */
package com.jalladex.carrefouruae.feature.checkout

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
