/*
 * Product name in English and Arabic, read from the "en" and "ar" keys and exposed through the
 * LocalizedName accessors en() and ar().
 */
package app.substitution.data

import com.google.gson.annotations.SerializedName

class ProductName : scng.substitute.LocalizedName {
    @SerializedName("en")
    private var english: String? = null

    @SerializedName("ar")
    private var arabic: String? = null
    override fun en(): String? {
        return english
    }

    override fun ar(): String? {
        return arabic
    }
}
