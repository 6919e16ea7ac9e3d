/*
 * Holds the contact-us form state (name, email, a phone split into country code and local number,
 * the chosen topic and the message) and sends it through HelpCenterApi as either a callback
 * request or a message. The constructor prefills the fields from stored user preferences and the
 * country config. The screen then reads and writes the fields through getters and setters, and
 * passes its own validation results into the validate methods, which publish per-field flags as
 * LiveData. loadTopics caches the topic list and setTopic picks one topic; submitCallbackRequest
 * or submitMessage then build a request from the current fields. Both submissions report through
 * the shared loading and callbackMeta LiveData, and a null meta is posted when offline or on
 * failure.
 */
package app.helpcenter.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.logging.Logger2
import network.NetworkUtils
import app.remote.api.HelpCenterApi
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.helpcenter.RequestCallback
import com.jalladex.carrefouruae.data.model.helpcenter.SendMessageRequest
import com.jalladex.carrefouruae.data.model.helpcenter.Topic
import com.jalladex.carrefouruae.data.model.helpcenter.TopicListData
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.base.Meta
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import java.util.Locale

class ContactUsViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    baseSharedPreferences: BaseSharedPreferences,
    helpCenterService: HelpCenterApi,
) : ScopedDisposableViewModel(application, schedulerProvider) {

    private val subjectState = MutableLiveData<String>()

    /**
     * Until setTopic is called, requests carry an empty topic type and id 0.
     */
    private var topic: Topic? = null

    /**
     * Filled only by a successful loadTopics; it stays null before that and after a failed load,
     * so callers of getTopicListData must handle null.
     */
    private var topicListData: TopicListData? = null

    fun getTopicListData(): TopicListData? {
        return topicListData
    }

    fun setTopic(topicData: Topic) {
        topic = topicData
        // Mirrors the title into the observable field so views bound to getTopicTitle update.
        topicTitle.set(topic?.title)

    }

    private val loading = MutableLiveData<Boolean>()

    private val callbackMeta = MutableLiveData<Meta?>()

    /**
     * Holds what getFlagResource returns for the selected country's storeId; it stays unset when
     * no country is selected.
     */
    private val countryId = MutableLiveData<Int>()

    fun getCountryId(): LiveData<Int> {
        return countryId
    }

    private var name: String? = ""

    /**
     * Kept apart from phoneNumber; fullPhoneNumber joins the two only when a request is built.
     */
    private var phoneCountryCode = ""

    private var phoneNumber = ""

    fun getPhoneCountryCode(): String {
        return phoneCountryCode
    }

    fun setPhoneCountryCode(phoneCountryCode: String) {
        this.phoneCountryCode = phoneCountryCode
    }

    private var email = ""

    fun getEmail2(): String {
        return email
    }

    fun setEmail(email: String) {
        this.email = email
    }


    /**
     * Works only on the flags the caller passes in, not on the LiveData fields here; all five
     * conditions must hold, so with valid name and email, a non-empty name and issue, but
     * phoneNumberInvalid true, the result is false.
     */
    fun canSubmitIssue(
        phoneNumberInvalid: Boolean,
        nameValid: Boolean,
        emailValid: Boolean,
        nameEmpty: Boolean,
        issueEmpty: Boolean
    ): Boolean {
        return nameValid && !nameEmpty && emailValid && !phoneNumberInvalid && !issueEmpty
    }

    /**
     * The field flags start false, so no error and no valid state shows until the matching
     * validate method runs.
     */
    private val phoneEmpty = MutableLiveData(false)

    private val emailEmpty = MutableLiveData(false)

    private val emailValid = MutableLiveData(false)

    private val nameValid = MutableLiveData(false)

    private val nameEmpty = MutableLiveData(false)

    private val issueEmpty = MutableLiveData(false)

    private val phoneInvalid = MutableLiveData(false)




    /**
     * Property initializers and init blocks run in textual order, so these copies must stay above
     * the init block, which reads sharedPreferences.
     */
    private val application = application

    private val sharedPreferences = baseSharedPreferences

    private val helpCenterService = helpCenterService

    fun getPhoneInvalid(): LiveData<Boolean>{
        return phoneInvalid
    }

    fun getPhoneNumber(): String{
        return phoneNumber
    }

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun getName(): String?{
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    /**
     * Order matters here: phoneCountryCode has to come from the config first, because the stored
     * phone number is cut by that code's length.
     */
    init {
        val config = CountryConfigManager.getCountryConfig()
        // With no configured code the prefix stays empty, and stripCountryCode then returns the
        // stored number whole.
        config?.phoneCountryCode?.let { phoneCode ->
            phoneCountryCode = phoneCode
        }
        val country = CountryConfigManager.getSelectedCountry()
        country?.let { c ->
            countryId.value = CountryConfigManager.getFlagResource(c.storeId)
        }
        // Joined with a space and then trimmed, so an empty last name leaves just the first name,
        // and two empty parts give an empty string.
        name = "${sharedPreferences.firstName} ${sharedPreferences.lastName}".trim()
        email = sharedPreferences.email
        val phone = sharedPreferences.phoneNumber
        phoneNumber = stripCountryCode(phone,phoneCountryCode)
    }

    /**
     * No separator is inserted: code "12" and number "345" give "12345".
     */
    private fun fullPhoneNumber(): String {
        return "$phoneCountryCode$phoneNumber"
    }

    /**
     * Drops the first countryCode.length characters without looking at them, so the number is
     * expected to begin with the code: "12345" with "12" gives "345", and a blank number gives "".
     */
    fun stripCountryCode(number: String, countryCode: String): String {
        return if (number.isBlank()) "" else {
            number.subSequence(countryCode.length, number.length).toString()
        }
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getCallbackMeta(): LiveData<Meta?> {
        return callbackMeta
    }

    /**
     * Caches the topics for the selected country in the current language in topicListData;
     * observers learn of the outcome only through loading, not through a list LiveData.
     */
    fun loadTopics() {
        if (NetworkUtils.isNetworkAvailable(application)) {
            // Loading is cleared in the result callback whatever the outcome; when offline it is
            // never raised and the failure is only logged.
            loading.postValue(true)
            val config = CountryConfigManager.getCountryConfig()
            // topicListRequest is null when the config or its selected country is missing.
            val topicListRequest = config?.let { c ->
                c.countrySelected?.let { cs ->
                    helpCenterService.getTopicList(
                        cs.lowercase(Locale.getDefault()),
                        CarrefourApplication.getInstance().localization.currentLanguage
                    )
                }
            }
            execute(true, topicListRequest) { result ->
                val status = result.status
                // A result with no status, or an ERROR state, counts as a failure and leaves any
                // earlier cached list in place.
                if (status != null) {
                    // state 1 delivers the topic list, state 2 is a failure
                    when (status.currentState) {
                        DataState.State.SUCCESS -> {
                            topicListData = result.data
                        }
                        DataState.State.ERROR -> {
                            Logger2.log("Request callback failed")
                        }
                    }
                } else {
                    Logger2.log("Request callback failed")
                }
                loading.postValue(false)
            }
        } else {
            Logger2.log("Request callback failed")
        }
    }

    fun submitCallbackRequest() {
        if (NetworkUtils.isNetworkAvailable(application)) {
            loading.postValue(true)
            // The phone is sent with its country prefix, and a missing topic becomes an empty type
            // and id 0.
            val callback = RequestCallback(
                fullPhoneNumber(),
                topic?.type ?: "",
                topic?.id ?: 0
            )
            val config = CountryConfigManager.getCountryConfig()
            val callbackRequest = config?.let { c ->
                c.countrySelected?.let { cs ->
                    helpCenterService.requestCallback(
                        cs.lowercase(Locale.getDefault()),
                        CarrefourApplication.getInstance().localization.currentLanguage,
                        callback
                    )
                }
            }
            // The result goes to onCallbackRequested, whose success and failure handlers are the
            // only places that clear loading.
            execute(true, callbackRequest) { result ->
                this.onCallbackRequested(result as DataWrapper<Any>)
            }
        } else {
            // Being offline is reported the same way as a failed request, as a null meta, and
            // loading is not raised.
            callbackMeta.postValue(null)
        }

    }

    fun submitMessage(type: String) {
        if (NetworkUtils.isNetworkAvailable(application)) {
            loading.postValue(true)
            // The message has line breaks turned into spaces and is then trimmed, so "a\nb \n"
            // becomes "a b"; type is sent as the caller passed it.
            val sendMessage = SendMessageRequest(
                name ?: return,
                fullPhoneNumber(),
                email,
                topic?.type ?: "",
                topic?.id ?: 0,
                message.replace("\n", " ").trim(),
                type
            )
            val config = CountryConfigManager.getCountryConfig()
            val sendMessageRequest = config?.let { c ->
                c.countrySelected?.let { cs ->
                    helpCenterService.sendMessage(
                        cs.lowercase(Locale.getDefault()),
                        CarrefourApplication.getInstance().localization.currentLanguage,
                        sendMessage
                    )
                }
            }
            execute(true, sendMessageRequest) { result ->
                this.onMessageSent(result as DataWrapper<Any>)
            }
        } else {
            callbackMeta.postValue(null)
        }
    }

    /**
     * Exposed as an ObservableField for data binding rather than as LiveData; it starts empty and
     * only setTopic changes it.
     */
    private val topicTitle = ObservableField<String>("")
    fun getTopicTitle() = topicTitle

    private var message = ""

    fun getMessage() = message

    fun setMessage(message: String) {
        this.message = message
    }

    private val unusedFlag = MutableLiveData(false)

    /**
     * Hands the requesting, success and failure handlers, in that order, to the base class's
     * switchState.
     */
    private fun onCallbackRequested(result: DataWrapper<Any>) {
        switchState(
            result,
            { this.onCallbackRequesting(it) },
            { this.onCallbackSucceeded(it) },
            { this.onCallbackFailed(it) }
        )
    }

    /**
     * Only logs; loading stays raised until the success or failure handler runs.
     */
    private fun onCallbackRequesting(result: DataWrapper<Any>) {
        Logger2.log("Requesting callback")
    }

    /**
     * The body is read as a BaseResponse and its meta goes to callbackMeta, the same LiveData that
     * message results use.
     */
    private fun onCallbackSucceeded(result: DataWrapper<Any>) {
        callbackMeta.postValue((result.data as BaseResponse<*>).meta)
        loading.postValue(false)
        Logger2.log("Request callback success")
    }

    private fun onCallbackFailed(result: DataWrapper<Any>) {
        callbackMeta.postValue(null)
        loading.postValue(false)
        Logger2.log("Request callback failed")
    }

    private fun onMessageSent(result: DataWrapper<Any>) {
        switchState(
            result,
            { this.onMessageSending(it) },
            { this.onMessageSucceeded(it) },
            { this.onMessageFailed(it) }
        )
    }

    private fun onMessageSending(result: DataWrapper<Any>) {
        Logger2.log("Requesting callback")
    }

    /**
     * Same outcome as onCallbackSucceeded: loading is cleared and the response meta is published.
     */
    private fun onMessageSucceeded(result: DataWrapper<Any>) {
        loading.postValue(false)
        callbackMeta.postValue((result.data as BaseResponse<*>).meta)
        Logger2.log("Request callback success")
    }

    private fun onMessageFailed(result: DataWrapper<Any>) {
        callbackMeta.postValue(null)
        loading.postValue(false)
        Logger2.log("Request callback failed")
    }

    /**
     * This flag means the email was empty, not that it failed the pattern check; that failure
     * shows through getEmailValid.
     */
    fun getEmailError(): LiveData<Boolean> {
        return emailEmpty
    }

    fun getIssueError(): LiveData<Boolean> {
        return issueEmpty
    }

    fun getNameError(): LiveData<Boolean> {
        return nameEmpty
    }


    fun getPhoneError(): LiveData<Boolean> {
        return phoneEmpty
    }


    fun getNameValid(): LiveData<Boolean> {
        return nameValid
    }

    /**
     * Uses setValue, so it must run on the main thread, unlike the email, issue and phone
     * validators, which post. An empty name sets only nameEmpty and leaves nameValid at its last
     * value.
     */
    fun validateName(contactUsNameInvalid: Boolean, name: String) {
        if (name.isEmpty()) {
            nameEmpty.value = true
        } else {
            nameEmpty.value = false
            nameValid.value = !contactUsNameInvalid
        }
    }

    fun getEmailValid(): LiveData<Boolean> {
        return emailValid
    }

    /**
     * Validity comes from the caller's regexInvalid; an empty email leaves emailValid unchanged.
     */
    fun validateEmail(regexInvalid: Boolean, email: String) {
        if (email.isEmpty()) {
            emailEmpty.postValue(true)
        } else {
            emailEmpty.postValue(false)
            emailValid.postValue(!regexInvalid)
        }
    }

    /**
     * True only when callType is true and the phone is valid; callType true with phoneInvalid
     * false gives true.
     */
    fun isEmailSubmittable(
        callType: Boolean,
        phoneInvalid: Boolean
    ): Boolean {
        return callType && !phoneInvalid
    }

    /**
     * Like the name, email and phone validators this one also posts false, clearing the flag once
     * text is entered.
     */
    fun validateIssue(message: String) {
        issueEmpty.postValue(message.isEmpty())
    }

    /**
     * An empty number leaves phoneInvalid at its earlier value; otherwise validity comes from
     * PhoneNumberUtils, using the app component and the given Labeled.
     */
    fun validatePhoneNumber(phoneNumber: String, phoneNumberRepository: Labeled) {
        if(phoneNumber.isEmpty()){
            phoneEmpty.postValue(true)
        }else{
            phoneEmpty.postValue(false)
            phoneInvalid.postValue(!PhoneNumberUtils.isValidPhoneNumber(phoneNumber, AppComponentHolder.get(),phoneNumberRepository))
        }
    }
}
