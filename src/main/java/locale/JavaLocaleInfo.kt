/*
 * Implements LocaleInfo by reading the tag and the language from a java.util.Locale.
 */
package locale

import java.util.Locale

class JavaLocaleInfo(val locale: Locale) : LocaleInfo {

    override fun getLanguageTag(): String {
        return locale.toLanguageTag()
    }

    override fun getLanguage(): String {
        return locale.language
    }
}
