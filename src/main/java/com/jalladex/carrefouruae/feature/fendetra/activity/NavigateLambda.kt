/*
 * Singleton navigation-options callback that calls c on each builder it receives.
 */
package com.jalladex.carrefouruae.feature.fendetra.activity

import androidx.navigation.NavOptionsBuilder

internal object NavigateLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.c()
    }
}
