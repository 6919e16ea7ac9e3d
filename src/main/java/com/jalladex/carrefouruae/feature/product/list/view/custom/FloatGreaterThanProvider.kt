/*
 * Tells whether the first float state is currently greater than the second. Both values are read
 * again on each call, and equal values give false.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.q1_2

internal class FloatGreaterThanProvider(
    val first: q1_2<Float>,
    val second: q1_2<Float>
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return first.value > second.value
    }
}
