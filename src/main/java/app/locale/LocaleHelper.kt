package app.locale

import android.content.Context
import android.content.res.Configuration
import app.base.AppComponentHolder
import com.cysanex.base.utils.BaseSharedPreferences
import java.util.Locale

/**
 * The app's languages and the one the user chose (stored in the base preferences).
 */
object LocaleHelper {

    private const val ENGLISH = "en"
    private const val ARABIC = "ar"

    val englishLanguage = ENGLISH
    val arabicLanguage = ARABIC
    val english = ENGLISH
    val language = Language

    /** The languages, and the current one for the app's context. */
    object Language {
        val english = ENGLISH
        val arabic = ARABIC
        fun getCurrent(): String = getCurrentLanguage(AppComponentHolder.getContext())

        /** The locale of the stored language. */
        @JvmStatic
        fun getLocale(context: Context): Locale = storedLocale(context)
    }

    fun english(): String = ENGLISH

    fun arabic(): String = ARABIC

    fun russian(): String = "ru"

    fun uzbek(): String = "uz"

    fun defaultLanguage(): String = ENGLISH

    @JvmName("arabicLanguageOf")
    fun arabicLanguage(): String = ARABIC

    @JvmName("arabicLanguageValue")
    fun getArabicLanguage(): String = ARABIC

    fun arabicLanguageCode(): String = ARABIC

    fun getArabicLanguageCode(): String = ARABIC

    /** The stored language, or the default one when none is stored yet. */
    fun getCurrentLanguage(context: Context): String =
        BaseSharedPreferences(context).getLanguage().takeUnless { it.isNullOrEmpty() } ?: defaultLanguage()

    fun currentLanguage(context: Context): String = getCurrentLanguage(context)

    fun languageOf(context: Context): String = getCurrentLanguage(context)

    /** The language of a configuration's first locale (the one the screen shows). */
    fun currentLanguage(configuration: Configuration): String = configuration.locales[0].language

    fun getLanguage(context: Context): String = getCurrentLanguage(context)

    fun getLanguageCode(context: Context): String = getCurrentLanguage(context)

    fun isArabic(context: Context): Boolean = getCurrentLanguage(context) == ARABIC

    fun isEnglish(context: Context): Boolean = getCurrentLanguage(context) == ENGLISH

    fun isRtl(context: Context): Boolean = isArabic(context)

    fun storedLocale(context: Context): Locale = Locale(getCurrentLanguage(context))

    fun getLocale(context: Context): Locale = storedLocale(context)

    /** [context] with its configuration set to the stored language. */
    fun wrapContext(context: Context): Context {
        val locale = storedLocale(context)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    fun getEnglishLanguageCode(): String = ENGLISH

    fun getFrenchLanguageCode(): String = "fr"

    fun getUrduLanguageCode(): String = "ur"

    fun getArabicCode(): String = ARABIC

    /** Georgian, the language of the Georgia store. */
    fun getGeoCode(): String = "ka"

    fun getDefaultLanguageCode(): String = ENGLISH

    /** Applies the language to the context's resources and the default locale. */
    fun setLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
