/*
 * Checks a building value: isDataValid and validationError apply the same three rules (non-empty,
 * at most 255 characters, allowed characters), so the flag and the message agree, and
 * BuildingField passes both functions to its input state.
 */
package address.validation

import android.content.Context
import com.jalladex.carrefouruae.address.R
import app.impression.getContextString

object BuildingValidator {
    fun isDataValid(data: String?): Boolean = isAcceptable(data)

    fun validationError(context: Context?, data: String?): String =
        buildError(context, data)

    /** True if [data] is blank or uses only Latin, Arabic or Georgian letters, digits, spaces and `-,.`. */
    fun isValidText(data: String): Boolean =
        "^[-A-Za-z0-9 ,.\u0621-\u064a\u0660-\u0669\u060c\u10d0\u10d1\u10d2\u10d3\u10d4\u10d5\u10d6\u10d7\u10d8\u10d9\u10da\u10db\u10dc\u10dd\u10de\u10df\u10e0\u10e1\u10e2\u10e3\u10e4\u10e5\u10e6\u10e7\u10e8\u10e9\u10ea\u10eb\u10ec\u10ed\u10ee\u10ef\u10f0\u10f2\u10f1\u10f3\u10f4\u10f5\u10f6]+$".toRegex()
            .matches(data) || data.isBlank()

    /**
     * The checks short-circuit in order, so isValidText only sees non-null, non-empty text; a
     * 256-character string fails on length before the regex runs, and spaces-only text passes
     * because isValidText accepts blank.
     */
    private fun isAcceptable(data: String?): Boolean =
        !data.isNullOrEmpty() && data.length <= 255 && isValidText(data)

    private fun buildError(context: Context?, data: String?): String {
        if (data.isNullOrEmpty()) return context?.getContextString(R.string.str_required_field) ?: ""
        if (data.length > 255 || !isValidText(data)) return context?.getContextString(R.string.str_invalid_building_message) ?: ""
        return ""
    }
}
