/*
 * Shows and edits the signed-in user's profile: it loads the profile through ProfileViewModel,
 * fills the form, tracks a completion percentage, validates the input and sends the update. Saving
 * runs as a chain of callbacks guarded by the processing flag: a changed phone number is first
 * checked for an existing account, then the form is validated, an unverified number goes through
 * an OTP dialog or the verification sheet, and only then does sendProfileUpdate call
 * updateProfile. LiveData observers and one Rx subscription bring each step's result back here,
 * where the views are updated and processing is cleared when the attempt ends. Feature toggles
 * switch between international and local phone handling, optional date and nationality checks, and
 * the extra dialogs. initViews must run first, because it injects the dependencies that every
 * other method reads.
 */
package com.jalladex.carrefouruae.feature.more.profile.view.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import login.injection.BaseBindingActivity
import app.contentcards.AnalyticsTracker
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.persistence.data.nationality.Nationality
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.data.models.profile.MyProfileDataDetails
import com.teldatec.identity.data.models.profile.NewProfile
import com.teldatec.identity.data.models.profile.ProfileData
import com.teldatec.identity.data.models.profile.UserProfileUpdateResponse
import com.teldatec.identity.domain.login.models.user.FindUsers
import app.country.CountryConfigManager
import app.country2.GuestCountry
import app.deeplink.CountryCodeListDialog
import app.deeplink.UnmannedStoreHelper
import databinding.ActivityMyProfileBinding
import app.ui.dialogs.AskOtpOptionDialog
import app.ui.dialogs.MobileNumberConflictDialog
import app.ui.binding.bindTextInput
import com.cysanex.base.viewmodel.UiResult
import di.mainAppComponent
import app.ui.binding.show
import app.pricing.PriceFormatter
import countries.CountriesViewModel
import io.reactivex.rxjava3.core.Observer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import app.impression.getContextString
import app.logging.CrashLogger
import country.picker.CountryListBottomSheet
import profile.viewmodel.ProfileViewModel
import app.analytics.tracker.AnalyticsTracker as AnalyticsTracker4
import app.dialogs.PhoneVerificationDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Implements three callback interfaces: nationality picks from CountryListBottomSheet, clicks on
 * the nationality field, and dismissal of the phone verification sheet.
 */
class MyProfileActivity :
    BaseBindingActivity<ActivityMyProfileBinding, ProfileViewModel>(),
    CountryListBottomSheet.NationalitySelectionListener, View.OnClickListener, PhoneVerificationDialogFragment.DismissListener {
    @Inject
    lateinit var userProfileViewModel: ProfileViewModel

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var otpViewModel: OtpViewModel

    @Inject
    lateinit var phoneNumberRepo: Labeled

    @Inject
    lateinit var brazeRepo: AnalyticsTracker

    @Inject
    lateinit var guestRegistrationViewModel: CountriesViewModel

    /**
     * Holds the date of birth. It is created in prepareView and set from the stored birthday or
     * from the picker. validateProfileForm reads it for the future-date check.
     */
    private lateinit var myCalendar: Calendar
    /**
     * Holds the phoneNumberSubject subscription until onDestroy disposes it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on first use by createDatePickerDialog and reused after that.
     */
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Whether the number in the field counts as verified. It is seeded from shared preferences,
     * recomputed by the phone text watcher and set true after a successful OTP. triggerSubmit uses
     * it to choose between sending the update at once and asking for verification first.
     */
    private var phoneVerified = false
    private var customerExist = false
    /**
     * The open verification sheet, or null. It is cleared on dismissal and after a successful OTP.
     */
    private var verificationBottomSheet: PhoneVerificationDialogFragment? = null
    /**
     * The open conflict dialog, kept so that a new one can dismiss it first.
     */
    private var confirmDialog: MobileNumberConflictDialog? = null
    private var profileData: ProfileData? = null
    private var profileDetails: MyProfileDataDetails? = null
    /**
     * Last update response; its points flag chooses between the points dialog and the success
     * snackbar.
     */
    private var updateResponse: UserProfileUpdateResponse? = null
    /**
     * Baseline number that the phone watcher compares typed text against. It is set when the
     * profile loads and again after each successful update.
     */
    private var lastEnteredPhone = ""
    /**
     * Contact type sent when the profile has no stored number whose type could be copied.
     */
    private val phoneType = "mobile"
    private val countryListTag = "TAG_GUESTCOUNTRY_LIST"
    /**
     * Kept so that observeCountries can pass the country list to the dialog once fetchCountries
     * delivers it.
     */
    private var countryListFragment: CountryCodeListDialog? = null
    private val countries = ArrayList<GuestCountry>()
    /**
     * Country picked in the dialing-code dialog. Once set, isPhoneNumberInvalid validates against
     * its code instead of deriving a region from the number.
     */
    private var selectedCountry: GuestCountry? = null
    /**
     * The open OTP option dialog, replaced each time showOtpVerificationDialog runs.
     */
    private var verificationDialog: AskOtpOptionDialog? = null
    /**
     * processing guards the save flow. It is set on tap or confirm, and cleared when the attempt
     * ends.
     */
    private var processing = false
    /**
     * Stored number of the loaded profile. It is refreshed before every comparison with the number
     * in the form.
     */
    private var originalPhone: String? = ""

    /**
     * Enables the up arrow, which onSupportNavigateUp handles, and sets the localized title.
     */
    protected fun setupToolbar(toolbar: Toolbar) {
        this.setSupportActionBar(toolbar)
        if (this.supportActionBar != null) {
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            this.supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        title =
            getContextString(
                this,
                R.string.activity_title_profile,
            )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_profile
    }

    /**
     * Shows the country name but keeps the code in the view's tag. sendProfileUpdate sends the
     * tag, and refreshProgress counts the field only when the tag is non-empty.
     */
    override fun onNationalitySelected(selectedCountry: Nationality) {
        binding.nationalityField.textView.setText(selectedCountry.Country_name)
        binding.nationalityField.textView.tag = selectedCountry.code
    }

    /**
     * Runs when the verification sheet closes. After a successful OTP, observeOtpEvents sets
     * phoneVerified before dismissing, so only a sheet closed without verification ends the save
     * attempt and shows the error snackbar.
     */
    override fun onDismissed() {
        verificationBottomSheet = null
        if (!phoneVerified) {
            processing = false
            AlertDialogUtils.showSnackbar(
                this,
                getContextString(this, R.string.error_profile_update),
                "ERROR",
                findViewById<CoordinatorLayout>(R.id.coordinatelayout_snackbar),
                R.drawable.ic_error_snackbar,
            )
        }
    }

    /**
     * Checks every field and shows all failing messages at once instead of stopping at the first,
     * and returns true only if no check failed. First and last name are tested untrimmed, so a
     * name made only of spaces passes here.
     */
    private fun validateProfileForm(): Boolean {
        val firstName = binding.firstNameEditText.text
        val lastName = binding.lastNameEditText.text
        val email = binding.emailEditText.text.trim { it <= ' ' }
        val mobile = binding.mobileEditText.text.trim { it <= ' ' }
        var isDataValid = true

        with(binding) {
            // Every error label is hidden first so that messages from an earlier attempt don't
            // stay on screen.
            firstNameError.visibility = View.GONE
            lastNameError.visibility = View.GONE
            mobileError.visibility = View.GONE
            emailError.visibility = View.GONE
            dateOfBirthError.visibility = View.GONE
            nationalityError.visibility = View.GONE
            titleError.visibility = View.GONE

            if (TextUtils.isEmpty(firstName)) {
                firstNameError.visibility = View.VISIBLE
                firstNameError.text =
                    getContextString(this@MyProfileActivity, R.string.first_name_required)
                isDataValid = false
            }

            if (TextUtils.isEmpty(lastName)) {
                lastNameError.visibility = View.VISIBLE
                lastNameError.text =
                    getContextString(this@MyProfileActivity, R.string.last_name_required)
                isDataValid = false
            }

            if (TextUtils.isEmpty(mobile)) {
                mobileError.visibility = View.VISIBLE
                mobileError.text =
                    getContextString(this@MyProfileActivity, R.string.phone_number_required)
                isDataValid = false
            }

            if (!titleMr.isChecked && !titleMs.isChecked && !titleMrs.isChecked) {
                titleError.visibility = View.VISIBLE
                titleError.text =
                    getContextString(this@MyProfileActivity, R.string.title_required)
                isDataValid = false
            }
        }

        // This runs even when mobile is empty; if it also fails, its message replaces the required
        // message set above.
        val isPhoneNumberInvalid = isPhoneNumberInvalid(StringUtils.getNonNullString(mobile))
        if (isPhoneNumberInvalid == true) {
            binding.mobileError.visibility = View.VISIBLE
            binding.mobileError.text =
                getContextString(
                    this@MyProfileActivity,
                    R.string.register_invalid_phone_number_message,
                )
            isDataValid = false
        }

        if (TextUtils.isEmpty(email)) {
            binding.emailError.visibility = View.VISIBLE
            binding.emailError.text =
                getContextString(
                    this@MyProfileActivity,
                    R.string.email_required,
                )

            isDataValid = false
        }

        // An empty email also fails this pattern, so the invalid-email message replaces the
        // required message set just above.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailError.visibility = View.VISIBLE
            binding.emailError.text =
                getContextString(
                    this@MyProfileActivity,
                    R.string.register_invalid_email_message,
                )

            isDataValid = false
        }

        // disable date of birth and nationality validation for shareSupported countries

        if (!FeatureToggleHelperImp.isShareSupported()) {
            val dateOfBirth = binding.dateOfBirthField.text
            if (StringUtils.isEmpty(dateOfBirth)) {
                binding.dateOfBirthError.visibility = View.VISIBLE
                binding.dateOfBirthError.text = getContextString(this@MyProfileActivity, R.string.date_of_birth_required)
                isDataValid = false
            }
            val nationality = binding.nationalityField.text
            if (StringUtils.isEmpty(nationality)) {
                binding.nationalityError.visibility = View.VISIBLE
                binding.nationalityError.text = getContextString(this@MyProfileActivity, R.string.nationality_required)
                isDataValid = false
            }
        }

        // This check runs whatever the share toggle says. myCalendar holds the stored or picked
        // date, and any date later than now fails, for example a picked day one year ahead.
        val dob: Date = myCalendar.time
        val currentDate = Date()

        if (currentDate.compareTo(dob) < 0) {
            binding.dateOfBirthError.visibility = View.VISIBLE
            binding.dateOfBirthError.text = getContextString(this@MyProfileActivity, R.string.invalid_date_of_birth)
            isDataValid = false
        }

        return isDataValid
    }

    /**
     * Used when the update earns no points, or when the response is null.
     */
    private fun showUpdateSuccessToast() {
        AlertDialogUtils.showSnackbar(
            this@MyProfileActivity,
            getContextString(this@MyProfileActivity, R.string.update_profile_successfully),
            "TYPE_SUCCESS",
            binding.snackbarContainer,
            com.cysanex.base.R.drawable.ic_check,
        )
    }

    fun logScreenOpenEvent() {
        // The parts are joined with no separator, so the tracked screen name is
        // "/my_accountprofile".
        val screenName = StringBuilder()
            .append("/my_account")
            .append("profile")
            .toString()
        AnalyticsTracker4.trackScreen(this, screenName)
    }

    /**
     * This runs once from initViews. The retry buttons on both error screens only refetch the
     * profile.
     */
    private fun prepareView() {
        val safeBinding = binding
        safeBinding.errorLayout.visibility = View.GONE

        // The phone field is capped at 15 characters and opens the phone keypad.
        safeBinding.mobileEditText.getEditText().filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(15),
        )
        safeBinding.mobileEditText.getEditText().inputType = InputType.TYPE_CLASS_PHONE
        // The email is shown but can't be edited here; it is filled from the profile's username
        // and sent back as shown.
        safeBinding.emailEditText.setEditTextFocusable(false)
        safeBinding.nationalityField.textView.setOnClickListener(this)
        // The form stays hidden until the profile arrives and the success branch of the profile
        // observer shows it.
        safeBinding.profileContent.visibility = View.GONE

        safeBinding.countryFlagImage.setImageResource(
            CountryConfigManager.getFlagResource(
                CountryConfigManager.getSelectedCountry()?.storeId,
            ),
        )
        // Any leading '+' is removed before one is added, so both "44" and "+44" are shown as
        // "+44".
        safeBinding.countryCodeText.text = "+" + CountryConfigManager.getPhoneCountryCode().removePrefix("+")
        safeBinding.firstNameEditText.setFilters(
            arrayOf(
                PriceFormatter.createInputFilter(),
            ),
        )
        safeBinding.lastNameEditText.setFilters(
            arrayOf(
                PriceFormatter.createInputFilter(),
            ),
        )

        if (FeatureToggleHelperImp.isShareSupported()) {
            safeBinding.profileProgress.visibility = View.VISIBLE
        }

        // myCalendar must exist before the observers and the date picker use it; it starts at the
        // current time.
        myCalendar = Calendar.getInstance()
        showLoader()
        // Seeds phoneVerified so that updateProgressBar below can style the verify label before
        // the profile loads.
        phoneVerified = sharedPreferences.isPhoneVerified()
        observeViewModels()
        userProfileViewModel.fetchProfile()
        setupViewListeners()
        observeOtpEvents()
        setupPhoneTextWaher()
        updateProgressBar()
        updateMissTitleVisibility()
        observeCountries()

        // With international numbers, the flag and the code open the country picker. Otherwise the
        // code block is hidden and the dialing code stays fixed.
        if (isInternationalNumberEnabled()) {
            binding.countryCodeLayout.visibility = View.VISIBLE
            binding.countryCodeLayout.setOnClickListener { showCountryPicker() }
            binding.countryFlagImage.setOnClickListener { showCountryPicker() }
        } else {
            binding.countryCodeLayout.visibility = View.GONE
        }
    }

    /**
     * Any text edit or title change recomputes the completion percentage.
     */
    private fun setupViewListeners() {
        with(binding) {
            readTextChanged(firstNameEditText.textView)
            readTextChanged(lastNameEditText.textView)
            readTextChanged(emailEditText.textView)
            readTextChanged(mobileEditText.textView)
            readTextChanged(nationalityField.textView)
            readTextChanged(dateOfBirthField.textView)
            titleMr.setOnCheckedChangeListener { _, _ -> refreshProgress() }
            titleMrs.setOnCheckedChangeListener { _, _ -> refreshProgress() }
            titleMs.setOnCheckedChangeListener { _, _ -> refreshProgress() }
        }
    }

    private fun readTextChanged(editText: EditText) {
        editText.bindTextInput(lifecycleScope) { refreshProgress() }
    }

    /**
     * Registered only on the nationality field in prepareView, so every click opens the
     * nationality sheet, whose choice comes back through onNationalitySelected.
     */
    override fun onClick(view: View) {
        CountryListBottomSheet.newInstance()
            .show(supportFragmentManager, "TAG_COUNTRY_LIST")
    }

    /**
     * Disposes the phoneNumberSubject subscription so that no view update runs after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Injection must come first, because prepareView and the observers read the injected fields.
     * updateProfileData only attaches the update observers, which are needed from the first save
     * onward.
     */
    override fun initViews() {
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setupToolbar(binding.toolbar)
        prepareView()
        updateProfileData()
        logScreenOpenEvent()
    }

    /**
     * Builds a NewProfile from the form and sends it, and the result arrives in the
     * profileUpdateResult observer. It returns without sending anything unless the profile details
     * and their contact list have loaded.
     */
    private fun sendProfileUpdate(verificationCode: String?) {
        profileDetails ?: return
        profileData?.profileDataDetails?.userContactNumberList ?: return
        val firstName = binding.firstNameEditText.text.trim { it <= ' ' }
        val lastName = binding.lastNameEditText.text.trim { it <= ' ' }
        // The nationality code comes from the tag, not from the displayed name; a null tag sends
        // an empty string.
        val nationality = binding.nationalityField.textView.tag?.toString() ?: ""
        val birthday = binding.dateOfBirthField.text
        // PhoneNumberUtils joins the visible dialing code and the local number, using
        // phoneNumberRepo.
        val mobile = PhoneNumberUtils.formatPhoneNumber(
            binding.countryCodeText.text.toString(),
            binding.mobileEditText.text,
            phoneNumberRepo,
        )
        // Keeps the type of the first stored number; an empty list falls back to phoneType.
        val mobileType = if ((profileData?.profileDataDetails?.userContactNumberList?.size ?: 0) > 0) {
            profileData?.profileDataDetails?.userContactNumberList?.get(0)?.type
        } else phoneType
        val username = profileDetails?.username
        val email = binding.emailEditText.text
        val title = getSelectedTitle()

        val profile = NewProfile(
            firstName,
            lastName,
            nationality,
            birthday,
            mobile,
            mobileType,
            username,
            email,
            title,
        )
        // verificationCode is the id from a successful OTP. The direct save path passes null, so
        // uuid stays unset.
        if (!StringUtils.isEmpty(verificationCode)) {
            profile.uuid = StringUtils.getNonNullString(verificationCode)
        }
        // The update-state observer and the phone-conflict subscription are attached once in
        // initViews, before any request is made.
        userProfileViewModel.updateProfile(profile)
    }

    /**
     * Offers the OTP choice for the typed number. onSkip and onConfirm open the verification sheet
     * with false or true, and closing the dialog ends the save attempt by clearing processing.
     */
    private fun showOtpVerificationDialog() {
        // Any dialog still showing is dismissed before a new one replaces it, so only one is open
        // at a time.
        if (verificationDialog != null && verificationDialog!!.isShowing) {
            verificationDialog?.dismiss()
        }
        verificationDialog = null
        // The number is built three ways: the code and field text joined as typed when
        // international numbers are on, the configured country code when a country config exists,
        // and the visible code otherwise.
        val phone: String? = if (isInternationalNumberEnabled()) {
            binding.countryCodeText.text.toString() + binding.mobileEditText.text
        } else if (CountryConfigManager.getCountryConfig() != null) {
            PhoneNumberUtils.formatPhoneNumber(
                CountryConfigManager.getCountryConfig()?.phoneCountryCode ?: "",
                binding.mobileEditText.text,
                phoneNumberRepo,
            )
        } else {
            PhoneNumberUtils.formatPhoneNumber(binding.countryCodeText.text.toString(), binding.mobileEditText.text, phoneNumberRepo)
        }
        verificationDialog = AskOtpOptionDialog(this, true, StringUtils.getNonNullString(phone))
        verificationDialog!!.setCallback(
            object : AskOtpOptionDialog.OptionListener {
                override fun onSkip() {
                    verificationDialog?.dismiss()
                    showVerificationBottomSheet(false)
                }

                override fun onConfirm() {
                    verificationDialog?.dismiss()
                    showVerificationBottomSheet(true)
                }

                override fun onClose() {
                    processing = false
                }
            },
        )
        verificationDialog?.show()
    }

    /**
     * Counts how many of six fields are filled (first name, last name, title, date of birth,
     * nationality and mobile) and turns the count into a percentage rounded up. For example, with
     * totalFieldsForProgress at 6 and 4 fields filled, 4 / 6 * 100 is 66.67 and the bar shows 67.
     * A total of 0 gives 0 instead of dividing by zero.
     */
    private fun refreshProgress() {
        val firstName = binding.firstNameEditText.text
        val lastName = binding.lastNameEditText.text
        val mobile = binding.mobileEditText.text.trim { it <= ' ' }
        // Nationality counts only when its tag holds a code, not merely when text is shown; the
        // select-country prompt with an empty tag does not count.
        val nationality = if (binding.nationalityField.textView.tag != null) {
            binding.nationalityField.textView.tag.toString()
        } else {
            ""
        }
        val dob = binding.dateOfBirthField.text
        var progress = 0
        if (!StringUtils.isEmpty(firstName)) progress++
        if (!StringUtils.isEmpty(lastName)) progress++
        if (binding.titleMr.isChecked || binding.titleMrs.isChecked || binding.titleMs.isChecked) {
            progress++
        }
        if (!StringUtils.isEmpty(dob)) progress++
        if (!StringUtils.isEmpty(nationality)) progress++
        if (!StringUtils.isEmpty(mobile)) progress++
        val totalFields = MyProfileDataDetails.totalFieldsForProgress
        val percentage =
            if (totalFields > 0) Math.ceil((progress.toFloat() / totalFields * 100).toDouble())
                .toInt() else 0
        binding.profileProgress.setPercentage(percentage)
        binding.profileProgress.setProgressBarTitle(
            getContextString(
                this,
                R.string.complete_your_profile_msg,
            ),
        )
        // Also refreshes the verify label, the save button text and the phone divider colour.
        updateProgressBar()
    }

    /**
     * The dialog is built once and opens on whatever date myCalendar holds at that first call.
     * Later calls reuse it and ignore the listener passed in, but each call resets both bounds.
     */
    private fun createDatePickerDialog(listener: DatePickerDialog.OnDateSetListener): DatePickerDialog {
        if (!::datePickerDialog.isInitialized) {
            datePickerDialog = DatePickerDialog(
                this,
                listener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH),
            )
        }
        // Month 0 is January, so the earliest selectable day is 1 January 1920. This overwrites
        // myCalendar; a later pick sets year, month and day again through setDateFromPicker.
        myCalendar.set(1920, 0, 1)
        datePickerDialog.datePicker.minDate = myCalendar.timeInMillis
        // The latest selectable date comes from AndroidUtils.getMinimumAge(), which maxDate reads
        // as epoch milliseconds.
        datePickerDialog.datePicker.maxDate = AndroidUtils.getMinimumAge().toLong()
        return datePickerDialog
    }

    /**
     * Returns the checked button's tag. The first checked one in Mr, Mrs, Ms order wins, and with
     * none checked, null is passed to getNonNullString.
     */
    private fun getSelectedTitle(): String {
        return StringUtils.getNonNullString(
            when {
                binding.titleMr.isChecked -> binding.titleMr.tag.toString()
                binding.titleMrs.isChecked -> binding.titleMrs.tag.toString()
                binding.titleMs.isChecked -> binding.titleMs.tag.toString()
                else -> null
            },
        )
    }

    /**
     * The Ms option appears only when the miss_title feature is on.
     */
    private fun updateMissTitleVisibility() {
        if (FeatureToggleHelperImp.isFeatureSupported("miss_title")) {
            binding.titleMs.visibility = View.VISIBLE
        } else {
            binding.titleMs.visibility = View.GONE
        }
    }

    /**
     * Attaches the lookup and profile observers. With existing-number registration on, leaving the
     * phone field also starts the existing-user lookup for a changed number.
     */
    private fun observeViewModels() {
        if (isExistingNumberRegistrationEnabled()) {
            binding.mobileEditText.textView.setOnFocusChangeListener { _, hasFocus ->

                originalPhone = userProfileViewModel.extractPhoneNumber(profileData)
                val newPhone = userProfileViewModel.combinePhoneNumber(binding.countryCodeText.text.toString(), binding.mobileEditText.text)
                if (!hasFocus) {

                    val phoneNumber =
                        StringUtils.getNonNullString(binding.mobileEditText.textView.text.toString())

                    // An invalid number shows the error and skips the lookup; an unchanged number
                    // also skips it.
                    val isPhoneNumberInvalid = isPhoneNumberInvalid(phoneNumber)
                    if (isPhoneNumberInvalid == true) {
                        binding.mobileError.visibility = View.VISIBLE
                        binding.mobileError.text =
                            getContextString(
                                this@MyProfileActivity,
                                R.string.register_invalid_phone_number_message,
                            )
                    } else if (newPhone != originalPhone) {
                        userProfileViewModel.checkUserExists(
                            newPhone,
                        )
                    }
                }
            }
        }

        // Handles the existing-user lookup, which is started both by focus loss and by the save
        // button. The processing flag tells the two apart: during a save, a free number continues
        // to triggerSubmit; otherwise it only shows the verify label.
        userProfileViewModel.findUsersResult.observe(this) { state ->

            when (state) {
                is UiResult.MessageLoading -> showLoader()

                is UiResult.MessageSuccess -> {
                    hideLoader()
                    val findUsers = state.data
                    if (findUsers is FindUsers) {
                        binding.phoneConflictError.visibility = View.GONE
                        customerExist = findUsers.customerExist

                        // A taken number ends the save attempt. With the toggle on and the number
                        // marked available, the conflict dialog can still continue the save;
                        // otherwise the field is marked red with a conflict message.
                        if (findUsers.customerExist) {
                            processing = false

                            if (isExistingNumberRegistrationEnabled() && findUsers.isPhoneAvailable) {
                                showPhoneConfirmDialog()
                            } else {
                                binding.mobileDivider
                                    .setBackgroundColor(
                                        ContextCompat.getColor(this@MyProfileActivity, R.color.redTextColor),
                                    )
                                binding.phoneConflictError.setText(R.string.error_phone_number_conflict)
                                binding.phoneConflictError.visibility = View.VISIBLE
                            }
                        } else {
                            if (processing) {
                                triggerSubmit()
                            } else {
                                processing = false
                                binding.mobileDivider
                                    .setBackgroundColor(
                                        ContextCompat.getColor(
                                            this@MyProfileActivity,
                                            com.cysanex.base.R.color.colorPrimary,
                                        ),
                                    )
                                binding.tvVerifyPhoneNumber.show()
                            }
                        }
                    }
                }

                else -> {
                    // Loading and success are handled above, so any other state, such as an error,
                    // ends the save attempt and clears the conflict message.
                    binding.phoneConflictError.visibility = View.GONE
                    hideLoader()
                    processing = false
                }
            }
        }

        // Handles profile loading: on success it fills the form and wires the date and save
        // controls; on failure it shows a dialog, a full-screen error or the login screen.
        userProfileViewModel.getProfileState().observe(this) { state ->

            when (state) {
                is UiResult.MessageLoading -> showLoader()

                is UiResult.MessageSuccess -> {
                    hideLoader()
                    binding.profileContent.visibility =
                        View.VISIBLE
                    // The cast expects success to carry a ProfileData; any other type would throw
                    // ClassCastException here.
                    profileData = (state as UiResult.MessageSuccess<*>).data as ProfileData
                    val data = profileData
                    if (data != null) {
                        // The date field opens the picker only after a profile has loaded.
                        val dateSetListener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
                            setDateFromPicker(picker, year, month, day)
                        }
                        binding.dateOfBirthField.textView.setOnClickListener {
                            createDatePickerDialog(dateSetListener).show()
                        }

                        profileDetails = data.profileDataDetails
                        val details = profileDetails
                        if (details != null) {
                            binding.firstNameEditText.getEditText().setText(details.firstName)
                            binding.lastNameEditText.getEditText().setText(details.lastName)
                            phoneVerified = sharedPreferences.isPhoneVerified()

                            if (details.userContactNumberList != null) {
                                if (details.userContactNumberList.isNotEmpty()) {
                                    // Only the first stored number is shown, normalized by
                                    // PhoneNumberUtils.
                                    binding.mobileEditText.getEditText().setText(
                                        PhoneNumberUtils.normalizePhoneNumber(
                                            details.userContactNumberList[0].number,
                                        ),
                                    )
                                    refreshFlagImage()
                                    // The loaded number becomes the baseline that the phone
                                    // watcher compares edits against.
                                    lastEnteredPhone = binding.mobileEditText.text
                                    val phoneNumber =
                                        StringUtils.getNonNullString(binding.mobileEditText.text.trim { it <= ' ' })
                                    val isPhoneNumberInvalid = isPhoneNumberInvalid(phoneNumber)
                                    if (isPhoneNumberInvalid == true) {
                                        // An invalid stored number is replaced by a single space,
                                        // so the field looks empty and trimmed reads of it give an
                                        // empty string.
                                        binding.mobileEditText.getEditText().setText(" ")
                                        binding.tvVerifyPhoneNumber.visibility = View.GONE
                                    } else {
                                        binding.tvVerifyPhoneNumber.visibility = View.VISIBLE
                                    }

                                    if (isInternationalNumberEnabled()) {
                                        // With international numbers, the dialing code comes from
                                        // the stored number and is stripped from the field. For
                                        // example, if "+441234567890" gives the code 44, the code
                                        // shows "+44" and the field shows "1234567890".
                                        binding.countryCodeText.text =
                                            "+" + PhoneNumberUtils.getCountryCode(
                                                profileDetails!!.userContactNumberList[0].number,
                                            )

                                        if (profileDetails!!.userContactNumberList[0].number.contains(
                                                binding.countryCodeText.text.toString(),
                                            )
                                        ) {
                                            binding.mobileEditText.getEditText().setText(
                                                profileDetails!!.userContactNumberList[0].number.replace(
                                                    binding.countryCodeText.text.toString(),
                                                    "",
                                                ),
                                            )
                                            lastEnteredPhone = binding.mobileEditText.text
                                            phoneVerified = sharedPreferences.isPhoneVerified()
                                        }
                                    }
                                }
                            }
                            // The email field shows the account username.
                            binding.emailEditText.getEditText()
                                .setText(
                                    details.username,
                                )
                            val nationality: CharSequence? = details.nationality
                            if (!nationality.isNullOrEmpty()) {
                                // A code with no known name is shown as it is, and the tag gets
                                // the current country code instead.
                                val nationalityName = CountryConfigManager.getNationalityNameByCode(details.nationality, this@MyProfileActivity)
                                if (StringUtils.isEmpty(nationalityName)) {
                                    binding.nationalityField.textView.setText(details.nationality)
                                    binding.nationalityField.textView.tag = StringUtils.getNonNullString(CountryConfigManager.getCountryCode(this@MyProfileActivity))
                                } else {
                                    binding.nationalityField.textView.setText(nationalityName)
                                    binding.nationalityField.textView.tag = details.nationality
                                }
                            }
                            val birthday = details.birthday
                            if (birthday != null) {
                                // A stored value such as "1990-05-14T00:00:00.000Z" is shown as
                                // "1990-05-14". The Z is a quoted literal, so the time is read in
                                // the device's default time zone.
                                val inputFormat =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                                var date: Date
                                var outputDateString: String
                                try {
                                    date = inputFormat.parse(birthday)
                                    outputDateString = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
                                } catch (e: ParseException) {
                                    CrashLogger.logException(e)
                                    date = Date()
                                    outputDateString = ""
                                }
                                binding.dateOfBirthField.textView.setText(outputDateString)
                                myCalendar.time = date
                                // Builds the picker now so that it first opens on the stored
                                // birthday; the dialog keeps that starting date for later
                                // openings.
                                createDatePickerDialog(dateSetListener)
                            }
                            // Titles are matched to the title tag strings, ignoring case and
                            // surrounding spaces; an unknown title checks no button.
                            if (!StringUtils.isEmpty(details.title)) {
                                if (details.title.orEmpty().lowercase().trim { it <= ' ' }.equals(
                                        getString(R.string.title_tag_mr).lowercase().trim { it <= ' ' },
                                        ignoreCase = true,
                                    )
                                ) {
                                    binding.titleMr.isChecked = true
                                } else if (details.title.orEmpty().lowercase().trim { it <= ' ' }.equals(
                                        getString(R.string.title_tag_mrs).lowercase().trim { it <= ' ' },
                                        ignoreCase = true,
                                    )
                                ) {
                                    binding.titleMrs.isChecked = true
                                } else if (details.title.orEmpty().lowercase().trim { it <= ' ' }.equals(
                                        getString(R.string.title_tag_ms).lowercase().trim { it <= ' ' },
                                        ignoreCase = true,
                                    )
                                ) {
                                    binding.titleMs.isChecked = true
                                }
                            }
                        } else {
                            // Without details, nationality shows the select-country prompt with an
                            // empty tag, which refreshProgress does not count.
                            binding.nationalityField.textView.setText(R.string.select_country)
                            binding.nationalityField.textView.tag = ""
                        }
                        // Starts a save attempt unless one is already running. A changed number is
                        // looked up first, and the lookup observer continues the flow; an
                        // unchanged number goes straight to triggerSubmit. The listener is
                        // replaced each time the profile reloads.
                        binding.saveButton.setOnClickListener {
                            if (!processing) {
                                processing = true
                                originalPhone = userProfileViewModel.extractPhoneNumber(profileData)
                                if (userProfileViewModel.combinePhoneNumber(
                                        binding.countryCodeText.text.toString(),
                                        binding.mobileEditText.text,
                                    ) != originalPhone
                                ) {
                                    // The lookup joins the trimmed code and number directly, while
                                    // the comparison above uses combinePhoneNumber.
                                    userProfileViewModel.checkUserExists(
                                        binding.countryCodeText.text.toString().trim() +
                                            binding.mobileEditText.text.trim(),
                                    )
                                } else {
                                    triggerSubmit()
                                }
                            }
                        }
                    }
                    // Runs for every successful load, including one whose data is null.
                    refreshProgress()
                }

                is UiResult.MessageError -> {
                    hideLoader()
                    val errorEntity = (state as UiResult.MessageError<*>).errorEntity
                    if (errorEntity != null) {
                        try {
                            // -1, 400, 404 and 503 keep the form and show a dialog; 500 and any
                            // unlisted code replace the form with an error screen; 401 opens
                            // login. An exception while handling this is logged and not rethrown.
                            when (errorEntity.code) {
                                -1 -> showErrorDialog(
                                    getContextString(
                                        this@MyProfileActivity,
                                        R.string.connection_error_message,
                                    ),
                                )
                                404, 503, 400 -> showErrorDialog(
                                    errorEntity.message,
                                )
                                500 -> showConnectionError()
                                401 -> {
                                    Toast.makeText(
                                        this@MyProfileActivity,
                                        getContextString(
                                            this@MyProfileActivity,
                                            R.string.token_expired_message,
                                        ),
                                        Toast.LENGTH_LONG,
                                    ).show()
                                    // The login screen starts on top without finishing this
                                    // activity.
                                    startActivity(
                                        Intent(
                                            this@MyProfileActivity,
                                            LoginActivityV2.getActivityClass(),
                                        ),
                                    )
                                }
                                else -> showAddressError()
                            }
                        } catch (e: Exception) {
                            CrashLogger.logException(e)
                        }
                    } else {
                        // An error with no error entity shows the generic error screen.
                        showAddressError()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Opens the dialing-code dialog and requests the country list, which observeCountries passes
     * to the dialog when it arrives. A pick sets the code, clears the number and stores the
     * country that isPhoneNumberInvalid validates against.
     */
    private fun showCountryPicker() {
        countryListFragment = CountryCodeListDialog.create { country ->
            try {
                binding.countryCodeText.text = country.callingCode
                binding.mobileEditText.getEditText().setText("")
                selectedCountry = country
                val flagResource = UnmannedStoreHelper.getFlagResourceId(country.code, this)
                if (flagResource != null) {
                    binding.countryFlagImage.setImageResource(flagResource)
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        countryListFragment?.show(supportFragmentManager, countryListTag)
        guestRegistrationViewModel.fetchCountries()
    }

    /**
     * Only the date fields are set; the time of day already in myCalendar stays.
     */
    private fun setDateFromPicker(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = month
        myCalendar[Calendar.DAY_OF_MONTH] = day
        refreshDateOfBirth()
    }

    /**
     * With international numbers, the flag follows the region of the first stored number, so
     * callers must make sure that number exists. A region with no flag shows a placeholder, and a
     * null region leaves the flag unchanged. Otherwise it shows the selected store's flag, or the
     * placeholder when there is no store id.
     */
    private fun refreshFlagImage() {
        if (isInternationalNumberEnabled()) {
            val regionCode = PhoneNumberUtils.getRegionCode(profileDetails!!.userContactNumberList[0].number)
            if (regionCode != null) {
                if (UnmannedStoreHelper.getFlagResourceId(StringUtils.getNonNullString(regionCode), this) != null) {
                    val flagResource = UnmannedStoreHelper.getFlagResourceId(StringUtils.getNonNullString(regionCode), this)
                    if (flagResource != null) {
                        binding.countryFlagImage.setImageResource(flagResource)
                    }
                } else {
                    binding.countryFlagImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            com.cysanex.base.R.drawable.ic_placeholder,
                            null,
                        ),
                    )
                }
            }
        } else {
            if (CountryConfigManager.getSelectedCountry() != null && CountryConfigManager.getSelectedCountry()!!.storeId != null) {
                binding.countryFlagImage.setImageResource(CountryConfigManager.getFlagResource(CountryConfigManager.getSelectedCountry()!!.storeId))
                return
            }
            binding.countryFlagImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    com.cysanex.base.R.drawable.ic_placeholder,
                    null,
                ),
            )
        }
    }

    /**
     * Despite the name, this styles the phone verification state. With more than 2 characters in
     * the field, a verified number gets a green label, a locked field and the plain save text,
     * while an unverified one gets a hidden label, an editable field and the save-and-verify text.
     * The divider turns red for an invalid number.
     */
    private fun updateProgressBar() {
        if (binding.mobileEditText.getEditText().text.toString().trim { it <= ' ' }.isNotEmpty() &&
            binding.mobileEditText.getEditText().text.toString().length > 2
        ) {
            if (phoneVerified) {
                binding.tvVerifyPhoneNumber.visibility = View.VISIBLE
                binding.tvVerifyPhoneNumber.text =
                    getContextString(this, R.string.verified)
                binding.tvVerifyPhoneNumber.background = null
                binding.tvVerifyPhoneNumber.setTextColor(
                    ContextCompat.getColor(
                        this@MyProfileActivity,
                        com.jalladex.carrefouruae.landeria.R.color.colorGreen,
                    ),
                )
                // A verified number can't be edited.
                binding.mobileEditText.isClickable = false
                binding.mobileEditText.isEnabled = false
                binding.saveButton.text =
                    getContextString(this, R.string.save)
            } else {
                binding.tvVerifyPhoneNumber.visibility = View.GONE
                binding.tvVerifyPhoneNumber.text =
                    getContextString(this, R.string.verify)
                binding.tvVerifyPhoneNumber.background =
                    ContextCompat.getDrawable(this, R.drawable.verify_text_background)
                binding.tvVerifyPhoneNumber.setTextColor(ContextCompat.getColor(this, com.cysanex.base.R.color.white))
                binding.mobileEditText.isClickable = true
                binding.mobileEditText.isEnabled = true
                binding.saveButton.text =
                    getContextString(this, R.string.save_verify)
            }
        } else {
            // Two characters or fewer only hide the verify label and leave the field's state
            // untouched.
            binding.tvVerifyPhoneNumber.visibility = View.GONE
        }
        val phoneNumber = StringUtils.getNonNullString(binding.mobileEditText.text.trim())
        val isPhoneNumberInvalid = isPhoneNumberInvalid(phoneNumber)
        if (isPhoneNumberInvalid == true) {
            binding.mobileDivider
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this@MyProfileActivity,
                        R.color.redTextColor,
                    ),
                )
        } else {
            binding.mobileDivider
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this@MyProfileActivity,
                        com.cysanex.base.R.color.colorPrimary,
                    ),
                )
        }
    }

    /**
     * Shows the picked date as yyyy-MM-dd, the same pattern reported in sendBrazeProfileUpdate,
     * and clears any date error shown earlier.
     */
    private fun refreshDateOfBirth() {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        binding.dateOfBirthField.textView.setText(sdf.format(myCalendar.time))
        if (binding.dateOfBirthError.visibility == View.VISIBLE) {
            binding.dateOfBirthError.visibility = View.GONE
        }
    }

    fun hideLoader() {
        hideProgressBar(binding.loader.progressBarLayout)
    }

    fun showLoader() {
        showLoaderOverlay(binding.loader.mafLoaderview, binding.loader.progressBarLayout)
    }

    /**
     * Continues a save after the phone checks. A failed validation ends the attempt, an unverified
     * number goes to OTP verification first, and a verified one is sent at once with no
     * verification id.
     */
    private fun triggerSubmit() {
        if (validateProfileForm()) {
            if (!phoneVerified) {
                if (isWhatsappOtpEnabled()) {
                    showOtpVerificationDialog()
                } else {
                    showVerificationBottomSheet(
                        true,
                    )
                }
            } else {
                sendProfileUpdate(null)
            }
        } else {
            processing = false
        }
    }

    /**
     * Shows the no-connection screen for a 500 response. The views are looked up in the error
     * layout and must exist there.
     */
    private fun showConnectionError() {
        hideLoader()
        // The form is hidden and the retry button refetches the profile.
        binding.errorLayout.visibility = View.VISIBLE
        binding.profileContent.visibility = View.GONE

        val errorImageView: ImageView = findViewById<ImageView>(com.jalladex.carrefouruae.titaniumfeatures.R.id.error_image)!!
        errorImageView.visibility = View.VISIBLE
        errorImageView.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection)

        val errorMsgTextView: TextView = findViewById<TextView>(com.jalladex.carrefouruae.titaniumfeatures.R.id.error_msg_text)!!
        errorMsgTextView.visibility = View.VISIBLE
        errorMsgTextView.text = getContextString(this, R.string.no_connection_text)

        val errorMsgTwoTextView: TextView = findViewById<TextView>(com.jalladex.carrefouruae.titaniumfeatures.R.id.error_msg_two_text)!!
        errorMsgTwoTextView.visibility = View.VISIBLE
        errorMsgTwoTextView.text =
            getContextString(this, R.string.no_connection_message_text)

        val errorButton: Button = findViewById<Button>(R.id.error_button)!!
        errorButton.visibility = View.VISIBLE
        errorButton.text =
            getContextString(
                this,
                com.jalladex.carrefouruae.landeria.R.string.retry_text,
            )
        errorButton.setOnClickListener { retryProfileLoad() }
    }

    /**
     * Shows the generic error screen for unlisted codes or a missing error entity.
     */
    private fun showAddressError() {
        hideLoader()
        binding.errorLayout.visibility = View.VISIBLE
        binding.profileContent.visibility = View.GONE
        val errorImageView: ImageView = findViewById<ImageView>(com.jalladex.carrefouruae.titaniumfeatures.R.id.error_image)!!
        errorImageView.visibility = View.VISIBLE
        errorImageView.setImageResource(com.cysanex.base.R.drawable.system_error)
        val errorMsgTextView: TextView = findViewById<TextView>(com.jalladex.carrefouruae.titaniumfeatures.R.id.error_msg_text)!!
        errorMsgTextView.visibility = View.VISIBLE
        errorMsgTextView.text =
            getContextString(
                this,
                com.jalladex.carrefouruae.landeria.R.string.address_error_message_text,
            )
        val errorMsgTwoTextView: TextView = findViewById<TextView>(com.jalladex.carrefouruae.titaniumfeatures.R.id.error_msg_two_text)!!
        errorMsgTwoTextView.visibility = View.VISIBLE
        errorMsgTwoTextView.text =
            getContextString(this, com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text)
        val errorButton: Button = findViewById<Button>(R.id.error_button)!!
        errorButton.visibility = View.VISIBLE
        errorButton.text =
            getContextString(
                this,
                com.jalladex.carrefouruae.landeria.R.string.retry_text,
            )
        errorButton.setOnClickListener { retryProfileLoad() }
    }

    /**
     * Refetches the profile, whose result comes back through the profile state observer.
     */
    private fun retryProfileLoad() {
        binding.errorLayout.visibility = View.GONE
        showLoader()
        userProfileViewModel.fetchProfile()
    }

    /**
     * Opens the phone verification sheet for the number in the form, replacing any sheet already
     * shown, and registers this activity for its dismissal. The OTP result comes back through
     * otpViewModel in observeOtpEvents.
     */
    private fun showVerificationBottomSheet(isInternationalRequired: Boolean) {
        if (verificationBottomSheet != null && (verificationBottomSheet!!.isVisible || verificationBottomSheet!!.isAdded)) {
            verificationBottomSheet!!.dismiss()
        }
        verificationBottomSheet = null
        // Same number-building rules as in showOtpVerificationDialog.
        val phone: String? = if (isInternationalNumberEnabled()) {
            binding.countryCodeText.text.toString() + binding.mobileEditText.text
        } else {
            if (CountryConfigManager.getCountryConfig() != null) {
                PhoneNumberUtils.formatPhoneNumber(
                    CountryConfigManager.getCountryConfig()?.phoneCountryCode ?: "",
                    binding.mobileEditText.text,
                    phoneNumberRepo,
                )
            } else {
                PhoneNumberUtils.formatPhoneNumber(binding.countryCodeText.text.toString(), binding.mobileEditText.text, phoneNumberRepo)
            }
        }
        val phoneNumber = StringUtils.getNonNullString(phone)
        verificationBottomSheet = PhoneVerificationDialogFragment.newInstance(
            phoneNumber,
            "PHONE_UPDATE_VERIFICATION", true, isInternationalRequired,
        )
        verificationBottomSheet!!.setDismissListener(this)
        verificationBottomSheet!!.show(supportFragmentManager, "Phone_Verification_BottomSheet_Fragment")
    }

    /**
     * Shows a message with an OK button. The dialog-level setCancelable(false) and
     * setCanceledOnTouchOutside(false) come after create(), so back presses and outside taps don't
     * close it.
     */
    private fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(
            this@MyProfileActivity,
        )
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(
            getContextString(
                this@MyProfileActivity,
                com.jalladex.carrefouruae.landeria.R.string.login_connection_error_ok_message,
            ),
        ) { dialog, _ -> dialog.cancel() }
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * The keyboard is hidden first so that it doesn't stay open over the previous screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        val view = this.currentFocus
        if (view != null) {
            val imm =
                this.getSystemService(
                    INPUT_METHOD_SERVICE,
                ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * A non-empty verification id marks the number verified, stores that in preferences and sends
     * the update with the id; an empty one shows an error snackbar.
     */
    private fun observeOtpEvents() {
        otpViewModel.getOtpPhoneUpdateVerificationEvent().observe(this) { verificationUuid ->
            if (!StringUtils.isEmpty(verificationUuid)) {
                // Set before the sheet is dismissed so that onDismissed sees a verified number and
                // shows no error.
                phoneVerified = true
                verificationBottomSheet?.dismiss()
                verificationBottomSheet = null
                sharedPreferences.setPhoneVerified(phoneVerified)
                sendProfileUpdate(verificationUuid)
            } else {
                AlertDialogUtils.showSnackbar(
                    this@MyProfileActivity,
                    getContextString(
                        this@MyProfileActivity,
                        R.string.error_profile_update,
                    ),
                    "ERROR",
                    findViewById<CoordinatorLayout>(R.id.coordinatelayout_snackbar),
                    R.drawable.ic_error_snackbar,
                )
            }
        }
        // A null loading value is ignored.
        otpViewModel.getLoadingEvent().observe(this) { isLoading ->
            if (isLoading != null) {
                if (isLoading) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Recomputes phoneVerified as the number is typed, comparing the text with lastEnteredPhone
     * and treating one leading 0 as no change. For example, with preferences saying verified and
     * lastEnteredPhone "512345678", typing "0512345678" keeps the number verified, while
     * "00512345678" does not. Text of 2 characters or fewer leaves the flag as it is.
     */
    private fun setupPhoneTextWaher() {
        val mobileEditText = binding.mobileEditText
        mobileEditText.bindTextInput(lifecycleScope, minLength = 1) { sequence ->
            if (sequence != null && sequence.toString().length > 2) {
                // When preferences say unverified, typing the baseline back, with or without one
                // leading 0, returns early and skips updateProgressBar.
                if (!sharedPreferences.isPhoneVerified()) {
                    if (sequence.toString() == lastEnteredPhone) {
                        return@bindTextInput
                    }
                    // Only the leading '0' is removed. For example "0512" becomes "512".
                    if (sequence.toString()[0] == '0' &&
                        sequence.toString().removePrefix("0").equals(lastEnteredPhone, ignoreCase = true)
                    ) {
                        return@bindTextInput
                    }
                }
                phoneVerified = sequence.toString() == lastEnteredPhone
                // Index 1 is in range because the text has more than 2 characters.
                if (sequence.toString()[0] == '0' && sequence.toString()[1] == '0') {
                    phoneVerified = false
                } else if (sequence.toString()[0] == '0') {
                    if (sequence.toString().removePrefix("0").equals(lastEnteredPhone, ignoreCase = true)) {
                        phoneVerified = true
                    }
                }
                // Also covers a baseline stored with a leading 0 and typed without it, such as
                // "0501" followed by "501".
                if (lastEnteredPhone.startsWith("0")) {
                    if (lastEnteredPhone.removePrefix("0").equals(sequence.toString(), ignoreCase = true)) {
                        phoneVerified = true
                    }
                }
            }
            updateProgressBar()
        }
    }

    /**
     * Despite the name, this only attaches observers: one for the update result and one for the
     * phone conflict subject.
     */
    private fun updateProfileData() {
        userProfileViewModel.profileUpdateResult.observe(this) { state ->
            when (state) {
                is UiResult.MessageLoading -> showLoader()

                is UiResult.MessageSuccess -> {
                    hideLoader()
                    // Success and error both end the save attempt.
                    processing = false
                    // Stores the saved first name and title in preferences.
                    sharedPreferences.setFirstName(binding.firstNameEditText.text)
                    sharedPreferences.setTitle(getSelectedTitle())
                    updateResponse = (state as UiResult.MessageSuccess<*>).data as UserProfileUpdateResponse
                    val response = updateResponse
                    if (response != null) {
                        // When the update credits points, a dialog announces it instead of the
                        // snackbar.
                        if (response.isPointsCredited) {
                            showErrorDialog(
                                getContextString(this, R.string.update_profile_successfully_message_points),
                            )
                        } else {
                            showUpdateSuccessToast()
                        }
                    } else {
                        showUpdateSuccessToast()
                    }
                    refreshProgress()
                    // The saved number becomes the new baseline for the phone watcher.
                    lastEnteredPhone = binding.mobileEditText.text.trim { it <= ' ' }
                    sendBrazeProfileUpdate(
                        binding.firstNameEditText.text,
                        binding.lastNameEditText.text,
                        binding.emailEditText.text.trim { it <= ' ' },
                        binding.countryCodeText.text.toString() +
                            binding.mobileEditText.text.trim { it <= ' ' },
                        binding.dateOfBirthField.text,
                        getSelectedTitle(),
                    )
                }

                is UiResult.MessageError -> {
                    hideLoader()
                    processing = false
                    val error = state as UiResult.MessageError<*>
                    var message = error.message
                    // A message resource, when present, is used instead of the raw message.
                    if (error.messageResId != null) {
                        message = getContextString(this, error.messageResId!!)
                    }
                    AlertDialogUtils.showSnackbar(
                        this@MyProfileActivity,
                        StringUtils.getNonNullString(message),
                        "ERROR",
                        findViewById<CoordinatorLayout>(R.id.coordinatelayout_snackbar),
                        R.drawable.ic_error_snackbar,
                    )
                }

                else -> {}
            }
        }

        // Observed on the main thread because onNext touches views. Each emitted value reports a
        // number conflict, and the value itself is not read.
        userProfileViewModel.phoneNumberSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<String> {
                    // Added to disposables so that onDestroy ends the subscription.
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }

                    override fun onNext(t: String) {
                        hideLoader()
                        processing = false
                        AlertDialogUtils.showSnackbar(
                            binding.toolbar.context,
                            getContextString(
                                this@MyProfileActivity,
                                R.string.error_phone_number_conflict,
                            ),
                            "ERROR",
                            findViewById<CoordinatorLayout>(R.id.coordinatelayout_snackbar),
                            R.drawable.ic_error_snackbar,
                        )
                    }

                    override fun onError(e: Throwable) {
                        hideLoader()
                        CrashLogger.logException(e)
                    }

                    override fun onComplete() {}
                },
            )
    }

    /**
     * Sends the saved fields as user attributes through brazeRepo. birthday is in yyyy-MM-dd,
     * matching the dateFormat entry, and phoneNumber is the visible code joined with the trimmed
     * field.
     */
    private fun sendBrazeProfileUpdate(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        birthday: String,
        title: String,
    ) {
        val attributes = HashMap<String, Any>()
        attributes["firstName"] = firstName
        attributes["lastName"] = lastName
        attributes["phoneNumber"] = phoneNumber
        attributes["email"] = email
        attributes["birthday"] = birthday
        attributes["dateFormat"] = "yyyy-MM-dd"
        attributes["title"] = StringUtils.getNonNullString(title)
        brazeRepo.updateUserAttributes(this@MyProfileActivity, attributes)
    }

    /**
     * Asks whether to continue with a number that is already in use. Confirming restarts the save
     * through triggerSubmit, and dismissing ends the attempt.
     */
    private fun showPhoneConfirmDialog() {
        if (confirmDialog != null && confirmDialog!!.isShowing) {
            confirmDialog!!.dismiss()
            confirmDialog = null
        }
        // The number shown is the visible dialing code plus the raw field text.
        val phoneNumber =
            StringUtils.getNonNullString(binding.countryCodeText.text.toString()) +
                binding.mobileEditText.getEditText().text
        confirmDialog =
            MobileNumberConflictDialog(this, phoneNumber)
        confirmDialog!!.setCallback(
            object :
                MobileNumberConflictDialog.ConflictListener {
                override fun onConfirm() {
                    if (confirmDialog != null) {
                        confirmDialog!!.dismiss()
                    }
                    // processing is set again because the lookup observer cleared it when the
                    // number was found taken.
                    processing = true
                    triggerSubmit()
                }

                override fun onDismissed() {
                    processing = false
                }

                override fun onCancel() {}
            },
        )
        confirmDialog?.show()
    }

    /**
     * Every branch assigns a non-null result, but the type is Boolean?, so callers test "== true".
     * With international numbers and no picked country, the region comes from the visible dialing
     * code. If the text already contains that code, it is used as it stands. Otherwise it is
     * prepended.
     */
    private fun isPhoneNumberInvalid(phoneNumber: String): Boolean? {
        var isInvalid = true
        val result: Boolean?
        if (isInternationalNumberEnabled()) {
            val country = selectedCountry
            // A picked country is checked against its own code.
            if (country != null) {
                result = !PhoneNumberUtils.isValidPhoneNumberForCountry(
                    StringUtils.getNonNullString(phoneNumber),
                    country.code,
                )
            } else {
                var invalid = false
                try {
                    // For example, with the code "+44" and the text "+441234567890", the text
                    // already holds the code, so its region is read from the text itself.
                    if (phoneNumber.contains(binding.countryCodeText.text.toString())) {
                        val regionCode = StringUtils.getNonNullString(
                            PhoneNumberUtils.getRegionCode(
                                phoneNumber,
                            ),
                        )
                        if (PhoneNumberUtils.isValidPhoneNumberForCountry(StringUtils.getNonNullString(phoneNumber), regionCode)) {
                            isInvalid = false
                        }
                    } else {
                        val regionCode = StringUtils.getNonNullString(
                            PhoneNumberUtils.getRegionCode(binding.countryCodeText.text.toString() + phoneNumber),
                        )
                        if (PhoneNumberUtils.isValidPhoneNumberForCountry(StringUtils.getNonNullString(phoneNumber), regionCode)) {
                            isInvalid = false
                        }
                    }
                    invalid = isInvalid
                } catch (npe: NullPointerException) {
                    // the number is then treated as valid
                }
                result = invalid
            }
        } else {
            // Local numbers are checked by PhoneNumberUtils with phoneNumberRepo.
            result = !PhoneNumberUtils.isValidPhoneNumber(
                StringUtils.getNonNullString(phoneNumber),
                this@MyProfileActivity,
                phoneNumberRepo,
            )
        }
        return result
    }

    private fun isWhatsappOtpEnabled(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("whatsapp_otp")
    }

    private fun isInternationalNumberEnabled(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("international_number_support")
    }

    /**
     * Turns on the focus-loss lookup and the conflict dialog for available numbers.
     */
    fun isExistingNumberRegistrationEnabled(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("existing_number_registration")
    }

    /**
     * Each emission replaces the cached list, with null becoming empty. The list is saved through
     * CountryConfigManager and passed to the dialog if one has been created.
     */
    private fun observeCountries() {
        guestRegistrationViewModel.countries.observe(this) { countryData ->
            countries.clear()
            countries.addAll(
                countryData.orEmpty(),
            )
            CountryConfigManager.saveGuestCountries(
                this@MyProfileActivity,
                countries,
            )
            countryListFragment?.setAllCountries(countries)
        }
    }
}
