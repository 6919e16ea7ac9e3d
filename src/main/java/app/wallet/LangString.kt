/*
 * Gson-mapped text keyed by language code, with a lookup by code.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class LangString(
    @SerializedName("ar") var ar: String? = null,
    @SerializedName("en") var en: String? = null,
    @SerializedName("ka") var ka: String? = null
) {
    /**
     * Matching ignores case, so "AR" gives ar; any other code, e.g. "fr", falls back to en.
     */
    fun getString(lang: String) : String? {
        return when(lang.lowercase(Locale.ENGLISH)){
            "ar" -> ar
            "ka" -> ka
            else -> en
        }
    }
}
