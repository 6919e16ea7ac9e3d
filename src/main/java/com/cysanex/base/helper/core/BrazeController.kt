package com.cysanex.base.helper.core

import com.appboy.models.cards.Card
import io.reactivex.rxjava3.subjects.BehaviorSubject

object BrazeController {

    /**
     * Private; outside code reaches it only through contentCardList: the latest cards, handed to
     * each new subscriber.
     */
    private val setList: BehaviorSubject<List<Card>> = BehaviorSubject.create<List<Card>>()

    val contentCardList: BehaviorSubject<List<Card>>
        get() = setList
}
