package address.validation

import android.content.Context
import app.designsystem.inputfield.ValidatedInputFieldState
import app.impression.getContextString
import com.jalladex.carrefouruae.address.R

/** True if [label] uses only the characters an address label may hold (those of RequiredTextValidator). */
fun matchesLabelPattern(label: String): Boolean = RequiredTextValidator.isValidText(label)

/** The "Other" address type's own label: required and limited to the label characters. */
class CustomLabelField : ValidatedInputFieldState(
    isDataValid = { !it.isBlank() && matchesLabelPattern(it) },
    errorFor = { context: Context?, data: String ->
        if (data.isBlank()) context?.getContextString(R.string.str_required_field) ?: ""
        else context?.getContextString(R.string.str_invalid_custom_address_label_message) ?: ""
    }
)
