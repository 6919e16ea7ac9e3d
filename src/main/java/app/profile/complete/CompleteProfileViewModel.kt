/*
 * Backs a complete-profile form: it checks phone, date of birth and nationality input, sends the
 * profile update and reports progress or errors to observers. The screen calls the validate
 * methods, which set one true/false flag per field, and passes those results to isFormValid. It
 * then sets nationality and calls submitProfile. The update's loading, success and error stages
 * reach observers through getProfileUpdateLiveData, and success also writes the phone, date of
 * birth and nationality to BaseSharedPreferences. Token refresh, country-of-operation sync,
 * analytics events and card-link requests are separate calls that use the same stored preferences.
 */
package app.profile.complete

import android.app.Application
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.config.AuthTokenStore
import app.country.CountryConfigManager
import app.remote.api.CardLinkTask
import auth.api.RefreshTokenService
import linkcard.LinkCardView
import com.jalladex.carrefouruae.R
import com.teldatec.identity.domain.loyaltycard.CreateShareRequestBody
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.ApigeeError
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.ErrorConstants
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.google.gson.Gson
import com.teldatec.identity.data.models.profile.NewProfile
import com.teldatec.identity.data.models.profile.UserProfileUpdateResponse
import com.teldatec.identity.domain.country.ChangeCountryBody
import com.teldatec.identity.domain.login.models.auth.RefreshAuth0TokenBody
import com.teldatec.identity.domain.profile.UpdateProfileUseCase
import com.teldatec.identity.ui.profile.ICompleteProfileAnalytics
import identity.profile.di.CountryApi
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import app.logging.Logger2
import network.ApiVersion
import retrofit2.HttpException

class CompleteProfileViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val api: CountryApi,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val phoneNumberRepo: Labeled,
    private val completeProfileAnalytics: ICompleteProfileAnalytics,
    private val auth0Refresh: RefreshTokenService,
    private val auth0DataHelper: AuthTokenStore,
) : DataViewModel(application, schedulerProvider) {
    /**
     * Private so that only this class emits update results; outside code reads them through
     * getProfileUpdateLiveData as a plain LiveData.
     */
    private val profileUpdateState = SingleLiveEvent2<UiResult<UserProfileUpdateResponse>>()
    val mobileSaved = SingleLiveEvent<Boolean>()
    val phoneEmptyError = SingleLiveEvent2<Boolean>()
    val phoneInvalidError = SingleLiveEvent2<Boolean>()
    val pendingDialog = SingleLiveEvent2<Boolean>()
    val dobInvalid = SingleLiveEvent2<Boolean>()
    val firstName = SingleLiveEvent2<String>()
    val lastName = SingleLiveEvent2<String>()
    val email = SingleLiveEvent2<String>()
    val dobEmptyError = SingleLiveEvent2<Boolean>()
    val nationalityEmptyError = SingleLiveEvent2<Boolean>()
    val genderSelected = SingleLiveEvent2<Boolean>()
    val formattedDob = SingleLiveEvent2<String>()

    /**
     * Set from outside before submitProfile, which copies it into the NewProfile; resetState puts
     * it back to empty.
     */
    var nationality: String = ""
    var firstLoad: Boolean = true

    private val DEFAULT_LANGUAGE = "en"
    private val MOBILE_NUMBER_HINT = "What is your mobile number?"

    private val appContext = application.applicationContext

    companion object {
        private const val SHARE_TYPE = "share"
        private const val MY_CLUB_TYPE = "myclub"
        private const val MOBILE_LOGIN_TYPE = "mobile"
    }

    /**
     * Returns the phone country code from CountryConfigManager, whatever the method name says.
     */
    fun getSystemLanguage(): String = CountryConfigManager.getPhoneCountryCode()
    /**
     * Looks up a flag drawable resource for the store ID saved in preferences.
     */
    fun getStoreNumber(): Int = CountryConfigManager.getFlagResource(baseSharedPreferences.storeID)
    fun getProfileUpdateLiveData(): LiveData<UiResult<UserProfileUpdateResponse>> =
        profileUpdateState
    /**
     * Read inside submitProfile each time it runs, so a change to the toggle takes effect on the
     * next submit.
     */
    fun isExistingNumberRegistrationEnabled(): Boolean =
        FeatureToggleHelperImp.isFeatureSupported("existing_number_registration")

    /**
     * Turns a failed update into one MessageError on profileUpdateState and picks the
     * phone-conflict message only when the error code and the body both match.
     */
    private fun handleError(errorEntity: ErrorEntity) {
        // A 409 is only reported to the user when the body names a phone number conflict
        if (errorEntity.code == 409) {
            try {
                val gson = Gson()
                // The cast throws for a 409 that does not come from an HttpException; the catch
                // below then reports the generic message.
                val response =
                    (errorEntity.throwable as HttpException).response()
                val errorEntityBody = response?.errorBody()?.string()
                // Gson reads the error body into ApigeeError. An unreadable body, or a null meta
                // or errorCode, falls back to the generic message.
                val error: ApigeeError =
                    gson.fromJson(errorEntityBody, ApigeeError::class.java)
                val errorName: String? = error.meta?.errorCode
                // A 409 whose errorCode differs from ErrorConstants.conflictErrorName gets the
                // generic message.
                if (StringUtils.getNonNullString(errorName) == ErrorConstants.conflictErrorName) {
                    profileUpdateState.setValue(
                        UiResult.MessageError(
                            messageResId = R.string.error_phone_number_conflict,
                            errorEntity = errorEntity
                        )
                    )
                } else {
                    profileUpdateState.setValue(
                        UiResult.MessageError(
                            messageResId = com.cysanex.base.R.string.generic_error_message_text,
                            errorEntity = errorEntity
                        )
                    )
                }

            } catch (e: java.lang.Exception) {
                Logger2.d(e)
                profileUpdateState.setValue(
                    UiResult.MessageError(
                        messageResId = com.cysanex.base.R.string.generic_error_message_text,
                        errorEntity = errorEntity
                    )
                )
            }
        } else {
            profileUpdateState.setValue(
                UiResult.MessageError(
                    messageResId = com.cysanex.base.R.string.generic_error_message_text,
                    errorEntity = errorEntity
                )
            )
        }
    }

    /**
     * Runs only after a successful update, so preferences never hold values the server rejected.
     */
    private fun saveProfileToPreferences(model: NewProfile) {
        baseSharedPreferences.setMobileNumber(model.newMobileNumber)
        baseSharedPreferences.setDateOfBirth(formatDateToIso(model.birthday))
        baseSharedPreferences.setNationality(model.nationality)
    }

    /**
     * Converts a yyyy-MM-dd date into a timestamp string, e.g. "1990-05-12" becomes
     * "1990-05-12T00:00:00.000Z". Empty or unparseable input returns "".
     */
    private fun formatDateToIso(dateString: String): String {
        var isoDateString = ""
        if (dateString.isNotEmpty()) {
            try {
                val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val date = simpleDateFormat1.parse(dateString)
                val simpleDateFormat2 =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                isoDateString = simpleDateFormat2.format(date)
            } catch (e: ParseException) {
                Logger2.d(e)
            }
        }

        return isoDateString
    }

    /**
     * Each field is emitted only when the stored value is non-empty, so a blank preference leaves
     * that observer untouched.
     */
    fun prefillProfileFields() {
        if (!StringUtils.isEmpty(baseSharedPreferences.firstName)) {
            firstName.setValue(baseSharedPreferences.firstName)
        }
        if (!StringUtils.isEmpty(baseSharedPreferences.lastName)) {
            lastName.setValue(baseSharedPreferences.lastName)
        }
        if (!StringUtils.isEmpty(baseSharedPreferences.email)) {
            email.setValue(baseSharedPreferences.email)
        }
    }

    /**
     * Emits on every call, false as well as true, so the screen can clear an error it showed
     * earlier.
     */
    fun validateDob(dob: String) {
        if (dob.isEmpty()) {
            dobEmptyError.setValue(true)
        } else {
            dobEmptyError.setValue(false)
        }
    }

    fun validateNationality(nationality: String) {
        if (nationality.isEmpty()) {
            nationalityEmptyError.setValue(true)
        } else {
            nationalityEmptyError.setValue(false)
        }
    }

    fun showPendingDialog() {
        pendingDialog.setValue(true)
    }

    fun showDobError() {
        dobInvalid.setValue(true)
    }


    /**
     * Only RadioButton views emit, and they always emit true. Nothing here ever sets the flag back
     * to false.
     */
    fun onGenderChecked(view: View) {
        if (view is RadioButton) {
            genderSelected.setValue(true)
        }
    }

    /**
     * Refreshes the session tokens with the stored refresh token and login type, then reports on
     * mobileSaved whether the refreshed account has a mobile number.
     */
    fun refreshAuth0Token() {
        val refreshToken = auth0DataHelper.refreshToken
        val loginType = baseSharedPreferences.loginType
        execute(
            true,
            auth0Refresh.refreshToken(RefreshAuth0TokenBody(refreshToken, loginType))
        ) { dataWrapper ->
            switchState(dataWrapper,
                { loading -> },
                { success ->
                    val mobileNumber = success.data?.data?.mobileNumber
                    // A null or empty mobile number posts false and saves no tokens.
                    mobileNumber?.let {
                        if (mobileNumber.isNotEmpty()) {
                            // The number is stored with its dial code prefixed and a space
                            // between, e.g. dialCode "+971" and "501234567" become "+971
                            // 501234567".
                            val tokenResponse = success.data.data
                            tokenResponse?.let { response ->
                                response.mobileNumber =
                                    response.dialCode + " " + response.mobileNumber
                            }
                            // Tokens are saved before mobileSaved posts true, so an observer that
                            // reacts to true finds them stored.
                            auth0DataHelper.saveTokens(tokenResponse!!)
                            // postValue is used in all branches here, which allows these callbacks
                            // to run off the main thread.
                            mobileSaved.postValue(true)
                        } else mobileSaved.postValue(false)
                    } ?: run {
                        mobileSaved.postValue(false)
                    }
                },
                { error ->
                    mobileSaved.postValue(false)

                })
        }
    }

    fun markOnboardingDone() {
        baseSharedPreferences.isOnboardingDone = true
    }

    /**
     * Category and action are both "complete_profile", and only the label changes between events.
     * A null userId becomes the string "null" through toString.
     */
    fun trackCompleteProfileEvent(label: String){
        completeProfileAnalytics.completeProfileEvents(
            "complete_profile",
            "complete_profile",
            StringUtils.getNonNullString(baseSharedPreferences.userId.toString()),
            baseSharedPreferences.currentLanguage,
            StringUtils.getNonNullString(label)
        )
    }

    fun trackPhoneVerifyEvent(label: String){
        completeProfileAnalytics.completeProfilePhoneVerifyEvents(
            "complete_profile",
            "complete_profile",
            StringUtils.getNonNullString(baseSharedPreferences.userId.toString()),
            baseSharedPreferences.currentLanguage,
            StringUtils.getNonNullString(label)
        )
    }

    /**
     * Sends the stored country of operation for the current store and language. Every state
     * callback is empty, so neither success nor failure changes any observable state.
     */
    fun updateCountryOfOperation() {
        execute(
            true,
            api.setCountryOfOperations(
                baseSharedPreferences.storeID,
                baseSharedPreferences.currentLanguage,
                ChangeCountryBody(baseSharedPreferences.countryOfOperation)
            )
        ){ dataWrapper ->
                switchState(dataWrapper,
                    { loading -> },
                    { success -> },
                    { error -> })
        }
    }

    /**
     * Builds the update request from the arguments, the nationality field and stored account data,
     * then runs the update use case in viewModelScope so it is cancelled with the ViewModel.
     */
    fun submitProfile(
        phoneNumber: String,
        gender: String,
        dateOfBirth: String,
        uuid: String?
    ) {
        val model = NewProfile(
            baseSharedPreferences.customerId,
            baseSharedPreferences.accessToken,
            nationality,
            dateOfBirth,
            phoneNumber,
            MOBILE_LOGIN_TYPE,
            baseSharedPreferences.membershipId,
            baseSharedPreferences.membershipId,
            gender,
        )
        // The uuid is set only when one is given; otherwise the model keeps whatever NewProfile
        // sets by default.
        if (!StringUtils.isEmpty(uuid)) {
            model.uuid = StringUtils.getNonNullString(uuid)
        }

        viewModelScope.launch {
            // Chooses the use case variant that accepts numbers already registered, depending on
            // the feature toggle.
            val isMultipleMobileUseCase: Boolean = isExistingNumberRegistrationEnabled()
            updateProfileUseCase.invoke(
                isMultipleMobileUseCase,
                model,
                { loading ->
                    if (loading) {
                        // Only loading == true emits. The end of loading shows up as the success
                        // or error result instead.
                        profileUpdateState.setValue(UiResult.MessageLoading())
                    }
                },
                { result ->
                    saveProfileToPreferences(model)
                    profileUpdateState.setValue(UiResult.MessageSuccess(result))
                },
                { errorEntity ->
                    errorEntity?.let {
                        // A non-null error goes through the 409 mapping in handleError. A null
                        // error still yields the generic message, with a null errorEntity.
                        handleError(errorEntity)
                    } ?: run {
                        profileUpdateState.setValue(
                            UiResult.MessageError(
                                messageResId = com.cysanex.base.R.string.generic_error_message_text,
                                errorEntity = errorEntity
                            )
                        )
                    }
                }
            )
        }
    }


    /**
     * An empty number sets only the empty flag and skips the validity check, so phoneInvalidError
     * keeps its previous value.
     */
    fun validatePhoneNumber(phoneNumber: String) {
        if (phoneNumber.isEmpty()) {
            phoneEmptyError.setValue(true)
        } else {
            phoneEmptyError.setValue(false)
            val isValidPhoneNumber =
                PhoneNumberUtils.isValidPhoneNumber(phoneNumber, appContext, phoneNumberRepo)
            if (!isValidPhoneNumber) {
                phoneInvalidError.setValue(true)
            } else {
                phoneInvalidError.setValue(false)
            }
        }
    }

    /**
     * When isOnboard is true, the form needs a date of birth, a nationality and no phone error;
     * otherwise only the phone error counts. Example: isOnboard false, isDobEmpty true and
     * isPhoneNumberError false gives true.
     */
    fun isFormValid(
        isMobileLoginType: Boolean,
        isDobEmpty: Boolean,
        isNationalityEmpty: Boolean,
        isOnboard: Boolean,
        isPhoneNumberError: Boolean,
    ): Boolean {
        return if (isMobileLoginType && isOnboard) {
            (!isDobEmpty && !isNationalityEmpty && !isPhoneNumberError)
        } else {
            if (isOnboard) !isDobEmpty && !isNationalityEmpty && !isPhoneNumberError
            else !isPhoneNumberError
        }
    }

    /**
     * Restores both fields to their initial values.
     */
    fun resetState() {
        firstLoad = true
        nationality = ""
    }

    /**
     * The reverse of formatDateToIso, e.g. "1990-05-12T00:00:00.000Z" gives "1990-05-12" on
     * formattedDob. Empty or unparseable input emits nothing.
     */
    fun formatDobForDisplay(dob: String) {
        var dobFormat = ""
        if (dob.isNotEmpty()) {
            try {
                val simpleDateFormatBefore =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                val dobDate: Date = simpleDateFormatBefore.parse(dob)
                val simpleDateFormatAfter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                simpleDateFormatAfter.format(dobDate)
                dobFormat = simpleDateFormatAfter.format(dobDate).toString()
                formattedDob.setValue(dobFormat)
            } catch (e: ParseException) {
                Logger2.d(e)
            }
        }
        return
    }

    /**
     * Records the continue click and then starts a card-link task of the "myclub" type, with the
     * caller's LinkCardView passed to the task.
     */
    fun shareGenerateCard(generateCardCallBack: LinkCardView) {
        trackCompleteProfileEvent("continue_click")
        val body = CreateShareRequestBody(MY_CLUB_TYPE)
        CardLinkTask(
            generateCardCallBack,
            body,
            ApiVersion.APIGEE_V2
        ).execute()
    }

    /**
     * Same as shareGenerateCard, but with its own analytics label and the "share" request type.
     */
    fun shareGenerateCardSubscribe(generateCardCallBack: LinkCardView) {
        trackCompleteProfileEvent("continue_click_share_subscribe")
        val body = CreateShareRequestBody(SHARE_TYPE)
        CardLinkTask(
            generateCardCallBack,
            body,
            ApiVersion.APIGEE_V2
        ).execute()
    }
}
