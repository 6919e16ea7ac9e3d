package address.validation

import android.content.Context

/**
 * Pass-through validator that accepts every value.
 */
object AcceptAllValidator {
    /**
     * Null is accepted too, so no input ever fails.
     */
    fun isDataValid(data: String?): Boolean = true

    fun validationError(context: Context?, data: String?): String = ""
}
