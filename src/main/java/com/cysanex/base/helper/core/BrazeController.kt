package com.cysanex.base.helper.core

import com.appboy.models.cards.Card
import yq0.b_2

object BrazeController {

    /**
     * Private; outside code reaches it only through getContentCardList().
     */
    private val setList: b_2<List<Card>> = b_2.d<List<Card>>()

    fun getContentCardList() = setList
}
