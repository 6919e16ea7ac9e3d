/*
 * Adapts the activity's ActivityContent into a (Composer, Int) function; the incoming changed
 * flags are ignored and a fixed value is passed instead.
 */
package com.jalladex.carrefour.instore.ui.activity

import androidx.compose.runtime.Composer

private class ActivityContentLambda(
    private val activity: InStoreV3PaymentWebActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        activity.ActivityContent(composer, 8)
    }
}
