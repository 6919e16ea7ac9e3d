package com.cysanex.base.helper.core

import io.reactivex.rxjava3.subjects.BehaviorSubject

object ClpRichRelevanceController {
    /**
     * A BehaviorSubject, whereas the other controllers in this package use a PublishSubject.
     */
    val ClpRichRelevanceSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()
}
