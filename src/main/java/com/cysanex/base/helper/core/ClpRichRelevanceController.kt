package com.cysanex.base.helper.core

import yq0.a_2

object ClpRichRelevanceController {
    /**
     * Uses a_2, whereas the other controllers in this package use b_2.
     */
    val ClpRichRelevanceSubject: a_2<String> = a_2.d<String>()
}
