/*
 * Turns an error into user feedback. Code 451 sends a basket-limit analytics event carrying the
 * basket value and then shows the message in a dialog. Any other code shows a toast with a generic
 * fallback string. Nothing happens when the context is null.
 */
package app.belrenix

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showToastWithDefault
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.trackEvent
import android.content.Context
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.cysanex.base.model.error.ErrorEntity
import app.impression.getContextString

fun ErrorEntity.showErrorMessage(context: Context?, errorMap: Map<String, Any?>?) {
    if (context != null) {
        if (code == 451) {
            // The basket value is read only when the map exists and holds that key; otherwise an
            // empty value is sent with the event.
            val basketValue = if (errorMap != null && errorMap.containsKey("basket_value")) {
                errorMap["basket_value"] as String
            } else {
                ""
            }
            context.trackEvent(
                basketValue,
                "",
                "mftg",
                "error",
                "mafer_menu_basket_limit_alert"
            )
            InStoreHelper.showErrorDialog(
                context,
                message,
                ""
            )
        } else {
            context.showToastWithDefault(message, getContextString(
                    context,
                    R.string.ftg_something_went_wrong
                )
            )
        }
    }
}
