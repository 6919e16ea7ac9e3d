/*
 * Dialog that collects a phone number for a fixed or user-picked country and hands it to a host
 * through ChangePhoneNumberListener. Typing recolors the underline via hasPhoneError; submitting
 * validates again, joins the calling-code text with the typed digits and calls onPhoneSubmitted,
 * leaving the dialog open. The host then reports the outcome through onPhoneConflictChecked, which
 * either shows the conflict error or saves submittedPhoneNumber to preferences and dismisses.
 * Country changes are requested through onCountryPickRequested and applied by selectCountry, which
 * resets the field and the flag.
 */
package app.deeplink

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.country.CountryConfigManager
import app.country2.GuestCountry
import app.databinding3.ChangePhoneNumberBinding
import app.impression.getContextString
import app.ui.binding.bindTextInput
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.R
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ChangePhoneNumberDialog(
    context: Context,
    private val phoneNumberRepo: Labeled,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val showCityDropdown: Boolean,
    private val lifecycleOwner: LifecycleOwner
) :
    Dialog(context, com.cysanex.base.R.style.WideDialog) {

    /**
     * Assigned only in onCreate, so setCountryInfo, selectCountry, showLoading and the other
     * methods that touch views throw if called before the dialog has been created.
     */
    lateinit var binding: ChangePhoneNumberBinding

    private val disposables = CompositeDisposable()
    /**
     * Sent with every number to onPhoneSubmitted; set from the configured country in initViews and
     * replaced by selectCountry.
     */
    private var countryCode: String = ""
    private var callingCode: String = ""

    // Number last handed to onPhoneSubmitted, saved once the conflict check passes.
    private var submittedPhoneNumber: String = ""

    /**
     * Null until setCallback runs; every listener call goes through ?., so taps before then do
     * nothing.
     */
    private var callback: ChangePhoneNumberListener? = null

    // Country picked by the user
    private var selectedCountry: GuestCountry? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then set as the content view; initViews must run after
        // this because it reads binding.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_change_phone_number,
            null,
            false
        )
        setContentView(binding.root)
        initViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!disposables.isDisposed) {
        }
    }

    private fun initViews() {
        // Back press and outside taps cannot close the dialog, so within this class it closes only
        // through the cancel button or a conflict-free onPhoneConflictChecked.
        setCancelable(false)
        binding.submitButton.setOnClickListener(::onSubmitClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)

        // Initialize country from CountryConfigManager by default
        val selectedCountry = CountryConfigManager.getSelectedCountry()
        // Without a configured country the code text and flag keep their layout values and
        // countryCode stays at its initial value.
        if (selectedCountry != null) {
            countryCode = StringUtils.getNonNullString(selectedCountry.code)
            callingCode = StringUtils.getNonNullString(CountryConfigManager.getPhoneCountryCode())
            setCountryInfo(
                CountryConfigManager.getPhoneCountryCode(),
                CountryConfigManager.getFlagResource(selectedCountry.storeId)
            )
        }

        setupPhoneTextWatcher()

        // Without the dropdown the flag gets no click listener, so no country pick can be
        // requested and validation takes the isValidPhoneNumber path.
        if (showCityDropdown) {
            binding.cityPlusDropdownIv.show()
            binding.cityPlusDropdownIv.setOnClickListener(::onCityClick)
            binding.flagImage.setOnClickListener(::onFlagClick)
        } else {
            binding.cityPlusDropdownIv.hide()
        }
    }

    private fun onSubmitClick(view: View) {
        submitPhoneNumber()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCityClick(view: View) {
        callback?.onCountryPickRequested()
    }

    private fun onFlagClick(view: View) {
        callback?.onCountryPickRequested()
    }

    /**
     * True when the typed text fails validation. With the dropdown it checks against the picked
     * country's code, falling back to CountryConfigManager.getCountryCode before any pick;
     * otherwise it delegates to isValidPhoneNumber with phoneNumberRepo.
     */
    private fun hasPhoneError(): Boolean {
        if (showCityDropdown) {
            return !PhoneNumberUtils.isValidPhoneNumberForCountry(
                StringUtils.getNonNullString(binding.mobileEditText.text.toString()),
                if (selectedCountry != null) {
                    StringUtils.getNonNullString(selectedCountry?.code)
                } else {
                    StringUtils.getNonNullString(CountryConfigManager.getCountryCode(context))
                }
            )
        } else {
            return !PhoneNumberUtils.isValidPhoneNumber(
                StringUtils.getNonNullString(binding.mobileEditText.text.toString()),
                context,
                phoneNumberRepo
            )
        }
    }

    private fun setupPhoneTextWatcher() {
        // Recolors only the underline, red while hasPhoneError is true and primary otherwise;
        // errorText is left to submitPhoneNumber.
        binding.mobileEditText.bindTextInput(lifecycleOwner.lifecycleScope) {
            if (hasPhoneError()) {
                binding.mobileUnderline.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.cysanex.base.R.color.red_btn_bg_color
                    )
                )
            } else {
                binding.mobileUnderline.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.cysanex.base.R.color.colorPrimary
                    )
                )
            }
        }
    }

    /**
     * Order of checks: empty text shows the required message, invalid text shows the invalid
     * message, and only a valid number reaches the listener.
     */
    private fun submitPhoneNumber() {
        if (!StringUtils.isEmpty(binding.mobileEditText.text.toString())) {
            binding.errorText.visibility = View.GONE
            if (hasPhoneError()) {
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = context.getContextString(R.string.register_invalid_phone_number_message)
            } else {
                binding.errorText.visibility = View.GONE
                // The prefix comes from countryCodeText, not callingCode; with code text "+12" and
                // input "3456" the number is "+123456".
                val phoneNumber = "${binding.countryCodeText.text}${binding.mobileEditText.text}"
                submittedPhoneNumber = phoneNumber
                // The dialog stays open after this; onPhoneConflictChecked(false) is what saves
                // the number and dismisses.
                callback?.onPhoneSubmitted(phoneNumber, countryCode)
            }
        } else {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = context.getText(R.string.phone_number_required)
        }
    }

    fun showLoading() {
        binding.loaderView.visibility = View.VISIBLE
        ImageLoader.loadMafLoader(context, binding.loaderView)
    }

    fun hideLoading() {
        binding.loaderView.visibility = View.GONE
    }

    /**
     * Shows the conflict error, or stores the full number and closes the dialog when there is none.
     */
    fun onPhoneConflictChecked(hasConflict: Boolean) {
        // The saved number is the one onPhoneSubmitted received, not re-read from the views.
        if (hasConflict) {
            // A conflict keeps the dialog open with a red underline so the user can edit the
            // number and submit again.
            binding.mobileUnderline.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.cysanex.base.R.color.red_btn_bg_color
                )
            )
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text =
                context.getText(com.cysanex.base.R.string.error_phone_number_conflict_for_homepage_otp)
        } else {
            binding.mobileUnderline.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.cysanex.base.R.color.colorPrimary
                )
            )
            binding.errorText.visibility = View.GONE
            val phoneNumber = submittedPhoneNumber
            baseSharedPreferences.savePhoneNumber(phoneNumber)
            dismiss()
        }
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setCallback(callback: ChangePhoneNumberListener) {
        this.callback = callback
    }

    /**
     * Sets the country info displayed before the mobile number
     */
    fun setCountryInfo(countryCode: String, flagResId: Int) {
        // This text becomes the prefix of the number built in submitPhoneNumber.
        binding.countryCodeText.text = countryCode
        binding.flagImage.setImageResource(flagResId)
    }

    /**
     * Updates the country selection with the given GuestCountry
     */
    fun selectCountry(country: GuestCountry) {
        // Update selected country
        selectedCountry = country

        // Update phone settings
        countryCode = StringUtils.getNonNullString(country.code)
        callingCode = StringUtils.getNonNullString(selectedCountry?.callingCode)

        // Update UI
        binding.countryCodeText.text = country.callingCode
        // Clearing the field discards digits typed for the previous country before the new one
        // applies.
        binding.mobileEditText.setText("")

        // Set flag for the selected country
        val flagResId = UnmannedStoreHelper.getFlagResourceId(country.code, context)
        flagResId?.let {
            binding.flagImage.setImageResource(it)
        }
    }

    /**
     * Host side of the dialog: onCountryPickRequested fires from flag or dropdown taps, and
     * onPhoneSubmitted receives the prefixed number and countryCode after local validation passes.
     */
    interface ChangePhoneNumberListener {
        fun onCountryPickRequested()
        fun onPhoneSubmitted(phoneNumber: String, countryCode: String)
    }
}
