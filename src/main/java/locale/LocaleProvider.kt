/*
 * Contract for parsing language tags and reading the current locale list.
 */
package locale

interface LocaleProvider {

    fun parseLocale(languageTag: String): LocaleInfo

    fun getCurrent(): LocaleList2
}
