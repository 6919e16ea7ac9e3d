/*
 * Holds a currency's name in English and Arabic, which Gson fills from the "en" and "ar" keys.
 */
package app.substitution.data

import com.google.gson.annotations.SerializedName

class CurrencyName {
    @SerializedName("en")
    private var english: String? = null

    @SerializedName("ar")
    private var arabic: String? = null

    fun getEnglish(): String? {
        return english
    }

    fun getArabic(): String? {
        return arabic
    }
}
