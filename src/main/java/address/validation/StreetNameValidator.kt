/*
 * Requires a street name of at least three characters, counted by length, so whitespace still
 * counts toward the minimum.
 */
package address.validation

import android.content.Context
import com.jalladex.carrefouruae.address.R
import app.impression.getContextString

/**
 * Validator for the Street Name field. Required, at least 3 chars.
 */
object StreetNameValidator {
    fun isDataValid(data: String?): Boolean = isLongEnough(data)

    fun validationError(context: Context?, data: String?): String =
        buildError(context, data)

    private fun isLongEnough(data: String?): Boolean =
        !data.isNullOrEmpty() && data.length >= 3

    /**
     * Example: "ab" is non-empty but has length 2, which is less than 3, so the street-name error
     * string is returned; "abc" gives an empty string.
     */
    private fun buildError(context: Context?, data: String?): String =
        if (data.isNullOrEmpty()) context?.getContextString(R.string.str_required_field) ?: ""
        else if (data.length < 3)
            context?.getContextString(R.string.street_validation_error_meesage) ?: ""
        else ""
}
