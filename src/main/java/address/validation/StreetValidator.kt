/*
 * Requires a street value of 1 to 255 characters with no character-set check, so any symbols are
 * accepted within that length.
 */
package address.validation

import android.content.Context
import com.jalladex.carrefouruae.address.R
import app.impression.getContextString

/**
 * Validator for the Street field. Required, max 255 characters.
 */
object StreetValidator {
    fun isDataValid(data: String?): Boolean = isWithinLimit(data)

    fun validationError(context: Context?, data: String?): String =
        buildError(context, data)

    private fun isWithinLimit(data: String?): Boolean =
        !data.isNullOrEmpty() && data.length <= 255

    /**
     * Example: 255 characters gives an empty message and 256 gives the invalid-street string;
     * missing input is reported first, as required.
     */
    private fun buildError(context: Context?, data: String?): String =
        if (data.isNullOrEmpty()) context?.getContextString(R.string.str_required_field) ?: ""
        else if (data.length > 255)
            context?.getContextString(R.string.error_invalid_street) ?: ""
        else ""
}
