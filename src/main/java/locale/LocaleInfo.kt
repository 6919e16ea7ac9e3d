/*
 * Abstraction over a locale that exposes its language tag and its language.
 */
package locale

interface LocaleInfo {
    fun getLanguageTag(): String

    fun getLanguage(): String
}
