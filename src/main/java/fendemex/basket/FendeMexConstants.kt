/*
 * Groups basket-related string keys, content type names and timing values behind getters. It also
 * has helpers that localise a date string for RTL locales, flatten basket items into one string,
 * truncate text, and pick a country's payment profile id and payment type list. The country comes
 * from CountryConfigManager checks on the given Context, and RTL comes from InStoreHelper's
 * default-locale test. All members live in the companion object, so callers use them without an
 * instance.
 */
package fendemex.basket

import app.country.CountryConfigManager
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import f80.Endpoints
import app.logging.logD
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import android.content.Context

class FendeMexConstants {
    companion object Utils {
        private const val DISCOVER_PREFIX = "scng_discover_"
        private const val IMAGE_3_KEY = "image_3"
        private const val IMAGE_4_KEY = "image_4"
        private const val VIDEO_TYPE = "VIDEO"
        private const val IMAGE_TYPE = "IMAGE"
        private const val IMAGE_BODY_TYPE = "IMAGE-BODY"
        private const val PARAGRAPH_TYPE = "PARAGRAPH"
        private const val SOCIAL_SHARE_KEY = "scng_socailshare"
        private const val CACHE_TIMEOUT = 5 * 60L
        private const val CLICK_DEBOUNCE_INTERVAL = 600L

        /**
         * Only in an RTL default locale, the text is parsed with English month and AM/PM names and
         * written again in the same pattern with Arabic names. Any parse failure is logged and the
         * input is returned unchanged, as it always is in LTR.
         */
        fun formatDate(date: String): String = if (InStoreHelper.isDefaultLocaleRtl()) {
            try {
                val oldFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy - hh:mm a", Locale.ENGLISH)
                val oldDate = oldFormat.parse(date)
                val newFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy - hh:mm a", Locale("ar"))
                newFormat.format(oldDate)
            } catch (ex: Exception) {
                logD("date parse exception" + ex.message)
                date
            }
        } else {
            date
        }

        fun getCacheTimeout(): Long = CACHE_TIMEOUT

        /** Least time in ms between two accepted clicks on a list item. */
        fun getClickDebounceInterval(): Long = CLICK_DEBOUNCE_INTERVAL


        /**
         * Each item becomes a bracketed item_id/quantity/price/item_name text with an empty
         * item_variant, and the items are joined by commas, so two items give "[...],[...]". A
         * null or empty list gives an empty string.
         */
        fun buildBasketItemsJson(list: List<BasketItems>?): String {
            val itemList: ArrayList<String> = ArrayList()
            list?.let {
                for (i in 0 until it.size) {
                    val jsonObject = """[item_id:${it[i].itemBarCode},quantity:${it[i].unitQty},price:${it[i].amountWithTax},item_name:${it[i].itemNameEnglish},item_variant:]"""

                    itemList.add(jsonObject)
                }
                return itemList.joinToString(",")
            }

            return ""
        }

        /**
         * Countries are checked in the order UAE, Qatar, Bahrain, Kuwait, and any other country
         * falls back to the UAE profile id.
         */
        fun getPaymentMode(context: Context): String {
            if (CountryConfigManager.isUae(context)) {
                return Endpoints.fendeMexUaeProfileId
            } else if (CountryConfigManager.isQatar(context)) {
                return Endpoints.fendeMexQatProfileId
            } else if (CountryConfigManager.isBahrain(context)) {
                return Endpoints.fendeMexBahProfileId
            } else if (CountryConfigManager.isKuwait(context)) {
                return Endpoints.fendeMexKwtProfileId
            } else {
                return Endpoints.fendeMexUaeProfileId
            }
        }

        fun getDiscoverPrefix(): String {
            return DISCOVER_PREFIX
        }

        fun getImage3Key(): String {
            return IMAGE_3_KEY
        }

        fun getImage4Key(): String {
            return IMAGE_4_KEY
        }

        /**
         * Keeps at most value characters: (3, "basket") gives "bas" and (10, "bag") gives "bag",
         * while a negative value throws.
         */
        fun truncate(value: Int, sourceString: String): String {
            return sourceString.substring(0, minOf(value, sourceString.length));
        }

        fun getSocialShareKey(): String {
            return SOCIAL_SHARE_KEY
        }

        fun getImageType(): String {
            return IMAGE_TYPE
        }

        fun getImageBodyType(): String {
            return IMAGE_BODY_TYPE
        }

        fun getParagraphType(): String {
            return PARAGRAPH_TYPE
        }

        fun getVideoType(): String {
            return VIDEO_TYPE
        }

        /**
         * Kuwait gets only sale; UAE, Bahrain and any other country also get create_payment_token.
         */
        fun getPaymentTypes (context: Context): String {
            return if(CountryConfigManager.isUae(context) || CountryConfigManager.isBahrain(context)) {
                "sale,create_payment_token"
            } else if(CountryConfigManager.isKuwait(context)) {
                "sale"
            } else {
                "sale,create_payment_token"
            }
        }
    }
}
