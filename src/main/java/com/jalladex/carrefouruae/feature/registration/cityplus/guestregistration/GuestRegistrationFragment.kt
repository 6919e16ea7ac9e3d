/*
 * Lets a guest choose the phone number's country from a dialog instead of always using the store's
 * own country. initiView swaps the flag views, clears the mobile field's input filters, wires both
 * flag views to open the dialog and observes the countries view model; each loaded list is cached
 * through CountryConfigManager and pushed into the open dialog. Picking a country sets
 * selectedCountry, which then drives phone validation and the code sent with the verification
 * request. Until a country is picked, both fall back to the base class and to the code
 * CountryConfigManager returns for this context.
 */
package com.jalladex.carrefouruae.feature.registration.cityplus.guestregistration

import android.text.InputFilter
import android.view.View
import app.country.CountryConfigManager
import app.country2.GuestCountry
import app.deeplink.CountryCodeListDialog
import app.deeplink.UnmannedStoreHelper
import app.databinding3.RegistrationFormBinding2 as RegistrationFormBinding
import com.jalladex.carrefouruae.feature.registration.v3.view.RegistrationV3Fragment
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.ValidationUtils
import countries.CountriesViewModel
import javax.inject.Inject

open class GuestRegistrationFragment : RegistrationV3Fragment() {

    /**
     * Null until the user picks a country; while null, isPhoneValid and sendVerificationCode keep
     * the base behaviour.
     */
    private var selectedCountry: GuestCountry? = null
    /**
     * Kept so onCountriesLoaded can fill the dialog that showCountryDialog opened; replaced by a
     * new dialog on every open.
     */
    private var countryDialog: CountryCodeListDialog? = null
    private val countryListTag: String = "TAG_GUESTCOUNTRY_LIST"
    @Inject
    lateinit var guestRegistrationViewModel: CountriesViewModel
    /**
     * One handler instance is shared by every dialog this fragment creates.
     */
    private val countrySelectionListener: ((GuestCountry) -> Unit) = CountrySelectionHandler()

    override fun initiView() {
        super.initiView()
        registrationV3ViewModel.setScreenName("c4cityplus")
        registrationV3ViewModel.trackScreen("c4cityplus")
        val registrationFormBinding = binding as RegistrationFormBinding?
        if (registrationFormBinding != null) {
            registrationFormBinding.flagDropdownIcon.visibility = View.VISIBLE
            registrationFormBinding.countryFlagImage.visibility = View.GONE
            registrationFormBinding.termsandCondition.visibility = View.GONE
            registrationFormBinding.guestFlagImage.visibility = View.VISIBLE
            registrationFormBinding.guestFlagImage.setImageResource(CountryConfigManager.getStoreFlagResource())
            // Assigning an empty array drops every input filter on the mobile field, so no length
            // or character limit from the layout applies.
            registrationFormBinding.mobileEditText.textView?.filters = arrayOf<InputFilter>()
            registrationFormBinding.flagDropdownIcon.setOnClickListener { onFlagClick(it) }
            registrationFormBinding.guestFlagImage.setOnClickListener(this::onCodeClick)
        }
        // Null emissions are ignored; each non-null list is cached and handed to the current
        // dialog.
        guestRegistrationViewModel.countries.observe(viewLifecycleOwner,
            { guestCountries -> guestCountries?.let { onCountriesLoaded(it) } })

        // The register button starts disabled here; subclasses change this by overriding
        // disableSubmitButton.
        disableSubmitButton()
    }

    open fun disableSubmitButton() {
        // Unlike the null-checked cast in initiView, this cast requires a non-null binding of this
        // type.
        val registrationFormBinding = binding as RegistrationFormBinding
        registrationFormBinding.registerButton.isEnabled = false
        registrationFormBinding.registerButton.isClickable = false
    }

    /**
     * The dialog is shown first and a fetch starts only when CountryConfigManager reports no
     * cached guest countries; the fetched list then reaches the dialog through onCountriesLoaded.
     */
    private fun showCountryDialog() {
        countryDialog = CountryCodeListDialog.create(countrySelectionListener)
        countryDialog?.show(childFragmentManager, countryListTag)

        if (!CountryConfigManager.hasGuestCountries(requireContext())) {
            resetCountryCode()
            guestRegistrationViewModel.fetchCountries()
        }
    }

    private fun onFlagClick(it: View) {
        showCountryDialog()
    }

    private fun onCodeClick(it: View) {
        showCountryDialog()
    }

    private fun onCountriesLoaded(guestCountries: List<GuestCountry>) {
        hideLoading()
        // saveGuestCountries and setAllCountries receive the list as an ArrayList, so the cast
        // expects the view model to emit one.
        val countries = guestCountries as ArrayList<GuestCountry>
        CountryConfigManager.saveGuestCountries(requireContext(), countries)
        countryDialog?.setAllCountries(countries)
    }

    /**
     * With no country chosen, validation is the base class's; otherwise empty or placeholder text
     * fails and anything else is checked by PhoneNumberUtils against the selected country's code.
     */
    override fun isPhoneValid(): Boolean {
        if (selectedCountry == null) {
            return super.isPhoneValid()
        }
        val registrationFormBinding = binding as RegistrationFormBinding
        val text = registrationFormBinding.mobileEditText.text
        return if (StringUtils.isNullOrEmpty(text)
            || ValidationUtils.isPlaceholder(text)
        ) {
            false
        } else {
            PhoneNumberUtils.isValidPhoneNumberForCountry(
                text,
                StringUtils.getNonNullString(selectedCountry?.code)
            )
        }
    }

    /**
     * The code sent is the selected country's, or the configured country's when none was picked;
     * getNonNullString turns a null code in either case into a non-null string.
     */
    override fun sendVerificationCode(phoneNumber: String, useWhatsApp: Boolean) {
        registrationV3ViewModel.validateMobileNumberWithCode(
            phoneNumber,
            if (selectedCountry == null) StringUtils.getNonNullString(
                CountryConfigManager.getCountryCode(
                    requireContext()
                )
            ) else StringUtils.getNonNullString(selectedCountry?.code),
            useWhatsApp
        )
    }

    /**
     * Invoked by the dialog with the picked country; it updates the calling code text, the flag
     * and the stored country.
     */
    private inner class CountrySelectionHandler :
        ((GuestCountry) -> Unit) {
        override fun invoke(country: GuestCountry) {
            val registrationFormBinding = binding as RegistrationFormBinding
            registrationFormBinding.countryCodeText.text = country.callingCode
            val flagRes = UnmannedStoreHelper.getFlagResourceId(country.code, requireActivity())
            // The flag changes only when UnmannedStoreHelper finds a resource for the code;
            // otherwise the previous flag stays.
            if (flagRes != null) {
                registrationFormBinding.guestFlagImage.setImageResource(flagRes)
            }
            // From here on isPhoneValid and sendVerificationCode use this country instead of the
            // base behaviour.
            selectedCountry = country
            setCountryCode(StringUtils.getNonNullString(selectedCountry?.code))
            updatePhoneField()
        }
    }

}
