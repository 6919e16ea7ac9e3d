/*
 * Holds one text per language code and picks one by exact, case-sensitive match, with English as
 * the fallback.
 */
package com.cysanex.base.feature.featuretoggle

data class GBLanguageHelper (
    var en: String?,
    var ar: String?,
    var ka: String?,
    var ru: String?,
    var uz: String?
) {

    /**
     * For example, getText("fr") returns the English text, while getText("ar") with ar null
     * returns an empty string rather than English.
     */
    fun getText(currentLanguage: String): String = if (currentLanguage == EN) {
        en.orEmpty()
    } else if (currentLanguage == AR) {
        ar.orEmpty()
    } else if (currentLanguage == RU) {
        ru.orEmpty()
    } else if (currentLanguage == KA) {
        ka.orEmpty()
    } else if (currentLanguage == UZ) {
        uz.orEmpty()
    } else {
        en.orEmpty()
    }

    companion object {

        private const val EN = "en"
        private const val AR = "ar"
        private const val RU = "ru"
        private const val KA = "ka"
        private const val UZ = "uz"

    }

}
