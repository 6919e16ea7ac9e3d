/*
 * Offers two separate navigation channels: one replaceable callback and a PublishSubject.
 * notifyObserver reaches only the callback, never the subject.
 */
package com.cysanex.base.helper.core

import android.net.Uri
import android.os.Bundle
import io.reactivex.rxjava3.subjects.PublishSubject

object AppNavigatorController {
    /**
     * Only one callback is held: setObserver replaces any earlier one, and notifyObserver does
     * nothing while it is null.
     */
    private var observer: ((AppNavigatorObject) -> Unit)? = null
    val appNavigatorPublishSubject: PublishSubject<AppNavigatorObject> = PublishSubject.create<AppNavigatorObject>()

    fun notifyObserver(appNavigatorObject: AppNavigatorObject) {
        observer?.invoke(appNavigatorObject)
    }

    fun setObserver(observer: (AppNavigatorObject) -> Unit) {
        this.observer = observer
    }

    class AppNavigatorObject {
        var flag: Int? = null
        var data: Uri? = null
        var bringToFront: Boolean? = null
        var bundle: Bundle? = null
    }
}
