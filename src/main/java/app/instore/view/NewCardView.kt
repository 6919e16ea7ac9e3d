/*
 * Builds the add-new-card payment form. It formats the card number as the user types, tracks
 * whether the number and the other fields are complete, and shows an inline error on the first
 * invalid field. Two flags, isCardNumberComplete and areDetailsValid, are set by separate text
 * watchers. Each time either changes, they are combined into
 * paymentModeViewModel.setCardsExpanded, and then the payment button listener is told to refresh.
 * The expiry field is filled only through a month-year picker, whose callback is onDateSet, and
 * the host reads the result through validateCardDetails and getAddNewCardParams.
 */
package app.instore.view

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.getDrawableCompat
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideView
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.makeInvisible
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.injection.PaymentInjector
import com.jalladex.carrefour.instore.style.R
import app.fendemex.base.FendeMexBaseActivity
import app.belrenix.FtgBaseActivity
import com.jalladex.carrefour.instore.ui.customview.BaseBindingView
import com.jalladex.carrefour.instore.util.AnalyticsTracker
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseComponentProviderActivity
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.payment.R as PaymentR
import app.instore.databinding.AbstractNewCardLayoutBinding
import app.impression.getContextFormattedString
import app.impression.getContextString
import app.loyalty.burn.PaymentMethodsViewModel
import app.payment.option.CardExpiryUtils
import app.payment.option.CardTypeResolver
import app.picker.toBooleanOrFalse
import app.picker.toIntOrZero
import app.ui.binding.hide
import app.ui.dialogs.MonthYearPickerDialog
import listeners.PaymentButtonStatusListener
import javax.inject.Inject

/**
 * The context must be one of the activity types handled in injectDependencies, and a
 * FragmentActivity for the expiry picker. attrs is accepted but not passed to the base view.
 */
open class NewCardView(context: Context, attrs: AttributeSet? = null) :
    BaseBindingView<AbstractNewCardLayoutBinding>(context, attachToRoot = false), DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var paymentModeViewModel: PaymentMethodsViewModel

    private var analyticsEventListener: AnalyticsTracker? = null
    /**
     * Every text watcher calls this listener, so setPaymentButtonListener must be called before
     * the user types. Otherwise reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentButtonStatusListener: PaymentButtonStatusListener

    /**
     * Set by onDateSet and kept after a rejected date. In that case the expiry field still shows
     * its earlier text, so only this flag makes validateCardDetails fail.
     */
    private var isDateInPast: Boolean = false
    /**
     * Written only by the card number watcher and read by refreshPaymentState, so the two watchers
     * share completion state through these two flags.
     */
    private var isCardNumberComplete: Boolean = false
    private var areDetailsValid: Boolean = false
    /**
     * These are the expected CVV length and the formatted card-number length, spaces included. For
     * example, 16 digits shown as 1234 5678 9012 3456 are 19 characters. setCardTypeData changes
     * both per detected type and leaves them unchanged for an unknown type.
     */
    private var cvvLength = 3
    private var cardNumberLength = 19

    /**
     * The checked-change listener is attached before selectSaveCardByDefault checks the switch, so
     * that check fires it too. analyticsEventListener is still null at this point, so no event is
     * sent.
     */
    init {
        injectDependencies()
        attachValidationListeners()
        attachCardNumberFormatter()
        attachExpiryClickListener()
        attachSaveToggleCheckedListener()
        attachSaveToggleClickListener()
        selectSaveCardByDefault()
        binding?.newCardForm?.setCardNumberLength(cardNumberLength)
        binding?.cardTitleText?.text = getContextString(context, R.string.dc_card)
    }

    // Assigned after the init block, so it is still false while the views are being set up
    private val isAmexSupported = FeatureToggleHelperImp.isFeatureSupported("scng.amex_support.enabled")

    /**
     * Each field gets its own ValidationWatcher, so any change to expiry, CVV or name re-runs
     * refreshPaymentState.
     */
    private fun attachValidationListeners() {
        binding?.newCardForm?.expirationDateView?.addTextChangedListener(ValidationWatcher())
        binding?.newCardForm?.cvvEdit?.addTextChangedListener(ValidationWatcher())
        binding?.newCardForm?.nameEdit?.addTextChangedListener(ValidationWatcher())
    }

    private fun attachCardNumberFormatter() {
        // If the form has no card number field, no formatter is attached and isCardNumberComplete
        // stays false.
        val holderEdit = binding?.newCardForm?.holderEdit ?: return
        holderEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                // The type is detected from the number without spaces on every keystroke, before
                // reformatting, so the icon and the length limits follow the digits as they are
                // typed.
                setCardTypeData(
                    CardTypeResolver.getCardType(
                        editable.toString().replace(" ", ""),
                        isAmexSupported
                    )
                )
                // Keeps digits only, then adds a space after each full group of four that is
                // followed by another digit. For example, 123456789 becomes 1234 5678 9, and a
                // trailing group never gets a space.
                val digitsOnly = input.replace("\\D".toRegex(), "")
                val formattedText: String = if (isAmexSupported && CardTypeResolver.isAmex(digitsOnly)) {
                    binding?.newCardForm?.setCvvLength(4)
                    CardTypeResolver.formatAmexCardNumber(digitsOnly)
                } else {
                    binding?.newCardForm?.setCvvLength(3)
                    digitsOnly.replace("(\\d{4})(?=\\d)".toRegex(), "$1 ")
                }

                // setText re-enters this watcher with text that is already formatted. Returning
                // here leaves the completion check to that second pass, and setSelection keeps the
                // cursor at the end.
                if (input != formattedText) {
                    binding?.newCardForm?.holderEdit?.setText(formattedText)
                    binding?.newCardForm?.holderEdit?.setSelection(formattedText.length)
                    return
                }

                // The comparison uses the formatted length, spaces included, so 16 digits give 19
                // characters and match the default.
                isCardNumberComplete = input.length == cardNumberLength
                paymentModeViewModel.setCardsExpanded(isCardNumberComplete && areDetailsValid)
                if (paymentModeViewModel.isCardsExpanded()) {
                    binding?.newCardForm?.holderEdit?.error = null
                }
                paymentButtonStatusListener.onButtonStatusChanged(null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts digits only, and a null text counts as zero. From the sixteenth digit on,
                // every change runs full validation and may set field errors.
                if (s?.toString()?.replace(" ", "")?.length.toIntOrZero() > 15) {
                    validateCardDetails()
                }
            }
        })
    }

    private fun attachExpiryClickListener() {
        binding?.newCardForm?.expirationDateView?.setOnClickListener {
            showDatePicker()
        }
    }

    private fun injectDependencies() {
        // Injection must run first, because selectSaveCardByDefault in the init block already uses
        // paymentModeViewModel. Any other context type fails the cast.
        // The food-to-go activities inject it from their own component (its inject(NewCardView))
        if (context is FtgBaseActivity) return (context as FtgBaseActivity).getComponent().inject(this)
        val component = if (context is FendeMexBaseActivity) {
            checkNotNull((context as FendeMexBaseActivity).component)
        } else {
            checkNotNull((context as BaseComponentProviderActivity<*>).component)
        }
        (component as PaymentInjector).injectDependencies(this)
    }

    /**
     * Checks the save-card toggle by default.
     */
    private fun selectSaveCardByDefault() {
        // Setting isChecked in code does not fire the switch's click listener, which is why
        // setVisible(true) is called directly here.
        binding?.newCardForm?.let { form ->
            form.root.background =
                context.getDrawableCompat(R.drawable.dc_card_white_bottom_bg)
            form.includedForm.switchView.isChecked = true
            paymentModeViewModel.setVisible(true)
        }
    }

    // Card types: 1 = Visa, 2 = Mastercard, 3 = Amex
    private fun setCardTypeData(cardType: Int) {
        when (cardType) {
            1 -> {
                setCardTypeImage(R.drawable.ic_visa_new_card)
                cvvLength = 3
                cardNumberLength = 19
            }

            2 -> {
                setCardTypeImage(com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard)
                cvvLength = 3
                cardNumberLength = 19
            }

            3 -> {
                setCardTypeImage(com.cysanex.base.R.drawable.ic_amex)
                cvvLength = 4
                cardNumberLength = 17
            }

            else -> {
                // The field length includes spaces, so more than three characters means at least
                // four digits typed. Below that the icon is made invisible, which keeps its layout
                // space.
                if ((binding?.newCardForm?.holderEdit?.length() ?: 0) > 3) {
                    setCardTypeImage(R.drawable.ic_cc_payment_method_inactive)
                } else {
                    binding?.newCardForm?.cardTypeIcon?.let { it.makeInvisible() }
                }
            }
        }
        // Runs for every type, so the form's limit follows cardNumberLength even when an unknown
        // type left it unchanged.
        binding?.newCardForm?.setCardNumberLength(cardNumberLength)
    }

    private fun setCardTypeImage(drawableRes: Int) {
        binding?.newCardForm?.cardTypeIcon?.let { it.showView() }
        binding?.newCardForm?.cardTypeIcon?.setImageResource(drawableRes)
    }

    private fun attachSaveToggleClickListener() {
        binding?.newCardForm?.includedForm?.switchView?.setOnClickListener {
            // The click listener runs after the switch has toggled, so isChecked already holds the
            // new state. A missing binding counts as unchecked.
            val isChecked = binding?.newCardForm?.includedForm?.switchView?.isChecked == true
            paymentModeViewModel.setVisible(isChecked)
        }
    }

    private fun attachSaveToggleCheckedListener() {
        // Fires on taps and on changes made in code, such as in setNewCardSelected and
        // selectSaveCardByDefault. Nothing is tracked until setAnalyticsEventListener has been
        // called.
        binding?.newCardForm?.includedForm?.switchView?.setOnCheckedChangeListener { _, isChecked ->
            val trackEventSubmittedMap =
                mutableMapOf("data" to if (isChecked) "c4cityplus_toggle_on" else "c4cityplus_toggle_off")
            analyticsEventListener?.apply {
                trackEvent("ANALYTICS_EVENT_TOGGLE_ON_OFF", trackEventSubmittedMap)
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, setting an error on that
     * field only and returning false. Later fields are not examined, so each call adds at most one
     * new error. The card-type icon is hidden on card-number failures and shown again on success.
     */
    fun validateCardDetails(): Boolean {
        val cardNumber = binding?.newCardForm?.holderEdit?.text.toString().replace(" ", "")
        val cvv = binding?.newCardForm?.cvvEdit?.text.toString()

        if (!CardTypeResolver.isValidCardNumber(cardNumber)) {
            binding?.newCardForm?.cardTypeIcon?.let { it.hideView() }
            binding?.newCardForm?.holderEdit?.error =
                getContextString(context, PaymentR.string.error_the_card_number_entered_is_invalid)
            return false
        }

        if (!CardTypeResolver.isCardSupported(cardNumber, isAmexSupported)) {
            binding?.newCardForm?.cardTypeIcon?.let { it.hideView() }
            binding?.newCardForm?.holderEdit?.error =
                getContextString(context, PaymentR.string.error_this_card_is_not_supported)
            return false
        }

        if (!CardTypeResolver.isValidCardNumber(cardNumber)) {
            binding?.newCardForm?.cardTypeIcon?.let { it.hideView() }
            binding?.newCardForm?.holderEdit?.error =
                getContextString(context, PaymentR.string.error_the_card_number_entered_is_invalid)
            return false
        }

        if (TextUtils.isEmpty(binding?.newCardForm?.nameEdit?.text.toString())) {
            binding?.newCardForm?.nameEdit?.error =
                getContextString(context, PaymentR.string.cardholder_name_is_required)
            return false
        }

        if (TextUtils.isEmpty(binding?.newCardForm?.expirationDateView?.text.toString())) {
            binding?.newCardForm?.expirationDateView?.error =
                getContextString(context, PaymentR.string.expiry_date_is_required)
            return false
        }

        // Catches a past date chosen in the picker, even though the field still holds an earlier
        // value.
        if (isDateInPast) {
            binding?.newCardForm?.expirationDateView?.error =
                getContextString(context, R.string.date_is_in_the_past)
            return false
        }

        if (TextUtils.isEmpty(cvv)) {
            binding?.newCardForm?.cvvEdit?.error =
                getContextString(context, PaymentR.string.error_cvv_is_required)
            return false
        }

        // The error text is formatted with the length CardTypeResolver expects for this number, so
        // the message changes with the card type.
        if (!CardTypeResolver.isValidCvv(cvv, cardNumber, isAmexSupported)) {
            binding?.newCardForm?.cvvEdit?.error =
                context?.let {
                    it.getContextFormattedString(
                        PaymentR.string.error_cvv_must_be_x_digits,
                        CardTypeResolver.getCvvLength(cardNumber, isAmexSupported)
                    )
                }
            return false
        }

        binding?.newCardForm?.cardTypeIcon?.let { it.showView() }
        return true
    }

    /**
     * The card number is sent without spaces and the expiry as it is displayed. The name is put
     * under both card_name and card_nick_name, and only the CVV is trimmed. A HashMap gives no key
     * order.
     */
    fun getAddNewCardParams(): Map<String, String> {
        val strippedCardNo = binding?.newCardForm?.holderEdit?.text.toString().replace(" ", "")
        val params: MutableMap<String, String> = HashMap()
        params["card_number"] = strippedCardNo
        params["expiry_date"] = binding?.newCardForm?.expirationDateView?.text.toString()
        params["card_id"] =
            CardTypeResolver.getCardId(strippedCardNo, isAmexSupported).toString()
        params["card_name"] = binding?.newCardForm?.nameEdit?.text.toString()
        params["card_nick_name"] = binding?.newCardForm?.nameEdit?.text.toString()
        params["cvv"] = binding?.newCardForm?.cvvEdit?.text.toString().trim()
        return params
    }

    fun getCardNumber(): String {
        return binding?.newCardForm?.holderEdit?.text.toString().replace(" ", "")
    }

    override fun getLayout() = R.layout.view_new_card

    /**
     * Clearing each field fires its text watchers, which refreshes the view model and the payment
     * button. isDateInPast keeps its last value.
     */
    fun clearFields() {
        binding?.newCardForm?.holderEdit?.text?.clear()
        binding?.newCardForm?.expirationDateView?.text?.clear()
        binding?.newCardForm?.cvvEdit?.text?.clear()
        binding?.newCardForm?.nameEdit?.text?.clear()
        binding?.newCardForm?.cardTypeIcon?.let { it.hideView() }
    }

    /**
     * Expiration date callback
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // When the date is not in the past, the field shows CardExpiryUtils.formatExpiry of the
        // month and year and its error is cleared. When it is in the past, only a toast appears,
        // the field keeps its text, and the flag carries the rejection into validateCardDetails.
        val calendar = DateUtils.createDate(year, month, dayOfMonth)
        isDateInPast = DateUtils.isInPast(calendar)
        if (!isDateInPast) {
            binding?.newCardForm?.expirationDateView?.setText(CardExpiryUtils.formatExpiry(month, year))
            binding?.newCardForm?.expirationDateView?.error = null
        } else {
            Toast.makeText(context, getContextString(context, R.string.invalid_expiry_date), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Show the month year picker on field click
     */
    private fun showDatePicker() {
        // The context is cast to FragmentActivity to reach its fragment manager, and the picked
        // date comes back to this view through onDateSet.
        val datePickerDialog = MonthYearPickerDialog()
        datePickerDialog.setListenerWithDescription(this, "")
        datePickerDialog.showPicker((context as FragmentActivity).supportFragmentManager)
    }

    /**
     * Only onTextChanged acts. By the time it runs, the field's text already holds the new value
     * that refreshPaymentState reads.
     */
    inner class ValidationWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Not Implemented.
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            refreshPaymentState()
        }

        override fun afterTextChanged(s: Editable?) {
            // Not Implemented.
        }
    }

    fun setAnalyticsEventListener(analyticsEventListener: AnalyticsTracker) {
        this.analyticsEventListener = analyticsEventListener
    }

    /**
     * When selected, the view changes only if the view model reports no saved cards; otherwise
     * nothing is touched. Deselecting hides the form, unchecks the switch (which fires the
     * analytics listener) and hides the save option in the view model.
     */
    fun setNewCardSelected(isSelected: Boolean) {
        with(binding) {
            if (isSelected) {
                if (!paymentModeViewModel.hasSavedCards()) {
                    this?.root?.let { it.showView() }
                    this?.contentLayout?.background =
                        context?.let { it.getDrawableCompat(R.drawable.dc_card_top_bg) }
                    this?.newCardForm?.root?.let { it.showView() }
                    setViewTextColor(this?.cardTitleText, Color.WHITE)
                    this?.newCardIcon?.setImageResource(R.drawable.ic_singlecard_selected)
                    // The save toggle is pre-checked only behind this feature flag. setVisible is
                    // called explicitly because a change made in code does not fire the click
                    // listener.
                    if (FeatureToggleHelperImp.isFeatureSupported("save_card")) {
                        this?.newCardForm?.includedForm?.switchView?.isChecked = true
                        paymentModeViewModel.setVisible(true)
                    }
                }
            } else {
                this?.contentLayout?.background =
                    context?.let { it.getDrawableCompat(R.drawable.unselected_payment_method_bg) }
                this?.newCardForm?.root?.let { it.hideView() }
                setViewTextColor(this?.cardTitleText, Color.BLACK)
                this?.newCardIcon?.setImageResource(R.drawable.ic_cc_payment_method_inactive)
                this?.newCardForm?.includedForm?.switchView?.isChecked = false
                paymentModeViewModel.setVisible(false)
            }
        }
    }

    fun setPaymentButtonListener(listener: PaymentButtonStatusListener) {
        this.paymentButtonStatusListener = listener
    }

    fun isSaveCardChecked(): Boolean {
        // A missing binding gives null, which is read as false.
        return binding?.newCardForm?.includedForm?.switchView?.isChecked.toBooleanOrFalse()
    }

    fun updateScanIcon() {
        // The scanner icon's visibility depends only on this feature flag each time the method is
        // called.
        if (FeatureToggleHelperImp.isFeatureSupported("scng.show_card_scanner.enabled")) {
            binding?.newCardForm?.scanIcon?.let { it.showView() }
        } else {
            binding?.newCardForm?.scanIcon?.hide()
        }
    }

    private fun refreshPaymentState() {
        // This requires a CVV of exactly cvvLength characters, for example 3 for type 1 or 4 for
        // type 3, plus a non-empty name and expiry.
        areDetailsValid = binding?.newCardForm?.cvvEdit?.length() == cvvLength &&
            binding?.newCardForm?.nameEdit?.length() != 0 &&
            binding?.newCardForm?.expirationDateView?.length() != 0
        paymentModeViewModel.setCardsExpanded(areDetailsValid && isCardNumberComplete)
        // While the form is not complete, full validation runs on every keystroke in these fields.
        // It can therefore put an error on the card number while the user is editing another
        // field.
        if (!paymentModeViewModel.isCardsExpanded()) {
            validateCardDetails()
        }
        paymentButtonStatusListener.onButtonStatusChanged(null)
    }
}
