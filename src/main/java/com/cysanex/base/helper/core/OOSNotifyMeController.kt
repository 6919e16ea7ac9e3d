package com.cysanex.base.helper.core

import com.cysanex.base.viewmodel.SingleLiveEvent2

/**
 * Singleton class to act as common controller for the entire application
 */
object OOSNotifyMeController {
    /**
     * These are vars, so reassigning one drops observers subscribed to the old instance.
     */
    var notifyMeSuccess = SingleLiveEvent2<String>()
    var notifyMeCancellationSuccess = SingleLiveEvent2<String>()
    var oosSimilarProductsAdded = SingleLiveEvent2<Boolean>()
}
