package app.payment.option

import android.content.Context

/**
 * Card and payment texts for the payment screens.
 */
object CardExpiryUtils {

    /**
     * The reason a payment response code stands for: the string error_CODE where the app has one,
     * else the code itself (empty for none).
     */
    fun formatResponseCode(context: Context, responseCode: String?): String {
        if (responseCode.isNullOrEmpty()) return ""
        val id = context.resources.getIdentifier("error_$responseCode", "string", context.packageName)
        return if (id != 0) context.getString(id) else responseCode
    }
}
