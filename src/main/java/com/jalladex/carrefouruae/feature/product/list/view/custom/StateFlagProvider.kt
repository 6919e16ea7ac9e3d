/*
 * Reads the add/remove UI state through primaryReadState and returns its reachedMax flag on each
 * call.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.v3_2

internal class StateFlagProvider(private val state: v3_2<AddRemoveUiState>) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return primaryReadState(state).reachedMax
    }
}
