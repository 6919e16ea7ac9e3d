package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.q1_2

// Stores the y position in root plus a quarter of the layout's height.
internal class OffsetStateUpdater(val state: q1_2<Float>) : Function1<h3.s_2, Unit> {
    fun updateOffsetState(it: h3.s_2) {
        // Each call overwrites the stored value, so only the latest layout pass counts.
        state.value = u2.f_2.p(h3.t_2.e(it)) + e4.t_2.f(it.a()) / 4
    }

    /**
     * Delegates to updateOffsetState so the instance can be passed as a callback.
     */
    override fun invoke(it: h3.s_2) {
        updateOffsetState(it)
    }
}
