/*
 * Bridges the profile screens to the profile use cases. Each public action launches a coroutine on
 * the IO dispatcher and turns the use case callbacks into posts on the observable results, so
 * every value is delivered with postValue. Fetching a profile stores the phone-verified state and
 * user id in the shared preferences, and updatePhoneNumber later reads that id back with the
 * access token. A profile update that fails with a 409 conflict carrying the configured conflict
 * error code sends the requested number through phoneNumberSubject instead of posting an error.
 */
package profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.password.PasswordRuleViewModel
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ApigeeError
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ErrorConstants
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.teldatec.identity.data.models.profile.NewProfile
import com.teldatec.identity.data.models.profile.ProfileData
import com.teldatec.identity.data.models.profile.UserProfileUpdateResponse
import com.teldatec.identity.domain.login.models.user.FindUsers
import com.teldatec.identity.domain.profile.GetProfileUseCase
import com.teldatec.identity.domain.profile.UpdateProfileUseCase
import com.teldatec.identity.domain.profile.UpdateUserPhoneNumberUseCase
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import app.logging.Logger2
import io.reactivex.rxjava3.subjects.PublishSubject

class ProfileViewModel @Inject constructor(private val profileUseCase: GetProfileUseCase,
                                           private val updateProfileUseCase: UpdateProfileUseCase,
                                           private val updateUserPhoneNumberUseCase: UpdateUserPhoneNumberUseCase,
                                           private val baseSharedPreferences: BaseSharedPreferences) : PasswordRuleViewModel() {


    /**
     * The toggle is read again on every update or lookup, so a change takes effect on the next
     * call.
     */
    private fun isExistingNumberRegistrationEnabled(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("existing_number_registration")
    }

    /**
     * Emits profileData.newMobileNumber only from updateProfile's conflict branch; that number
     * goes to subscribers instead of an update error.
     */
    val phoneNumberSubject: PublishSubject<String> = PublishSubject.create()
    private val _profileResult = SingleLiveEvent2<UiResult<ProfileData>>()
    val profileResult: LiveData<UiResult<ProfileData>>
        get() = _profileResult
    private val _profileUpdateResult = SingleLiveEvent2<UiResult<UserProfileUpdateResponse>>()
    val profileUpdateResult: LiveData<UiResult<UserProfileUpdateResponse>>
        get() = _profileUpdateResult
    private val _findUsersResult = SingleLiveEvent2<UiResult<FindUsers>>()
    val findUsersResult: LiveData<UiResult<FindUsers>>
        get() = _findUsersResult
    val phoneVerifiedFlag = SingleLiveEvent2<Boolean>()

    /** The profile fetch's result, as the login screen observes it. */
    fun getProfileState(): LiveData<UiResult<ProfileData>> = profileResult

    /** Whether the signed-in user's phone number is verified, as the login screen observes it. */
    fun getPhoneVerificationState(): LiveData<Boolean> = phoneVerifiedFlag

    val contactListEmpty = SingleLiveEvent2<Boolean>()
    val newUserFlag = SingleLiveEvent2<Boolean>()

    /**
     * Posts only to contactListEmpty or newUserFlag and never to profileResult. The flag is false
     * only when the user has contact numbers, the phone is unverified, the user is new and the
     * caller asked for nationality; every other outcome, including missing details or an error,
     * posts true.
     */
    fun refreshProfile(isNationalityUpdateRequired: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            profileUseCase.getProfile(
                onLoading = {},
                onProfileSuccess = {

                    it.profileDataDetails?.let {
                        baseSharedPreferences.setPhoneVerified(it.isPhoneVerified)
                        baseSharedPreferences.setUserId(it.id)

                        // An empty contact list posts contactListEmpty and leaves newUserFlag
                        // unposted.
                        if (it.userContactNumberList.isEmpty()) {
                            contactListEmpty.postValue(true)
                        } else if (!it.userContactNumberList.isEmpty() && !it.isPhoneVerified) {
                            if (it.newUser && isNationalityUpdateRequired) {
                                // The nationality is stored only in the false-flag case, so a
                                // caller that passes false never overwrites it.
                                baseSharedPreferences.setNationality(StringUtils.safeString(it.nationality))
                                newUserFlag.postValue(false)
                            } else {
                                newUserFlag.postValue(true)
                            }
                        } else {
                            newUserFlag.postValue(true)
                        }
                    } ?: let {
                        newUserFlag.postValue(true)
                    }

                },
                onError = {
                    newUserFlag.postValue(true)
                }
            )
        }
    }

    /**
     * Loading is posted only when the use case reports true, so a false loading callback posts
     * nothing.
     */
    fun updateProfile(profileData: NewProfile) {
        viewModelScope.launch(Dispatchers.IO) {
            updateProfileUseCase.invoke(
                isExistingNumberRegistrationEnabled(),
                profileData,
                onLoading = {
                    if (it)
                        _profileUpdateResult.postValue(
                            UiResult.MessageLoading())
                },

                onUpdateProfileSuccess = {
                    _profileUpdateResult.postValue(
                        UiResult.MessageSuccess(data = it))
                },
                onError = { errorEntity ->
                    val isProcessed = errorEntity?.let { entity ->
                        // A conflict whose error code marks an already used number hands the new number on
                        if (entity.code == 409) {
                            // The cast to HttpException sits inside the try, so a 409 carrying any
                            // other throwable, or a body that cannot be parsed, falls into the
                            // catch and is reported as an update error.
                            try {

                                // An absent error body gives a null JSON string, and the parse
                                // result is then used without a null check, so the catch also
                                // covers that case.
                                val apigeeErrorObject = GsonInstrumentation.fromJson(
                                    Gson(),
                                    (entity.throwable as HttpException).response()?.errorBody()?.string(),
                                    ApigeeError::class.java
                                )
                                val errorName = apigeeErrorObject.meta?.errorCode

                                // Only this error code emits the new number. A 409 with any other
                                // code reports the update error.
                                if (StringUtils.safeString(errorName) == ErrorConstants.conflictErrorName) {
                                    phoneNumberSubject.onNext(profileData.newMobileNumber)
                                } else {
                                    _profileUpdateResult.postValue(
                                        UiResult.MessageError(messageResId = com.jalladex.carrefouruae.R.string.error_while_update_profile,
                                            errorEntity = entity))
                                }
                            } catch (ex: java.lang.Exception) {
                                Logger2.logError(ex)
                                _profileUpdateResult.postValue(
                                    UiResult.MessageError(messageResId = com.jalladex.carrefouruae.R.string.error_while_update_profile,
                                        errorEntity = entity))

                            }
                        } else {
                            _profileUpdateResult.postValue(
                                UiResult.MessageError(messageResId = com.jalladex.carrefouruae.R.string.error_while_update_profile,
                                    errorEntity = entity))

                        }
                    }
                    if (isProcessed == null) {
                        _profileUpdateResult.postValue(
                            UiResult.MessageError(messageResId = R.string.generic_error_message_text,
                                errorEntity = errorEntity))

                    }
                }
            )
        }
    }


    /**
     * Needs a stored user id and access token. The user id is written by fetchProfile or
     * refreshProfile; if either value is null, the !! throws inside the coroutine before the use
     * case runs.
     */
    fun updatePhoneNumber(phoneNumberOnChangeDialog: String) {
        viewModelScope.launch(Dispatchers.IO) {

            var userId = baseSharedPreferences.getUserId()
            var accessToken = baseSharedPreferences.getAccessToken()

            // Success posts true and any error posts false on phoneVerifiedFlag. The stored
            // phone-verified preference is left unchanged here.
            updateUserPhoneNumberUseCase.invoke(
                userId!!,
                accessToken!!,
                phoneNumberOnChangeDialog,
                onLoading = {},
                onSuccess = {
                    phoneVerifiedFlag.postValue(true)
                },
                onError = {
                    phoneVerifiedFlag.postValue(false)
                }
            )
        }
    }

    /**
     * Same loading, success and error pattern as updateProfile, but the error keeps only the use
     * case's error entity, with no message resource.
     */
    fun checkUserExists(phoneNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            profileUseCase.checkUserExist(
                isExistingNumberRegistrationEnabled(),
                phoneNumber,
                onLoading = {
                    if (it)
                        _findUsersResult.postValue(
                            UiResult.MessageLoading())
                },
                onSuccess = {
                    _findUsersResult.postValue(
                        UiResult.MessageSuccess(data = it))
                },
                onError = {
                    _findUsersResult.postValue(
                        UiResult.MessageError(errorEntity = it))
                }
            )
        }
    }

    /**
     * Plain concatenation with no separator or validation, for example "44" and "123" give
     * "44123".
     */
    fun combinePhoneNumber(countryCode: String, phoneNumber: String) =
        "$countryCode$phoneNumber"

    /**
     * Returns the first contact's number. It returns an empty string when the profile, its details
     * or the list is null or empty, or when that number is null.
     */
    fun extractPhoneNumber(data: ProfileData?): String {
        var mobileNumber = ""
        data?.let { profile ->
            profile.profileDataDetails?.userContactNumberList?.let { list ->
                if (!list.isNullOrEmpty()) {
                    val contactDetail = list[0]
                    mobileNumber = contactDetail.number.orEmpty()
                }

            }
        }

        return mobileNumber
    }

    /**
     * Unlike refreshProfile, this publishes the fetched profile on profileResult. Observers get it
     * through getProfileState.
     */
    fun fetchProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            profileUseCase.getProfile(
                onLoading = {
                    if (it)
                        _profileResult.postValue(
                            UiResult.MessageLoading())
                },
                onProfileSuccess = {
                    try {
                        // The preferences are written before success is posted, so an observer
                        // reacting to success can already read the new user id.
                        it.profileDataDetails?.let {
                            baseSharedPreferences.setPhoneVerified(it.isPhoneVerified)
                            baseSharedPreferences.setUserId(it.id)
                        }
                        _profileResult.postValue(
                            UiResult.MessageSuccess(data = it))
                    } catch (e: JsonSyntaxException) {
                        // A JsonSyntaxException here is only logged, so neither success nor error
                        // is posted, and observers keep whatever value was posted before.
                        Logger2.logError(e)
                    }
                },

                onError = {
                    if (it != null)
                        _profileResult.postValue(
                            UiResult.MessageError(errorEntity = it))
                    else _profileResult.postValue(
                        UiResult.MessageError(messageResId = R.string.generic_error_message_text))

                }
            )
        }
    }
}
