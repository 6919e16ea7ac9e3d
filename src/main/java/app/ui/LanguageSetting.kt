/*
 * Keeps one mutable language id that starts at LanguageConstants english and is replaced by
 * setLanguage; defaultLanguageId is read once from DesignDefaults.getDefaultSize when the object
 * initializes.
 */
package app.ui

import language.LanguageConstants

// Holds the currently selected language value.
object LanguageSetting {
    private var languageId = LanguageConstants.Companion.english()
    @JvmField
    val defaultLanguageId: Int = DesignDefaults.getDefaultSize()

    fun getLanguageId(): Int = languageId

    fun setLanguage(langCode: LanguageCode) {
        languageId = when (langCode) {
            LanguageCode.Arabic -> LanguageConstants.Companion.arabic()
            LanguageCode.English -> LanguageConstants.Companion.english()
        }
    }
}
