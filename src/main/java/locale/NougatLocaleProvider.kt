/*
 * LocaleProvider for API 24 and above. It parses tags with Locale.forLanguageTag and turns the
 * platform LocaleList into a LocaleList2 of LocaleInfoHolder entries, one per platform locale, in
 * the same order. getCurrent caches the built list and returns it again while
 * LocaleList.getDefault() keeps returning the instance seen last.
 */
package locale

import android.os.LocaleList
import app.text.createMarker
import java.util.Locale

class NougatLocaleProvider : LocaleProvider {

    private val lock = createMarker()
    private var cachedLocales: LocaleList2? = null
    private var lastLocaleList: LocaleList? = null

    override fun parseLocale(languageTag: String): LocaleInfo {
        return JavaLocaleInfo(
            locale = Locale.forLanguageTag(languageTag)
        )
    }

    override fun getCurrent(): LocaleList2 {
        val platformLocaleList = LocaleList.getDefault()

        // Both cache fields are read and written only under this lock, so concurrent callers never
        // pair a cached list with a different source instance.
        synchronized(lock) {
            val cached = cachedLocales
            // Rebuilds only when the platform hands out a different list instance
            val shouldRebuild = cached == null || platformLocaleList !== lastLocaleList

            return if (shouldRebuild) {
                val locales = List(platformLocaleList.size()) { index ->
                    LocaleInfoHolder(
                        delegate = JavaLocaleInfo(
                            locale = platformLocaleList.get(index)
                        )
                    )
                }
                LocaleList2(
                    locales
                ).also {
                    // This is stored together with cachedLocales so that the next identity check
                    // compares against the source of this exact result.
                    lastLocaleList = platformLocaleList
                    cachedLocales = it
                }
            } else {
                cached
            }
        }
    }
}
