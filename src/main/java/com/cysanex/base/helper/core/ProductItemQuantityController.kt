/*
 * Exposes one app-wide PublishSubject that relays Bundle values to its current subscribers.
 */
package com.cysanex.base.helper.core

import android.os.Bundle
import io.reactivex.rxjava3.subjects.PublishSubject

object ProductItemQuantityController{
    val productItemQuantityPublishSubject = PublishSubject.create<Bundle?>()
}
