/*
 * Phone number field of the address form whose real check is in isValid. The base state's rule
 * only needs non-empty text. isValid also needs the context from initContext and runs
 * PhoneNumberUtils with the phone utilities set through setPhoneUtils. The context is kept in a
 * field of its own as well as passed to the base state through setContext.
 */
package address.validation

import android.content.Context
import app.designsystem.inputfield.ValidatedInputFieldState
import app.impression.getContextString
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.jalladex.carrefouruae.address.R

/**
 * The address form's phone number: valid when PhoneNumberUtils accepts it for the store's
 * country (the phone repository the form is given). Invalid until the context is set.
 */
class PhoneNumberField : ValidatedInputFieldState(
    isDataValid = { it.isNotEmpty() },
    errorFor = { context: Context?, data: String ->
        if (data.isEmpty()) context?.getContextString(R.string.str_required_field) ?: ""
        else context?.getContextString(R.string.error_invalid_phone_number) ?: ""
    }
) {
    private var fieldContext: Context? = null
    // Stays null unless setPhoneUtils is called, and is then passed to PhoneNumberUtils as it is.
    private var phoneUtils: Labeled? = null
    private var addressViewModel: AddressViewModel? = null

    fun setPhoneNumber(phoneNumber: String?) {
        // A null number is shown as an empty field rather than the text "null".
        setText(phoneNumber ?: "")
    }

    fun initContext(context: Context) {
        fieldContext = context
        setContext(context)
    }

    fun setAddressViewModel(viewModel: AddressViewModel) {
        addressViewModel = viewModel
    }

    fun setPhoneUtils(utils: Labeled) {
        phoneUtils = utils
    }

    override fun isValid(): Boolean {
        val context = fieldContext ?: return false
        // An empty number fails before PhoneNumberUtils is called.
        return text.isNotEmpty() && PhoneNumberUtils.isValidPhoneNumber(text, context, phoneUtils)
    }
}
