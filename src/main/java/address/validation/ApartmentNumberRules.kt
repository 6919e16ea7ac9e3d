package address.validation

import android.content.Context
import com.jalladex.carrefouruae.address.R
import app.impression.getContextString

/**
 * Rules of the apartment / villa number field: required, at most 255 characters and the same
 * character set as the building and block fields. Only the invalid-text message differs.
 */
object ApartmentNumberRules {
    fun isDataValid(data: String?): Boolean =
        !data.isNullOrEmpty() && data.length <= 255 && isValidText(data)

    fun validationError(context: Context?, data: String?): String {
        if (data.isNullOrEmpty()) return context?.getContextString(R.string.str_required_field) ?: ""
        if (data.length > 255 || !isValidText(data)) return context?.getContextString(R.string.str_invalid_apartment_villa_number_message) ?: ""
        return ""
    }

    /** True if [data] is blank or passes the building field's character rule. */
    fun isValidText(data: String): Boolean = BuildingValidator.isValidText(data)
}
