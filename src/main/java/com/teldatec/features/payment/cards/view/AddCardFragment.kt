/*
 * Adds a payment card. It formats the card number as it is typed, checks the form and then opens
 * PaymentWebActivity for a result. A successful result either ends the flow at once or carries a
 * token that is turned into a CardInfo and passed to CardsViewModel.addCard. Its outcome comes
 * back through cardStatusEvents, which drives the loader and the final success or error toast. The
 * expiry month and year are kept in fragment fields filled by two fragment result listeners and
 * read when both requests are built. The result launcher must be registered in onCreate, before
 * initiView wires up the listeners and observers.
 */
package com.teldatec.features.payment.cards.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.impression.getContextFormattedString
import app.impression.getFragmentString
import app.payment.databinding.CardFormBinding
import app.payment.option.CardExpiryUtils
import app.payment.option.CardTypeResolver
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import com.cysanex.base.R as BaseR
import com.cysanex.base.model.data.CardDetailsData
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.data.model.CardInfo
import com.teldatec.features.payment.data.model.CardPaymentRequestModel
import com.teldatec.features.payment.view.non_hosted_cyberource.PaymentWebActivity
import javax.inject.Inject
import payment.cards.viewmodel2.CardFlowViewModel
import payment.cards.viewmodel2.CardsViewModel

class AddCardFragment : BaseLoadingBindingFragment<CardFormBinding>() {
    /**
     * Read once when the fragment is created. It drives number formatting, brand support, CVV
     * checks and the brand sent in the payment request.
     */
    private val amexSupported = CountryConfigManager.isAmexSupported()

    @Inject
    lateinit var navigationViewModel : CardFlowViewModel

    @Inject
    lateinit var cardsViewModel: CardsViewModel

    private lateinit var activityResultLauncherForPaymentWebActivity: ActivityResultLauncher<Intent>

    /**
     * Bound to the layout in initiView. The SetCardData listener writes into it through
     * binding.cardInfo.
     */
    private val cardInfo = CardInfo()
    /**
     * Both start at 0 and stay 0 until one of the fragment result listeners sets them. The request
     * and the saved card use them as they are.
     */
    private var selectedMonth = 0
    private var selectedYear = 0

    override fun onAttach(context: android.content.Context) {
        // Injection runs before super.onAttach, so both view models are set before initiView or
        // any observer reads them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initiView() {
        activity?.title = getFragmentString(R.string.add_card)
        binding.cardInfo = cardInfo
        registerFragmentResultListeners()
        binding.isNewCard = true
        binding.viewModel = CardExpiryUtils.CardFormViewModel
        binding.maxNickNameLength = 3

        observeViewModel()

        AndroidUtils.disableTextSelection(binding.etCardHolderNumberEn)
        AndroidUtils.disableTextSelection(binding.etCvv)

        // Strips non-digits on every edit and writes a formatted number back. Writing back fires
        // afterTextChanged again, but the second pass finds original equal to formatted and stops,
        // so there is no loop.
        binding.etCardHolderNumberEn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val original = s.toString()
                val raw = original.replace("\\D".toRegex(), "")
                // With a prefix known to CardTypeResolver, and only when amexSupported, the
                // resolver's own formatting is used and maxNickNameLength becomes 4.
                val formatted = if (amexSupported && CardTypeResolver.isKnownCardPrefix(raw)) {
                    CardTypeResolver.formatCardNumber(raw).also {
                        binding.maxNickNameLength = 4
                    }
                } else {
                    // If the previous value was 4, leaving the recognised-prefix branch clears the
                    // CVV field before the value drops back to 3.
                    if (binding.maxNickNameLength == 4) {
                        binding.etCvv.setText("")
                    }
                    binding.maxNickNameLength = 3
                    // Adds a space after each group of four digits that is followed by another
                    // digit, so there is no trailing space: "4111111111111111" becomes "4111 1111
                    // 1111 1111" and "41111" becomes "4111 1".
                    raw.replace("(\\d{4})(?=\\d)".toRegex(), "$1 ")
                }
                if (original != formatted && s != null) {
                    s.replace(0, original.length, formatted)
                }
            }
        })

        binding.etExpiry.setOnClickListener {
            navigationViewModel.fireCardsLoaded()
        }

        binding.btnSaveCard.setOnClickListener {
            if (validateInputs()) {
                // The button is disabled so a second tap cannot start a second launch. Only
                // showError turns it back on, on the failure paths.
                binding.btnSaveCard.isEnabled = false
                launchPaymentWebActivity()
            }
        }

        binding.ivCardType.setOnClickListener {
            navigationViewModel.fireDelete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the fragment is started, which is why
        // this happens here and not in initiView.
        registerPaymentResultLauncher()
    }

    private fun registerPaymentResultLauncher() {
        activityResultLauncherForPaymentWebActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handlePaymentResult(result)
            }
    }

    private fun handlePaymentResult(result: ActivityResult) {
        // Both extras are read before the result code is checked, so the error message is also
        // there for cancelled or failed results.
        val token = result.data?.getStringExtra("payment_token")
        val errorMessage = result.data?.getStringExtra("errorMessage")
        if (result.resultCode != Activity.RESULT_OK) {
            showError(errorMessage)
            return
        }
        // When this is true, an OK result counts as a saved card at once and addCard is not
        // called, even if a token came back.
        if (CountryConfigManager.isCheckoutDotComSupported()) {
            handleCardAddedStatus(true)
        } else if (token != null) {
            saveCardWithToken(token)
        } else {
            showError(errorMessage)
        }
    }

    private fun showError(message: String?) {
        binding.btnSaveCard.isEnabled = true
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            message ?: getFragmentString(BaseR.string.something_wrong_error_message)
        )
    }

    /**
     * Takes a nullable Boolean because MessageSuccess data is passed straight in. Only true counts
     * as success; false or null shows the generic error.
     */
    private fun handleCardAddedStatus(isCardAdded: Boolean?) {
        if (isCardAdded == true) {
            // The empty bundle carries nothing. Listeners of this key only learn that a card was
            // added.
            setFragmentResult("request_key_card_added_successfully", bundleOf())
            ToastHelper.show(
                ToastType.Success,
                requireContext(),
                getFragmentString(R.string.your_card_added_successfully)
            )
            navigationViewModel.fireClear()
        } else {
            showError(null)
        }
    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even though the fragment itself may live on.
        cardsViewModel.networkErrorEvents.observe(viewLifecycleOwner) {
            showNoConnectionMessage()
        }
        cardsViewModel.cardStatusEvents.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.MessageLoading -> showProgressBar(binding.mafLoaderView, binding.mafLoaderView)
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.mafLoaderView)
                    handleCardAddedStatus(result.data)
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.mafLoaderView)
                    showError(null)
                }
            }
        }
    }

    /**
     * Clears all four field errors and then stops at the first failed check. At most one field
     * shows an error, in the order number, nickname field, expiry, CVV.
     */
    private fun validateInputs(): Boolean {
        binding.tilCardDetailsEn.error = null
        binding.tilNickName.error = null
        binding.tilExpiry.error = null
        binding.tilCvv.error = null

        // Only spaces are removed here. The text watcher has already stripped every other
        // non-digit.
        val cardNumber = binding.etCardHolderNumberEn.text.toString().replace(" ", "")
        val cvv = binding.etCvv.text.toString()

        when {
            !CardTypeResolver.isValidCardNumber(cardNumber) -> {
                binding.tilCardDetailsEn.error = getFragmentString(R.string.error_the_card_number_entered_is_invalid)
                return false
            }

            !CardTypeResolver.isCardSupported(cardNumber, amexSupported) -> {
                binding.tilCardDetailsEn.error = getFragmentString(R.string.error_this_card_is_not_supported)
                return false
            }

            // The Luhn check runs after the format and support checks. Its failure shows the same
            // "invalid" message as the first check.
            !CardExpiryUtils.isLuhnValid(cardNumber) -> {
                binding.tilCardDetailsEn.error = getFragmentString(R.string.error_the_card_number_entered_is_invalid)
                return false
            }

            TextUtils.isEmpty(binding.etNickName.text.toString()) -> {
                binding.tilNickName.error = getFragmentString(R.string.cardholder_name_is_required)
                return false
            }

            TextUtils.isEmpty(binding.etExpiry.text.toString()) -> {
                binding.tilExpiry.error = getFragmentString(R.string.expiry_date_is_required)
                return false
            }

            TextUtils.isEmpty(cvv) -> {
                binding.tilCvv.error = getFragmentString(R.string.error_cvv_is_required)
                return false
            }

            !CardTypeResolver.isCvvValid(cvv, cardNumber, amexSupported) -> {
                // The expected length comes from the same resolver call as the check, so the
                // message matches the rule that failed.
                val expectedLength = CardTypeResolver.getCvvLength(cardNumber, amexSupported)
                binding.tilCvv.error = context?.getContextFormattedString(
                    R.string.error_cvv_must_be_x_digits, expectedLength)
                return false
            }
        }

        return true
    }

    private fun launchPaymentWebActivity() {
        val paymentModel = buildPaymentRequest()
        val intent = Intent(activity, PaymentWebActivity::class.java).apply {
            putExtra("CYBERSOURCE_PAYMENT_MODEL", paymentModel)
            putExtra("fromCheckOut", false)
            putExtra("isCheckoutDotComSupported", CountryConfigManager.isCheckoutDotComSupported())
            putExtra("currencyISO", CountryConfigManager.getDefaultCurrency())
            // The switch state is sent here and read again in buildCardInfo when the result comes
            // back. Toggling it while the web activity is open changes only the saved card's flag.
            putExtra("saveAsDefault", binding.saveCardSwitch.isChecked)
            putExtra("isSaved", true)
        }
        activityResultLauncherForPaymentWebActivity.launch(intent)
    }

    private fun showNoConnectionMessage() {
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            getFragmentString(BaseR.string.no_connection_message_text)
        )
    }

    private fun saveCardWithToken(token: String) {
        val cardInfo = buildCardInfo(token)
        cardsViewModel.addCard(cardInfo)
    }

    private fun buildCardInfo(token: String): CardInfo {
        // The number is read again from the field, not taken from the request. It still holds the
        // value that passed validation, so the first six and last four digits can be taken.
        val cardNumber = binding.etCardHolderNumberEn.text.toString().trim().replace(" ", "")
        val name = binding.etNickName.text.toString().trim()
        val cardNumberLabel = binding.etCardHolderNumberAr.text.toString().trim()
        val saveAsDefault = binding.saveCardSwitch.isChecked
        // Keeps only the first six and last four digits of the number and puts the returned token
        // in tokenFirstPart. The CVV is not included.
        return CardInfo(
            nickName = name,
            cardNumber = cardNumber.substring(0, 6),
            name = cardNumberLabel,
            expiryMonth = selectedMonth,
            expiryYear = selectedYear,
            saveAsDefaultCard = saveAsDefault,
            digitsToDisplay = cardNumber.takeLast(4),
            paymentGateWay = "CYBERSOURCE",
            tokenFirstPart = token
        )
    }

    private fun buildPaymentRequest(): CardPaymentRequestModel {
        val cardNumber = binding.etCardHolderNumberEn.text.toString().trim().replace(" ", "")
        val name = binding.etNickName.text.toString().trim()
        val cvv = binding.etCvv.text.toString()
        val cardNumberLabel = binding.etCardHolderNumberAr.text.toString().trim()
        // Built from the stored fields without padding, for example month 8 and year 2027 give
        // "8/2027". With no expiry chosen it is "0/0", but validation needs the expiry field to be
        // non-empty first.
        val expiry = "$selectedMonth/$selectedYear"

        val preferences = AppComponentHolder.getInstance().getPreferences()

        // The trimmed nickname field is split into first and last name for the request. The full
        // string is also sent as the second argument.
        val (firstName, lastName) = CardExpiryUtils.splitCardholderName(name)

        return CardPaymentRequestModel(
            cardNumber,
            name,
            DateUtils.getExpiryDate(context, expiry),
            cvv,
            CardTypeResolver.getCardBrand(cardNumber, amexSupported).orEmpty(),
            DateUtils.getNowSeconds().toString(),
            "authorization,create_payment_token",
            1.0,
            CountryConfigManager.getCountryCode(requireContext()),
            preferences.getEmail(),
            firstName,
            lastName,
            null,
            null,
            0,
            cardNumberLabel
        )
    }

    override fun getLayout(): Int = R.layout.fragment_add_update_card

    private fun registerFragmentResultListeners() {
        setFragmentResultListener("SetCardData") { _, bundle ->
            val cardData = bundle["CardDataValue"] as CardDetailsData
            binding.etCardHolderNumberEn.setText(cardData.number)
            cardData.name?.let {
                binding.cardInfo?.nickName = it
            }
            cardData.expireDate?.let {
                // Expects "MM/YY". For "08/27", selectedMonth becomes 8 and selectedYear becomes
                // 2027, while binding.cardInfo gets 8 and 27. A part that is missing or not a
                // number leaves the earlier value in place.
                val cardMonthAndYear = it.split('/')
                selectedMonth = cardMonthAndYear.getOrNull(0)?.toIntOrNull()?.also {
                    binding.cardInfo?.expiryMonth = it
                } ?: selectedMonth
                selectedYear = cardMonthAndYear.getOrNull(1)?.toIntOrNull()?.also {
                    binding.cardInfo?.expiryYear = it
                }?.plus(2000) ?: selectedYear
            }
        }
        setFragmentResultListener("CardExpiryDatePickerDialogFragment") { _, bundle ->
            selectedMonth = bundle.getInt("SELECTED_MONTH")
            selectedYear = bundle.getInt("SELECTED_YEAR")
            binding.etExpiry.setText(
                CardExpiryUtils.formatExpiry(selectedMonth, selectedYear)
            )
        }
    }
}
