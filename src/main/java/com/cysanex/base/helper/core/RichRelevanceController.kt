package com.cysanex.base.helper.core

import com.cysanex.base.viewmodel.SingleLiveEvent2
import yq0.a_2

/**Singleton holder for rich relevance events*/
object RichRelevanceController {
    val richRelevanceSubject = a_2.d<String>()
    /**
     * The payload is typed Any, so observers must check its type first.
     */
    var pushFilter = SingleLiveEvent2<Any>()
}
