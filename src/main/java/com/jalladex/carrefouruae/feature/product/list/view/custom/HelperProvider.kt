/*
 * Supplies the EventTracker held by the application's appComponent, looked up again on every call.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import analytics2.EventTracker
import com.jalladex.carrefouruae.app.CarrefourApplication

@Suppress("NAME_SHADOWING")
object HelperProvider : () -> EventTracker {
    override fun invoke(): EventTracker {
        return CarrefourApplication.getInstance().appComponent.eventTracker
    }

}
