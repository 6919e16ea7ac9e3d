/*
 * Checks only that a value is present, with no character or length rule.
 */
package address.validation

import android.content.Context
import com.jalladex.carrefouruae.address.R
import app.impression.getContextString

/** Generic required-field validator. */
object RequiredValidator {
    fun isDataValid(data: String?): Boolean = isNonEmpty(data)

    fun validationError(context: Context?, data: String?): String =
        buildError(context, data)

    private fun isNonEmpty(data: String?): Boolean = !data.isNullOrEmpty()

    private fun buildError(context: Context?, data: String?): String {
        // A Context is needed to build the message; with a null Context or non-empty data the
        // result is an empty string.
        if (data.isNullOrEmpty() && context != null) {
            return context.getContextString(R.string.str_required_field) ?: ""
        }
        return ""
    }
}
