/*
 * Shares a PublishSubject of language selector states; late subscribers miss earlier emissions.
 */
package com.cysanex.base.helper.core

import io.reactivex.rxjava3.subjects.PublishSubject

object LanguageSelectorController {
    val languageSelectorPublishSubject: PublishSubject<LanguageSelectorViewState> = PublishSubject.create<LanguageSelectorViewState>()
}
