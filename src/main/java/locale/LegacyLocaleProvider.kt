/*
 * LocaleProvider for platforms below API 24. It parses tags with Locale.forLanguageTag. It reports
 * the current locales as a one-entry LocaleList2 from Locale.getDefault(), built fresh on each
 * call with no caching.
 */
package locale

import java.util.Locale

class LegacyLocaleProvider : LocaleProvider {

    override fun parseLocale(languageTag: String): LocaleInfo {
        return JavaLocaleInfo(
            locale = Locale.forLanguageTag(languageTag)
        )
    }

    override fun getCurrent(): LocaleList2 {
        return LocaleList2(
            listOf(
                LocaleInfoHolder(
                    delegate = JavaLocaleInfo(
                        locale = Locale.getDefault()
                    )
                )
            )
        )
    }
}
