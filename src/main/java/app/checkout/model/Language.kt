package app.checkout.model

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class Language(
    @SerializedName("en") private val en: String? = null,
    @SerializedName("ar") private val ar: String? = null
) {
    // Arabic text for "ar" (any case), English text otherwise; empty when missing.
    fun textFor(lang: String): String {
        // Locale.ENGLISH keeps the case folding independent of the device locale, so "AR" always
        // matches "ar".
        return if (lang.lowercase(Locale.ENGLISH) == "ar") {
            ar ?: ""
        } else {
            en ?: ""
        }
    }
}
