/*
 * Validates an address form on demand and reports each result through one-shot Boolean events that
 * a screen can observe. validateAddress first raises loading and the clear-errors event, then
 * checks each field in turn, setting that field's error flag and folding every failure into one
 * validity result. At the end it drops loading and emits formValid only when all checks passed.
 * The zone number check runs only while the "zone_number" feature toggle is on. The phone number
 * gets two separate checks: one for empty text and one for format, through PhoneNumberUtils with
 * the injected phoneNumberRepo.
 */
package app.address2

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class AddressFormViewModel(application: Application, schedulerProvider: DataSourceProvider, private val phoneNumberRepo: Labeled) : DataViewModel(application, schedulerProvider) {

    private val _formValid = SingleLiveEvent2<Boolean>()
    private val _loading = SingleLiveEvent2<Boolean>()
    private val _firstNameError = SingleLiveEvent2<Boolean>()
    private val _phoneNumberError = SingleLiveEvent2<Boolean>()
    private val _emailError = SingleLiveEvent2<Boolean>()
    private val _phoneNumberInvalid = SingleLiveEvent2<Boolean>()
    private val _cityError = SingleLiveEvent2<Boolean>()
    private val _areaError = SingleLiveEvent2<Boolean>()
    private val _addressError = SingleLiveEvent2<Boolean>()
    private val unusedFieldError = SingleLiveEvent2<Boolean>()
    private val _landmarkError = SingleLiveEvent2<Boolean>()
    private val _streetNameError = SingleLiveEvent2<Boolean>()
    private val _zoneNumberError = SingleLiveEvent2<Boolean>()
    private val _clearErrorsEvent = SingleLiveEvent2<Boolean>()

    val firstNameError: LiveData<Boolean>
        get() = _firstNameError
    val landmarkError: LiveData<Boolean>
        get() = _landmarkError
    val phoneNumberError: LiveData<Boolean>
        get() = _phoneNumberError
    val streetNameError: LiveData<Boolean>
        get() = _streetNameError
    val loading: LiveData<Boolean>
        get() = _loading
    val addressError: LiveData<Boolean>
        get() = _addressError
    val formValid: LiveData<Boolean>
        get() = _formValid
    val phoneNumberInvalid: LiveData<Boolean>
        get() = _phoneNumberInvalid
    val emailError: LiveData<Boolean>
        get() = _emailError
    val areaError: LiveData<Boolean>
        get() = _areaError
    val cityError: LiveData<Boolean>
        get() = _cityError
    val zoneNumberError: LiveData<Boolean>
        get() = _zoneNumberError
    /** Raised as each validation starts, so the form drops the errors of the last one first. */
    val clearErrorsEvent: LiveData<Boolean>
        get() = _clearErrorsEvent

    //Validate form
    fun validateAddress(
            context: Context,
            firstName: String,
            phoneNumber: String,
            address: String,
            selectedCityPosition: String,
            selectedAreaPosition: String,
            landmark: String,
            streetName: String,
            zoneNumber: String
    ) {

        _loading.setValue(true)
        _clearErrorsEvent.setValue(true)

        // Starts true and is only ever set to false below, so a single failing field keeps the
        // whole form invalid whatever the later checks find.
        var isFormValid = true

        //validate firstname filed
        if (TextUtils.isEmpty(firstName)) {
            _firstNameError.setValue(true)
            isFormValid = false
        } else {
            _firstNameError.setValue(false)
        }

        //validate phonenumber field
        if (TextUtils.isEmpty(phoneNumber)) {
            _phoneNumberError.setValue(true)
            isFormValid = false
        } else {
            _phoneNumberError.setValue(false)
        }

        // This check is not skipped for an empty number, so one input can set both
        // phoneNumberError and phoneNumberInvalid; what empty text yields here rests on
        // PhoneNumberUtils.
        if (!PhoneNumberUtils.isValidPhoneNumber(phoneNumber, context, phoneNumberRepo)) {
            _phoneNumberInvalid.setValue(true)
            isFormValid = false
        } else {
            _phoneNumberInvalid.setValue(false)
        }

        //validate city/governerate field
        if (selectedCityPosition.isEmpty() || selectedCityPosition == getContextString(context, R.string.no_result_found)) {
            _cityError.setValue(true)
            isFormValid = false
        }

        //validate area field
        if (selectedAreaPosition.isEmpty() || selectedAreaPosition == getContextString(context, R.string.no_result_found)) {
            _areaError.setValue(true)
            isFormValid = false
        }


        //validate address field
        if (TextUtils.isEmpty(address)) {
            _addressError.value = true
            isFormValid = false
        } else {
            _addressError.value = false
        }

        //validate landmark field
        if (TextUtils.isEmpty(landmark)) {
            _landmarkError.setValue(true)
            isFormValid = false
        } else {
            _landmarkError.setValue(false)
        }

        //validate street name field
        if (TextUtils.isEmpty(streetName)) {
            _streetNameError.setValue(true)
            isFormValid = false
        } else {
            _streetNameError.setValue(false)
        }

        //validate zone number field only when the feature is enabled
        if (FeatureToggleHelperImp.isFeatureSupported("zone_number")) {
            if (TextUtils.isEmpty(zoneNumber)) {
                _zoneNumberError.setValue(true)
                isFormValid = false
            } else {
                _zoneNumberError.setValue(false)
            }
        }

        // Loading is turned off before formValid is emitted, so an observer sees loading end
        // first.
        _loading.setValue(false)

        //if the form is valid
        if (isFormValid) {
            _formValid.setValue(true)
        }

    }


}
