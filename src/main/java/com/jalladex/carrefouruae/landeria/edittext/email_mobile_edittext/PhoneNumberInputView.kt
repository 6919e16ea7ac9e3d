/*
 * Wraps an inflated phone-entry layout holding a country code button with a flag, a mobile number
 * field, an underline view and a verify status label. Setup in init wires the button and the
 * field's focus changes, fills the code and flag from CountryConfigManager when a country is
 * selected, and starts with the thin underline. Callers then configure the view through setters
 * and read the number either alone or prefixed with the displayed code.
 */
package com.jalladex.carrefouruae.landeria.edittext.email_mobile_edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView
import app.country.CountryConfigManager
import app.databinding.PhoneNumberEditTextBinding

class PhoneNumberInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout, and every accessor below reads them through this binding.
     */
    private val binding = PhoneNumberEditTextBinding.inflate(
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
        this, true
    )

    private var phoneValidationEnabled: Boolean = false
    /**
     * Starts false, so taps on the country button are ignored until setCountryChangeable(true) is
     * called.
     */
    private var countryChangeable: Boolean = false

    init {
        setUp()
    }

    private fun setUp() {
        binding.countryCodeButton.setOnClickListener {
            if (countryChangeable) {
                onCountryDropDownClicked()
            }
        }

        // Focus toggles the underline between the thick and thin heights from EdittextValidation.
        binding.mobileNumberEditText.getEditText().setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showFocusedUnderline()
            } else {
                showUnfocusedUnderline()
            }
        }

        // With no selected country, the code and flag keep whatever the layout defines.
        CountryConfigManager.getSelectedCountry()?.let {
            setCountryCodeAndFlag(
                CountryConfigManager.getPhoneCountryCode(),
                CountryConfigManager.getFlagResource(it.storeId)
            )
        }

        showUnfocusedUnderline()
    }

    private fun onCountryDropDownClicked() {
    }

    private fun showFocusedUnderline() {
        setUnderlineHeight(EdittextValidation.thickUnderlineHeight)
    }

    private fun showUnfocusedUnderline() {
        setUnderlineHeight(EdittextValidation.thinUnderlineHeight)
    }

    private fun setUnderlineColor(color: Int) {
        binding.blueLine.setBackgroundColor(color)
    }

    /**
     * The params are reassigned rather than only mutated, because setting layoutParams is what
     * requests a new layout pass for the new height.
     */
    private fun setUnderlineHeight(height: Int) {
        val params = binding.blueLine.layoutParams
        params.height = height
        binding.blueLine.layoutParams = params
    }

    fun setPhoneStatusOnVerifyText(status: String) {
        binding.verifyPhoneNumber.setText(status)
    }

    fun setPhoneStatusBackgroundOfVerifyText(background: Drawable?) {
        binding.verifyPhoneNumber.background = background
    }

    val editText: EditText
        get() = binding.mobileNumberEditText.getEditText()

    val mobileNumber: String
        get() = binding.mobileNumberEditText.text

    /**
     * Plain concatenation with no separator: a code label of "+12" and a number of "3456" give
     * "+123456".
     */
    val mobileNumberWithCode: String
        get() = binding.countryCode.text.toString() + binding.mobileNumberEditText.text

    /**
     * Exposes the code label itself, so a caller can change the code without the flag being
     * updated.
     */
    val countryCode: MafTextView
        get() = binding.countryCode

    fun setCountryCodeAndFlag(countryCode: String, flagResId: Int) {
        binding.countryCode.text = countryCode
        binding.countryFlag.setImageResource(flagResId)
    }

    val countryPhoneDropDown: RelativeLayout
        get() = binding.countryCodeButton

    /**
     * Acts on binding.countryPhoneDropDown, which is a different view from the countryCodeButton
     * returned by the countryPhoneDropDown property.
     */
    fun setVisibilityForCountryDropDown(isVisible: Boolean) {
        if (isVisible) {
            binding.countryPhoneDropDown.show()
        } else {
            binding.countryPhoneDropDown.hide()
        }
    }

    fun setVerifyTextVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.verifyPhoneNumber.show()
        } else {
            binding.verifyPhoneNumber.hide()
        }
    }

    /**
     * Goes through the inner EditText, so any TextWatcher on it is notified just as for typed
     * input.
     */
    fun setPhoneNumber(number: String) {
        binding.mobileNumberEditText.getEditText().setText(number)
    }

    fun setVerifyTextColor(color: Int) {
        binding.verifyPhoneNumber.setTextColor(color)
    }

    fun setCountryChangeable(countryChangeable: Boolean) {
        this.countryChangeable = countryChangeable
    }

    fun setPhoneValidationEnabled(phoneValidationEnabled: Boolean) {
        this.phoneValidationEnabled = phoneValidationEnabled
    }

}
