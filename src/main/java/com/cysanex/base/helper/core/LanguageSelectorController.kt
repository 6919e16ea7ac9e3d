package com.cysanex.base.helper.core

import yq0.b_2

object LanguageSelectorController {
    /**
     * Shared by the whole app; it carries only LanguageSelectorViewState values.
     */
    val languageSelectorPublishSubject: b_2<LanguageSelectorViewState> = b_2.d<LanguageSelectorViewState>()
}
