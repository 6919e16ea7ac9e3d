package registration

import android.app.Application
import android.content.Context
import android.util.Base64
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.country.CountryConfigManager
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.data.login.AuthenticationHelper
import com.teldatec.identity.data.models.register.CardId
import com.teldatec.identity.data.models.register.CardIdData
import com.teldatec.identity.data.models.register.CardResponse
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.data.models.register.RegisterRequestBody
import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.data.repository.registration.RegistrationServicesV1
import com.teldatec.identity.data.repository.registration.RegistrationServicesV2
import com.teldatec.identity.data.repository.registration.RegistrationServicesV3
import com.teldatec.identity.domain.login.models.user.FindUsers
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The registration form of RegistrationV3Fragment (its fields, bound two-way by the form's
 * binding, their checks, the email and phone look-ups and the sign-up), the events LoginActivity
 * navigates on during registration, and the club card verification of VerifyCardActivity.
 * Written from its callers; RegistrationModule builds it.
 */
class RegistrationViewModel2(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val servicesV2: RegistrationServicesV2,
    private val servicesV1: RegistrationServicesV1,
    private val servicesV3: RegistrationServicesV3,
    private val authenticationHelper: AuthenticationHelper,
    private val registrationAnalytics: IRegisterAnalytics,
    private val phoneNumberRepo: Labeled,
    /** The content-cards tracker RegistrationModule hands in; nothing here reports to it. */
    private val brazeRepo: Any,
    private val sharedPreferences: BaseSharedPreferences,
) : DataViewModel(application, schedulerProvider) {

    // The form, read and written by the binding.
    /** The verified-phone uuid of an account merge or OTP registration; empty for a plain sign-up. */
    var title: String = ""
        private set
    var gender: String = ""
        private set
    var dateOfBirth: String = ""
        private set
    var nationality: String = ""
        private set
    /** The national phone number (the form's mobile field). */
    var nationalityCode: String = ""
        private set
    var firstName: String = ""
        private set
    var lastName: String = ""
        private set
    var username: String = ""
        private set
    var password: String = ""
    /** The phone's country code (the form's code label). */
    var phoneNumber: String = ""
        private set
    var shareEnabled: Boolean = false
        private set
    var marketingConsent: Boolean? = null
    var isNewsletterOptIn: Boolean = true
    var isTermsRequired: Boolean = true
    var isEmailChecked: Boolean = false
    var isPhoneLocked: Boolean = false

    private var registrationInProgress = false

    @get:JvmName("foundUsersValue")
    var foundUsers: FindUsers? = null
        private set

    // Field states the form observes.
    val dateOfBirthError = SingleLiveEvent2<Boolean>()
    val genderSelected = SingleLiveEvent2<Boolean>()
    val nationalityVisible = SingleLiveEvent2<Boolean>()
    val emailNotRegistered = SingleLiveEvent2<Boolean>()
    val phoneUnreachable = SingleLiveEvent2<Boolean>()

    @get:JvmName("phoneRegisteredEvent")
    val phoneRegistered = SingleLiveEvent2<Boolean>()
    val registerResult = MutableLiveData<DataWrapper<BaseResponse<RegisterV3Response>>>()
    val errorMessage = SingleLiveEvent2<String?>()
    val isCustomerExists = SingleLiveEvent2<Boolean?>()
    val isEmailInvalidError = SingleLiveEvent2<Boolean?>()
    val isPhoneEmptyError = SingleLiveEvent2<Boolean?>()
    val isEmailEmptyError = SingleLiveEvent2<Boolean?>()
    val isMobileInvalidError = SingleLiveEvent2<Boolean?>()
    val isPasswordInvalidError = SingleLiveEvent2<Boolean?>()
    /** True when the first name is given. */
    val firstNameError = SingleLiveEvent2<Boolean?>()
    /** True when the last name is given. */
    val lastNameError = SingleLiveEvent2<Boolean?>()

    // Events of LoginActivity.
    private val loadingState = MutableLiveData<Boolean>()
    private val hideBackButton = MutableLiveData<Boolean?>()
    private val registrationCompleted = SingleLiveEvent2<Boolean?>()
    private val whatsappOtpEnabled = SingleLiveEvent2<Boolean>()
    private val firstNameInput = SingleLiveEvent2<String?>()

    // Club card (VerifyCardActivity, LinkShareCardActivity).
    private val verifyCardResult = MutableLiveData<DataWrapper<BaseResponse<CardResponse>>>()
    private val generateCardResult = MutableLiveData<DataWrapper<BaseResponse<GeneratedCard>>>()

    fun getLoadingState(): LiveData<Boolean> = loadingState
    fun getHideBackButton(): LiveData<Boolean?> = hideBackButton
    fun getRegistrationCompleted(): LiveData<Boolean?> = registrationCompleted
    fun getWhatsappOtpEnabled(): LiveData<Boolean> = whatsappOtpEnabled
    fun getFirstNameInput(): LiveData<String?> = firstNameInput
    fun getPhoneRegistered(): LiveData<Boolean> = phoneRegistered
    fun getFoundUsers(): FindUsers? = foundUsers
    fun getVerifyCardResult(): LiveData<DataWrapper<BaseResponse<CardResponse>>> = verifyCardResult
    fun getGenerateCardResult(): LiveData<DataWrapper<BaseResponse<GeneratedCard>>> = generateCardResult

    fun isRegistrationInProgress(): Boolean = registrationInProgress

    fun setTitle(value: String) { title = value }
    fun setGender(value: String) { gender = value }
    fun setDateOfBirth(value: String) { dateOfBirth = value }
    fun setFirstName(value: String) { firstName = value }
    fun setLastName(value: String) { lastName = value }
    fun setUsername(value: String) { username = value }
    fun setPhoneNumber(value: String) { phoneNumber = value }
    fun setNationalityCode(value: String) { nationalityCode = value }
    fun setShareEnabled(value: Boolean) { shareEnabled = value }

    /** The nationality chosen in the country sheet (its code). */
    fun setNationality(code: String) {
        nationality = code
    }

    fun getEncodedPassword(): String =
        Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)

    fun getTrimmedUsername(): String = username.trim()

    fun identityBoolean(value: Boolean): Boolean = value
    fun identityFlag(value: Boolean): Boolean = value
    fun isEmailEmpty(email: String?): Boolean = email.isNullOrBlank()

    /** The stored yyyy-MM-dd birth date as the form shows it (dd/MM/yyyy); another form as it is. */
    fun formatDateOfBirth(): String = try {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateOfBirth)
        if (date == null) dateOfBirth else SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date)
    } catch (e: java.text.ParseException) {
        dateOfBirth
    }

    fun trackScreenLoaded() = trackEvent("registration_screen_loaded")

    /** The screen the events are sent under; the guest form names its own. */
    private var screenName = "registration"

    fun setScreenName(name: String) {
        screenName = name
    }

    fun trackScreen(name: String) = trackEvent("${name}_screen_loaded")

    fun trackEvent(event: String) {
        registrationAnalytics.registerEvents(screenName, event, event, "identity")
    }

    /** A tap on the date field: the form opens the date picker. */
    fun markDateOfBirthError() = dateOfBirthError.postValue(true)

    /** A tap on the nationality field: the form opens the country sheet. */
    fun markNationalityError() = nationalityVisible.postValue(true)

    /** A title radio button was clicked; its tag is the title. */
    fun onGenderSelected(view: View) {
        gender = view.tag?.toString().orEmpty()
        genderSelected.postValue(true)
    }

    /** The "already registered" tip was tapped: back to login with this email. */
    fun setEmailInput(email: String) = firstNameInput.postValue(email)

    fun enableWhatsappOtp() = whatsappOtpEnabled.postValue(true)

    /** A registration with a verified-phone uuid still needs the phone step. */
    fun triggerPhoneRequired() = whatsappOtpEnabled.postValue(true)

    fun releasePhoneLock(locked: Boolean) {
        isPhoneLocked = locked
    }

    fun validateFirstName(name: String?, force: Boolean = false) {
        firstName = name.orEmpty().trim()
        if (force || firstName.isEmpty()) firstNameError.postValue(firstName.isNotEmpty())
    }

    fun validateLastName(name: String?, force: Boolean = false) {
        lastName = name.orEmpty().trim()
        if (force || lastName.isEmpty()) lastNameError.postValue(lastName.isNotEmpty())
    }

    fun validateMobileNumber(phone: String?, force: Boolean = false) {
        val number = phone.orEmpty().trim()
        if (number.isEmpty()) {
            isPhoneEmptyError.postValue(true)
            return
        }
        val valid = PhoneNumberUtils.isValidPhoneNumber(number, getApplication(), phoneNumberRepo)
        if (force || !valid) isMobileInvalidError.postValue(!valid)
    }

    fun validateEmailStateDefaults(isValid: Boolean, isEmpty: Boolean) {
        isEmailEmptyError.postValue(isEmpty)
        if (!isEmpty) isEmailInvalidError.postValue(!isValid)
    }

    fun validatePassword(isValid: Boolean, force: Boolean = false) {
        if (force || !isValid) isPasswordInvalidError.postValue(!isValid)
    }

    /**
     * The submit check: a valid email, phone and password, both names, and, while the club card
     * section is open, its birth date, nationality and title.
     */
    fun validateAllFields(
        emailValid: Boolean,
        phoneValid: Boolean,
        passwordValid: Boolean,
        shareNotSupported: Boolean,
        shareChecked: Boolean,
        dateOfBirthEmpty: Boolean,
        nationalityEmpty: Boolean,
        titleChecked: Boolean,
    ): Boolean {
        val shareFieldsNeeded = !shareNotSupported && shareChecked
        return emailValid && phoneValid && passwordValid &&
            firstName.isNotBlank() && lastName.isNotBlank() &&
            (!shareFieldsNeeded || (!dateOfBirthEmpty && !nationalityEmpty && titleChecked))
    }

    /**
     * Whether the email is taken: emailNotRegistered carries true for a registered email (the form
     * shows it as taken) and false for a free one, which is then counted as checked.
     */
    fun validateEmailWithFlag(isValid: Boolean, email: String?) {
        val address = email.orEmpty().trim()
        if (!isValid || address.isEmpty()) {
            validateEmailStateDefaults(isValid, address.isEmpty())
            phoneUnreachable.postValue(false)
            return
        }
        username = address
        execute(true, servicesV3.findUser(email = address)) { wrapper: DataWrapper<MatrixBaseResponse<FindUsers>> ->
            when (wrapper.status.currentState) {
                DataState.State.LOADING -> loadingState.postValue(true)
                DataState.State.SUCCESS -> {
                    loadingState.postValue(false)
                    val users = wrapper.data?.data
                    val exists = users?.customerExist == true
                    isEmailChecked = !exists
                    if (users != null && !users.isReachable) phoneUnreachable.postValue(true)
                    else emailNotRegistered.postValue(exists)
                }
                else -> {
                    loadingState.postValue(false)
                    phoneUnreachable.postValue(false)
                }
            }
        }
    }

    /** The local number with its country code. */
    fun validatePhoneNumber(countryCode: String = CountryConfigManager.getPhoneCountryCodeNonNull(), phone: String) {
        checkPhone(countryCode + phone.trim())
    }

    /** A full international number. */
    fun validatePhoneWithCode(phone: String, countryCode: String) {
        checkPhone(phone)
    }

    /** A local number of the country [countryCode] (ISO), checked in full; the OTP after registering picks WhatsApp itself. */
    fun validateMobileNumberWithCode(phone: String, countryCode: String, useWhatsApp: Boolean) {
        checkPhone(PhoneNumberUtils.parseNumber(phone, countryCode)?.let { "${it.countryCode}${it.nationalNumber}" } ?: phone)
    }

    /** Whether the number belongs to an account: phoneRegistered carries true for a taken one. */
    private fun checkPhone(fullNumber: String) {
        if (isPhoneLocked) return
        isPhoneLocked = true
        val digits = fullNumber.replace(Regex("[^0-9]"), "")
        execute(false, servicesV3.findUser(phone = digits)) { wrapper: DataWrapper<MatrixBaseResponse<FindUsers>> ->
            when (wrapper.status.currentState) {
                DataState.State.LOADING -> {}
                DataState.State.SUCCESS -> {
                    isPhoneLocked = false
                    foundUsers = wrapper.data?.data
                    phoneRegistered.postValue(foundUsers?.isPhoneAvailable == false)
                }
                else -> isPhoneLocked = false
            }
        }
    }

    /**
     * Signs the user up with the form's fields. A missing field is shown on the form and nothing
     * is sent; a taken email or phone comes back as the server's message.
     */
    fun registerV3(context: Context) {
        val missing = listOf(
            firstName.isBlank() to firstNameError,
            lastName.isBlank() to lastNameError,
        ).filter { it.first }
        missing.forEach { it.second.postValue(false) }
        if (username.isBlank()) isEmailEmptyError.postValue(true)
        if (nationalityCode.isBlank()) isPhoneEmptyError.postValue(true)
        if (password.isBlank()) isPasswordInvalidError.postValue(true)
        if (missing.isNotEmpty() || username.isBlank() || nationalityCode.isBlank() || password.isBlank()) {
            registerResult.postValue(DataWrapper(DataState(DataState.State.ERROR)))
            return
        }
        val body = RegisterRequestBody(
            uuid = title.ifEmpty { null },
            firstName = firstName.trim(),
            lastName = lastName.trim(),
            mobileNumber = (phoneNumber + nationalityCode).replace(Regex("[^0-9]"), ""),
            password = getEncodedPassword(),
            username = getTrimmedUsername(),
            optInLoyalty = shareEnabled,
            marketingCommunicationAccept = marketingConsent,
            birthday = dateOfBirth,
            nationality = nationality,
            title = gender.ifEmpty { null },
        )
        registrationInProgress = true
        hideBackButton.postValue(true)
        execute(true, servicesV3.register(body)) { wrapper: DataWrapper<BaseResponse<RegisterV3Response>> ->
            when (wrapper.status.currentState) {
                DataState.State.LOADING -> {}
                DataState.State.SUCCESS -> {
                    registrationInProgress = false
                    hideBackButton.postValue(false)
                    registrationAnalytics.hitSignUpEvent("sign_up_success", "email")
                }
                else -> {
                    registrationInProgress = false
                    hideBackButton.postValue(false)
                    val meta = convertErrorResponseTo(wrapper.errorEntity?.throwable, BaseResponse::class.java)?.meta
                    if (meta?.errorCode == "CustomerAlreadyExistsError") isCustomerExists.postValue(true)
                    else errorMessage.postValue(meta?.message)
                }
            }
            registerResult.postValue(wrapper)
        }
    }

    /** Clears the form when the screen goes. */
    fun resetState() {
        title = ""
        gender = ""
        dateOfBirth = ""
        nationality = ""
        nationalityCode = ""
        firstName = ""
        lastName = ""
        username = ""
        password = ""
        phoneNumber = ""
        shareEnabled = false
        isEmailChecked = false
        isPhoneLocked = false
        foundUsers = null
    }

    /** Joins the club card to the account with the code sent to the account's phone. */
    fun verifyCard(storeId: String, language: String, cardIdData: CardIdData, cardExist: Boolean, genericError: String) {
        execute(true, servicesV1.verify(storeId, language, cardIdData, cardExist), verifyCardResult)
    }

    /** Sends the card's code again. */
    fun resendSms(storeId: String, language: String, cardId: CardId, cardExist: Boolean, genericError: String) {
        execute(true, servicesV1.validate(storeId, language, cardId, cardExist), generateCardResult)
    }

    /** Checks a club card number and sends its code. */
    fun validateCard(storeId: String, token: String?, cardId: CardId, cardExist: Boolean, genericError: String) {
        execute(true, servicesV1.validateCard(storeId, sharedPreferences.getCurrentLanguage(), cardId, cardExist), generateCardResult)
    }
}
