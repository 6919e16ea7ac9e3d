/*
 * A ContextWrapper whose base context carries a given locale and its layout direction. It is built
 * through wrap, which copies the source configuration and leaves it unchanged, then sets the
 * locale.
 */
package app.locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * A context whose configuration carries the given locale.
 */
class LocaleWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        /** [context] in the language with this code. */
        fun wrap(context: Context, language: String): LocaleWrapper =
            LocaleWrapperFactory.wrap(context, Locale(language))
    }

    object LocaleWrapperFactory {
        /**
         * The resulting context takes its direction from the locale, so a right-to-left language
         * lays out right to left.
         */
        fun wrap(context: Context, locale: Locale): LocaleWrapper {
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            return LocaleWrapper(context.createConfigurationContext(config))
        }
    }
}
