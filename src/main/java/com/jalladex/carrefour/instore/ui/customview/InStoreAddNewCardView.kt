/*
 * Collects a new payment card in a form view and turns its fields into request objects. The init
 * block wires the text watchers, the expiry callback, the date picker click and the save-card
 * switch. As the card-number text changes, it is regrouped with spaces and its type is resolved.
 * That type sets the icon and the cvvLength and cardNumberLength fields. CardDetailsWatcher
 * compares those lengths with the fields to set cardDetailsAvailable, while validateCardDetails
 * checks the fields in a fixed order. amexSupported is read during typing, validation and request
 * building, so it should be set through setAmexSupported before input starts.
 */
package com.jalladex.carrefour.instore.ui.customview

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideView
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.ui.dialogs.MonthYearPickerDialog
import app.impression.getContextFormattedString
import app.impression.getContextString
import app.picker.toBooleanOrFalse
import app.picker.toIntOrZero
import app.ui.binding.hide
import app.payment.addcard.AddNewCardRequest
import app.payment.mapper.CardPaymentInfo
import app.payment.option.CardExpiryUtils
import app.payment.option.CardTypeResolver
import payment.viewmodel.PaymentViewModel
import app.basket2.PaymentRegistrationResponse
import app.instore.databinding.AbstractNewCardLayoutBinding
import network.NetworkUtils
import scanner.CardDetailsScanListener

import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.AnalyticsTracker
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.payment.R as PaymentR
import com.teldatec.features.payment.cards.data.model.CardInfo
import com.teldatec.features.payment.data.model.CardPaymentRequestModel

/**
 * Implements OnDateSetListener so that openDatePicker can pass the view itself as the picker's
 * listener, and onDateSet then writes the chosen date into the expiry field.
 */
open class InStoreAddNewCardView(
    context: Context,
    attrs: AttributeSet
) : BaseBindingView<AbstractNewCardLayoutBinding>(context, attrs, true), DatePickerDialog.OnDateSetListener {
    private var analyticsListener: AnalyticsTracker? = null
    private var scanCardListener: CardDetailsScanListener? = null

    /**
     * Written by CardDetailsWatcher on each edit of the CVV, name or expiry field, and by
     * setCardDetailsAvailable.
     */
    private var cardDetailsAvailable: Boolean = false

    /**
     * Expected lengths for the current card type, set by setCardTypeData. cardNumberLength counts
     * the formatted text including spaces: 16 digits in four groups of four give 19 characters.
     */
    private var cvvLength: Int = 3
    private var cardNumberLength: Int = 19

    /** Whether American Express cards are accepted. */
    private var amexSupported = false

    /**
     * Set from the expiry view's callback; validateCardDetails rejects the form while this is
     * true.
     */
    private var isExpiryDatePast: Boolean = false

    init {

        // A separate watcher instance is attached to each of the three fields, but all of them
        // recompute the same availability flag from the whole form.
        binding?.newCardForm?.expirationDateView?.addTextChangedListener(CardDetailsWatcher())
        binding?.newCardForm?.cardNumberEdit?.addTextChangedListener(CardDetailsWatcher())
        binding?.newCardForm?.nameEdit?.addTextChangedListener(CardDetailsWatcher())

        binding?.newCardForm?.holderEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validates only after more than 15 digits are present, ignoring group spaces, so
                // errors do not appear while the first digits are typed; a null text counts as
                // zero.
                if (s?.toString()?.replace(" ", "")?.length.toIntOrZero() > 15) {
                    validateCardDetails()
                }
            }
            override fun afterTextChanged(s: Editable?) {
                val original = s.toString()
                val cleanedInput = s.toString().replace(" ", "")
                // Resolves the type from the digits without spaces; setCardTypeData then updates
                // the icon and both length fields.
                val cardType = CardTypeResolver.resolveCardType(cleanedInput, amexSupported)
                setCardTypeData(cardType)

                // Drops every non-digit, so pasted dashes or spaces are removed before regrouping.
                val rawDigits = original.replace("\\D".toRegex(), "")
                val formatted = if (amexSupported && CardTypeResolver.isAmexFormat(rawDigits)) {
                    CardTypeResolver.formatCardNumber(rawDigits).also {
                        // setCardTypeData already called setExpiryYear, so the value passed here,
                        // 4 or 3, is the one that stays.
                        binding?.newCardForm?.setExpiryYear(4)
                    }
                } else {
                    binding?.newCardForm?.setExpiryYear(3)
                    // Inserts a space after each full group of four that is followed by another
                    // digit, e.g. 1234567890123456 becomes 1234 5678 9012 3456 with no trailing
                    // space.
                    rawDigits.replace(Regex("(\\d{4})(?=\\d)"), "$1 ")
                }

                // Writes back only when the text changed. setText re-enters this watcher, and on
                // that second pass the text already matches, so the recursion stops. The cursor is
                // then moved to the end.
                if (original != formatted) {
                    binding?.newCardForm?.holderEdit?.setText(formatted)
                    binding?.newCardForm?.holderEdit?.setSelection(formatted.length)
                }
            }
        })

        // The expiry view reports whether the picked date is past. The flag is kept for
        // validateCardDetails, and a short toast is shown at once.
        binding?.newCardForm?.expirationDateView?.callback = { isExpired ->
            this.isExpiryDatePast = isExpired
            if (isExpired) {
                Toast.makeText(context, getContextString(context, R.string.invalid_expiry_date), Toast.LENGTH_SHORT).show()
            }
        }

        binding?.newCardForm?.expirationDateView?.setOnClickListener {
            // Opens the month-year picker, which reports back through onDateSet.
            openDatePicker(this)
        }

        // Toggling only sends an analytics event; isSaveCardChecked reads the switch state
        // directly when it is needed.
        binding?.newCardForm?.includedForm?.switchView?.setOnCheckedChangeListener { _, isChecked ->
            onSaveCardToggled(isChecked)
        }

        // The scan icon shows only when this feature toggle key is enabled; its click handler is
        // set separately by setupCardDetailsScanner.
        if (FeatureToggleHelperImp.isFeatureSupported("scng.show_card_scanner.enabled")) {
            binding?.newCardForm?.scanIcon?.let { it.showView() }
        } else {
            binding?.newCardForm?.scanIcon?.hide()
        }

        binding?.contentLayout?.background = ContextCompat.getDrawable(context, R.drawable.card_top_bg)
        binding?.cardTitleText?.text = getContextString(context, R.string.dc_card)
        binding?.newCardIcon?.setImageResource(R.drawable.ic_payment_method)

        // Starts with the default of 19 used before any type is recognised; setCardTypeData
        // repeats this call with the value for the resolved type.
        binding?.newCardForm?.setExpiryMonth(cardNumberLength)
        binding?.cardTitleText?.setTextColor(ContextCompat.getColor(context, R.color.new_card_text_color))

        // Shows the type icon when the number field gains focus; validateCardDetails and
        // setCardTypeData may hide it again.
        binding?.newCardForm?.holderEdit?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding?.newCardForm?.cardTypeIcon?.let { it.showView() }
            }
        }
    }

    fun resetTitleToCardLabel() {
        binding?.cardTitleText?.text = getContextString(context, R.string.dc_card)
    }

    fun showNickNameField() {
        binding?.newCardForm?.cvvEdit?.let { it.showView() }
    }

    /**
     * Builds the payment info from the current field values plus identifiers from the registration
     * response. Null response fields become empty strings, and the GUID comes from
     * PaymentViewModel keyed by the transaction id. The seventh argument is always false.
     */
    fun createSavedCardInfo(response: PaymentRegistrationResponse): CardPaymentInfo {
        return CardPaymentInfo(
            getCardHolderName(),
            getCardNumber(),
            getCardExpiryDate(),
            getCardCVVNumber(),
            CardExpiryUtils.getCardTypeLabel(getCardNumber()).orEmpty(),
            getNickName(),
            false,
            isSaveCardChecked(),
            response.merchantRefNum.orEmpty(),
            response.transactionId.orEmpty(),
            PaymentViewModel.getOrCreateGuid(response.transactionId.orEmpty()),
            NetworkUtils.getIpAddress(context)
        )
    }

    /**
     * Called by the month-year picker that openDatePicker registers with this view as the
     * listener.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        binding?.newCardForm?.expirationDateView?.setDate(year, month, dayOfMonth)
    }

    /**
     * No event is sent until setAnalyticsEventListener has supplied a listener.
     */
    private fun onSaveCardToggled(isChecked: Boolean) {
        analyticsListener?.trackEvent(
            "ANALYTICS_EVENT_TOGGLE_ON_OFF",
            mutableMapOf(Pair("data", if (isChecked) "c4cityplus_toggle_on" else "c4cityplus_toggle_off"))
        )
    }

    /**
     * amount defaults to 1.0 when the caller omits it, and the time field is the current seconds
     * value from DateUtils as text. splitName divides the holder name into the two name arguments,
     * and the card type id depends on amexSupported.
     */
    fun getCyberSourceRequest(profileId: String, email: String, amount: Double = 1.0): CardPaymentRequestModel {
        val cardNumber = getCardNumber()
        val name = CardExpiryUtils.splitName(getCardHolderName())
        return CardPaymentRequestModel(
            cardNumber,
            getCardHolderName(),
            getCardExpiryDate(),
            getCardCVVNumber(),
            CardTypeResolver.getCardTypeId(cardNumber, amexSupported).toString(),
            DateUtils.getNowSeconds().toString(),
            "authorization,create_payment_token",
            amount,
            profileId,
            email,
            name.first,
            name.second,
            null,
            null,
            0,
            getNickName()
        )
    }

    /**
     * Returns null when the expiry text is shorter than seven characters, i.e. not in the MM/YYYY
     * form. Otherwise characters 0–1 become the month and characters 3–6 the year, both parsed as
     * integers.
     */
    fun createCardTokenRequest(cyberSourceToken: String): AddNewCardRequest? {
        val number = getCardNumber()
        val expiry = binding?.newCardForm?.expirationDateView?.text.toString()

        // getCardNumber has already removed the group spaces, so these are the first six and last
        // four digits.
        val firstSix = number.substring(0, 6)
        val lastFour = number.takeLast(4)
        // Expiry text is expected as MM/YYYY
        if (expiry.length < 7) return null
        val year = expiry.substring(3, 7)
        val month = expiry.substring(0, 2)

        return AddNewCardRequest(
            binding?.newCardForm?.nameEdit?.text.toString(),
            getNickName(),
            binding?.newCardForm?.includedForm?.switchView?.isChecked.toBooleanOrFalse(),
            cyberSourceToken,
            firstSix,
            year.toInt(),
            "",
            lastFour,
            month.toInt(),
            true
        )
    }

    private fun getCardHolderName(): String {
        return binding?.newCardForm?.nameEdit?.text.toString()
    }

    /**
     * Reads the field bound as cvvEdit, the same one that showNickNameField reveals and
     * setCardInfoIntoUI fills with the nickname; a null text gives an empty string.
     */
    private fun getNickName(): String {
        return binding?.newCardForm?.cvvEdit?.text?.toString().orEmpty()
    }

    private fun getCardExpiryDate(): String {
        return binding?.newCardForm?.expirationDateView?.text.toString()
    }

    fun getCardNumber(): String {
        // Removes the spaces added by the formatting watcher, so callers get bare digits.
        return binding?.newCardForm?.holderEdit?.text.toString().replace(" ", "")
    }

    private fun getCardCVVNumber(): String {
        // The CVV is read from cardNumberEdit and trimmed.
        return binding?.newCardForm?.cardNumberEdit?.text.toString().trim()
    }

    private fun setCardTypeImage(resId: Int) {
        binding?.newCardForm?.cardTypeIcon?.let { it.showView() }
        binding?.newCardForm?.cardTypeIcon?.setImageResource(resId)
    }

    /**
     * Checks the fields in a fixed order: number validity, support for the number given
     * amexSupported, holder name, expiry present, expiry not past, CVV present, then CVV length.
     * It stops at the first failure, sets that field's error and returns false. If every check
     * passes, it shows the type icon and returns true.
     */
    fun validateCardDetails(): Boolean {
        val cardNumber = binding?.newCardForm?.holderEdit?.text.toString().replace(" ", "")
        val cvv        = binding?.newCardForm?.cardNumberEdit?.text.toString()

        when {
            !CardTypeResolver.isValidCardNumber(cardNumber) -> {
                binding?.newCardForm?.cardTypeIcon?.let { it.hideView() }
                binding?.newCardForm?.holderEdit?.error = getContextString(context, PaymentR.string.error_the_card_number_entered_is_invalid)
                return false
            }
            !CardTypeResolver.isCardSupported(cardNumber, amexSupported) -> {
                binding?.newCardForm?.cardTypeIcon?.let { it.hideView() }
                binding?.newCardForm?.holderEdit?.error = getContextString(context, PaymentR.string.error_this_card_is_not_supported)
                return false
            }
            !CardTypeResolver.isValidCardNumber(cardNumber) -> {
                binding?.newCardForm?.cardTypeIcon?.let { it.hideView() }
                binding?.newCardForm?.holderEdit?.error = getContextString(context, PaymentR.string.error_the_card_number_entered_is_invalid)
                return false
            }
            TextUtils.isEmpty(binding?.newCardForm?.nameEdit?.text.toString()) -> {
                binding?.newCardForm?.nameEdit?.error = getContextString(context, PaymentR.string.cardholder_name_is_required)
                return false
            }
            TextUtils.isEmpty(binding?.newCardForm?.expirationDateView?.text.toString()) -> {
                binding?.newCardForm?.expirationDateView?.error = getContextString(context, PaymentR.string.expiry_date_is_required)
                return false
            }
            isExpiryDatePast -> {
                binding?.newCardForm?.expirationDateView?.error = getContextString(context, R.string.date_is_in_the_past)
                return false
            }
            TextUtils.isEmpty(cvv) -> {
                binding?.newCardForm?.cardNumberEdit?.error = getContextString(context, PaymentR.string.error_cvv_is_required)
                return false
            }
            !CardTypeResolver.isValidCvv(cvv, cardNumber, amexSupported) -> {
                // The message is formatted with the CVV length that CardTypeResolver expects for
                // this number and amexSupported.
                binding?.newCardForm?.cardNumberEdit?.error = context?.let {
                    it.getContextFormattedString(
                        PaymentR.string.error_cvv_must_be_x_digits,
                        CardTypeResolver.getCvvLength(cardNumber, amexSupported)
                    )
                }
                return false
            }
            else -> {
                binding?.newCardForm?.cardTypeIcon?.let { it.showView() }
                return true
            }
        }
    }

    fun setAnalyticsEventListener(listener: AnalyticsTracker) {
        this.analyticsListener = listener
    }

    override fun getLayout(): Int {
        return R.layout.view_new_card
    }

    fun isAmexSupported(): Boolean = amexSupported

    /**
     * Changing this does not re-run formatting or validation of text already entered; the new
     * value is used from the next edit or call onward.
     */
    fun setAmexSupported(supported: Boolean) {
        amexSupported = supported
    }

    fun setCardDetailsAvailable(cardDetails: Boolean) {
        this.cardDetailsAvailable = cardDetails
    }

    fun setCardInfoIntoUI(cardInfo: CardInfo) {
        // Detaches the listener while setting the switch from cardInfo, so pre-filling sends no
        // toggle analytics event, then reattaches it.
        binding?.newCardForm?.includedForm?.switchView?.setOnCheckedChangeListener(null)
        binding?.newCardForm?.includedForm?.switchView?.isChecked = cardInfo.defaultCard == true
        binding?.newCardForm?.includedForm?.switchView?.setOnCheckedChangeListener { _, isChecked ->
            onSaveCardToggled(isChecked)
        }
        // A default card leaves the switch checked and disabled. Only the switch, name and
        // nickname are filled; the number, expiry and CVV fields are not touched.
        if (cardInfo.defaultCard == true) binding?.newCardForm?.includedForm?.switchView?.isEnabled = false
        binding?.newCardForm?.nameEdit?.setText(cardInfo.cardHolderName.orEmpty())
        binding?.newCardForm?.cvvEdit?.setText(cardInfo.nickName.orEmpty())
        CardTypeResolver.setCardType(cardInfo.cardType)
    }

    fun setCardTypeData(type: Int) {
        // Types 1 and 2 use CVV length 3 and formatted length 19, and type 3 uses 4 and 17. For
        // any other type, the inactive icon shows once the number field has more than three
        // characters, otherwise the icon is hidden, and both lengths keep their previous values.
        when (type) {
            1 -> {
                setCardTypeImage(R.drawable.ic_visa_new_card)
                cvvLength = 3
                cardNumberLength = 19
            }
            2 -> {
                setCardTypeImage(LandeRiaR.drawable.ic_mastercard)
                cvvLength = 3
                cardNumberLength = 19
            }
            3 -> {
                setCardTypeImage(BaseR.drawable.ic_amex)
                cvvLength = 4
                cardNumberLength = 17
            }
            else -> {
                if ((binding?.newCardForm?.holderEdit?.length() ?: 0) > 3)
                setCardTypeImage(R.drawable.ic_cc_payment_method_inactive)
                else binding?.newCardForm?.cardTypeIcon?.let { it.hideView() }
            }
        }
        // Passes the lengths on to the form, so an unrecognised type reuses the last recognised
        // lengths.
        binding?.newCardForm?.setExpiryMonth(cardNumberLength)
        binding?.newCardForm?.setExpiryYear(cvvLength)
    }

    fun setupCardDetailsScanner(onScanCardListener: CardDetailsScanListener) {
        scanCardListener = onScanCardListener
        // The icon's click is forwarded to the listener; the icon is visible only when the feature
        // toggle enabled it in init.
        binding?.newCardForm?.scanIcon?.setOnClickListener {
            onScanCardListener.onScanCardClicked()
        }
    }

    /**
     * Returns true if user selected to save the card.
     */
    fun isSaveCardChecked(): Boolean {
        // Comparing with true makes a missing binding or switch count as not checked.
        return binding?.newCardForm?.includedForm?.switchView?.isChecked == true
    }

    fun setSaveCardText(isAppCard: Boolean) {
        // Chooses the label text by isAppCard.
        binding?.newCardForm?.includedForm?.labelView?.apply {
            text = if (isAppCard) {
                getContextString(context, BaseR.string.save_card_for_future)
            } else {
                getContextString(context, BaseR.string.save_as_default_card)
            }
        }
    }

    companion object {
        /**
         * Registers the view as the picker's date listener. The cast requires the view's context
         * to be a FragmentActivity so that its fragment manager can show the dialog.
         */
        private fun openDatePicker(cardView: InStoreAddNewCardView) {
            val monthYearPickerDialog = MonthYearPickerDialog()
            monthYearPickerDialog.setListenerWithDescription(cardView, "")

            val activity = cardView.context as FragmentActivity
            monthYearPickerDialog.showPicker(activity.supportFragmentManager)
        }
    }

    /** Marks the card details as available once every field has the expected length. */
    private inner class CardDetailsWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Available only when the CVV length equals cvvLength, the name and expiry are non-empty,
         * and the formatted number length equals cardNumberLength, e.g. 19 for 16 digits in four
         * groups. With no binding, each comparison is against null, so the result is false.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val form = binding?.newCardForm
            setCardDetailsAvailable(
                form?.cardNumberEdit?.length() == cvvLength && form?.nameEdit?.length() != 0 && form?.holderEdit?.length() == cardNumberLength
                        && form?.expirationDateView?.length() != 0
            )
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
