package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.q1_2

// Stores the y position in root plus the full layout height.
internal class ScrollStateUpdater(val state: q1_2<Float>) : Function1<h3.s_2, Unit> {
    fun updateScrollState(it: h3.s_2) {
        // Each call overwrites the stored value; unlike OffsetStateUpdater, the height is added
        // undivided.
        state.value = u2.f_2.p(h3.t_2.e(it)) + e4.t_2.f(it.a())
    }

    override fun invoke(it: h3.s_2) {
        updateScrollState(it)
    }
}
