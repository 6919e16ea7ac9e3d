/*
 * Returns true only when enabled is true and isSelectedNullable is exactly true. A null
 * isSelectedNullable counts as false.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

internal class CombinedBooleanProvider(
    val enabled: Boolean,
    val isSelectedNullable: Boolean?
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return enabled && isSelectedNullable == true
    }
}
