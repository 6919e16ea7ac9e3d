/*
 * Collects a new payment card (number, holder name, expiry and CVV) and returns it to the caller.
 * onCreate binds the views, creates the CardEncryptionViewModel, installs the listeners and shows
 * or hides the save-card toggle from the country config. While the user types, the number watcher
 * regroups the digits into blocks of four and updates the card-brand icon. The expiry is set only
 * from a month-year picker, whose onDateSet also records whether the date is past. addNewCard runs
 * validateInputs, builds a CardModel through the view model and returns it as the "card" extra
 * with RESULT_OK before finishing.
 */
package com.jalladex.carrefouruae.feature.productdetails.buynow.paymentHelper

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import app.cart3.CardEncryptionViewModel
import app.country.CountryConfigManager
import app.deeplink.AppUtils
import app.payment.option.CardTypeResolver
import app.ui.dialogs.MonthYearPickerDialog
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.StringUtils
import dateformat.formatExpiry
import kotlin.math.min
import app.logging.Logger2

class AddNewCardActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * This is created in onCreate, and addNewCard calls it through a safe call, so a null factory
     * would put a null "card" extra.
     */
    private var cardFactory: CardEncryptionViewModel? = null
    /**
     * Only onDateSet sets this flag, so it stays false until a date has been picked.
     */
    private var isExpiryInPast = false

    /**
     * These views are assigned in onCreate, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var creditCardEditText: EditText
    lateinit var cardHolderNameEditText: EditText
    lateinit var cardCVVEditText: EditText
    lateinit var cardExpiryEditText: EditText
    lateinit var cardImage: ImageView
    lateinit var switchSaveCreditCard: SwitchCompat
    lateinit var messageSaveCreditCardTextView: TextView
    lateinit var tvCVVError: TextView
    lateinit var tvErrorName: TextView
    lateinit var tvErrorExpiry: TextView
    lateinit var tvErrorCardNumber: TextView
    override fun getMenuResId(): Int {
        return 0
    }

    override fun logScreenOpenEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_card)
        setTitle(R.string.add_new_card)
        setToolbarTitle(getString(R.string.add_new_card))
        // The !! turns a missing id in activity_add_new_card into an immediate crash here rather
        // than a later one.
        cardExpiryEditText = findViewById<EditText>(R.id.editText_expiry_date)!!
        cardImage = findViewById<ImageView>(R.id.imageview_card_type)!!
        creditCardEditText = findViewById<EditText>(R.id.editText_card_number)!!
        cardCVVEditText = findViewById<EditText>(R.id.editText_cvv)!!
        cardHolderNameEditText = findViewById<EditText>(R.id.editText_name)!!
        tvCVVError = findViewById<TextView>(R.id.editText_error_cvv)!!
        tvErrorName = findViewById<TextView>(R.id.editText_error_name)!!
        tvErrorExpiry = findViewById<TextView>(R.id.editText_error_expiry_date)!!
        tvErrorCardNumber = findViewById<TextView>(R.id.editText_error_card_number)!!
        switchSaveCreditCard = findViewById<SwitchCompat>(R.id.save_credit_card_switch)!!
        messageSaveCreditCardTextView = findViewById<TextView>(R.id.message_save_credit_card)!!
        cardFactory = CardEncryptionViewModel()
        // This runs after every view is bound, because the watcher and the click listener use
        // those fields.
        setupListeners()
        updateSaveCardVisibility()
    }

    /**
     * The country config is read once at creation, and the switch and its message always share the
     * same visibility.
     */
    private fun updateSaveCardVisibility() {
        if(CountryConfigManager.isSaveCardSupported()){
            switchSaveCreditCard.setVisible()
            messageSaveCreditCardTextView.setVisible()
        }
        else{
            switchSaveCreditCard.setGone()
            messageSaveCreditCardTextView.setGone()
        }
    }

    companion object {
        /**
         * Lets the anonymous watcher reach the private updateCardImage through an explicit
         * activity reference.
         */
        private fun refreshCardImage(activity: AddNewCardActivity, text: String) {
            activity.updateCardImage(text)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun showDatePicker(activity: AddNewCardActivity, view: View) {
            val newFragment = MonthYearPickerDialog()
            newFragment.setOnDateSetListener(activity)
            newFragment.showPicker(activity.supportFragmentManager)
        }
    }

    /**
     * Receives the number with spaces removed. An unrecognised type hides the icon with INVISIBLE,
     * which keeps its layout space, unlike GONE.
     */
    private fun updateCardImage(cardNumber: String) {
        // Card type codes: 1 = Visa, 2 = Mastercard
        when (CardTypeResolver.getCardType(cardNumber)) {
            1 -> {
                cardImage.visibility = View.VISIBLE
                cardImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        com.cysanex.base.R.drawable.ic_visa_filled,
                        null
                    )
                )
            }
            2 -> {
                cardImage.visibility = View.VISIBLE
                cardImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard,
                        null
                    )
                )
            }
            else -> cardImage.visibility = View.INVISIBLE
        }
    }

    private fun validateInputs(): Boolean {
        // Every check runs even after an earlier one fails, so all the relevant error labels
        // appear together.
        var isValid = true

        if (TextUtils.isEmpty(creditCardEditText.text.toString())) {
            tvErrorCardNumber.text = getString(R.string.card_number_must_be_16_digits)
            isValid = false
            tvErrorCardNumber.setVisible()
        }
        // This check also runs on an empty field, so if it fails there too, its message replaces
        // the 16-digit text set just above.
        if (!CardTypeResolver.isValidCardNumber(
                creditCardEditText.text.toString().replace(" ", "")
            )
        ) {
            tvErrorCardNumber.text =
                getString(R.string.checkout_payment_activity_invalid_card_number)
            isValid = false
            tvErrorCardNumber.setVisible()

        }
        if (TextUtils.isEmpty(cardHolderNameEditText.text.toString())) {
            tvErrorName.text = getString(R.string.register_required_field_message)
            isValid = false
            tvErrorName.setVisible()

        }
        if (TextUtils.isEmpty(cardExpiryEditText.text.toString())) {
            tvErrorExpiry.text = getString(R.string.register_required_field_message)
            isValid = false
            tvErrorExpiry.setVisible()

        }
        // Relies on the flag set by onDateSet rather than parsing the field text.
        if (isExpiryInPast) {
            tvErrorExpiry.text = getString(R.string.date_is_in_the_past)
            isValid = false
            tvErrorExpiry.setVisible()

        }
        // Counts characters and requires exactly 3, so a four-character code is rejected.
        if (cardCVVEditText.text.toString().length != 3) {
            tvCVVError.text = getString(R.string.code_must_be_3_digits)
            isValid = false
            tvCVVError.setVisible()

        }

        return isValid
    }

    override fun setupToolbar(toolbar: Toolbar?, toolbarTitle: TextView?) {
        setSupportActionBar(toolbar)

        // Shows the up arrow but hides the action bar's own title.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun showsBackArrow() = false

    fun addNewCard(view: View) {
        // Invalid input does nothing here, and the error labels set by validateInputs are the only
        // feedback.
        if (validateInputs()) {
            val result = Intent()
            // The number is passed exactly as typed, including the grouping spaces added by the
            // watcher.
            val newCard: CardModel? = cardFactory?.buildCardModel(
                creditCardEditText.text.toString(),
                cardHolderNameEditText.text.toString(),
                cardExpiryEditText.text.toString(),
                cardCVVEditText.text.toString()
            )
            // isToSaveCard is only ever raised here; when the switch is unchecked, the value from
            // buildCardModel stays.
            if (switchSaveCreditCard.isChecked) {
                newCard?.isToSaveCard = true
            }
            // Marks the card as newly entered, whatever the switch state.
            newCard?.isSavedCard = false
            // The caller reads the card under the "card" key, and putExtra accepts a CardModel
            // only if it is Parcelable or Serializable.
            result.putExtra("card", newCard)
            setResult(RESULT_OK, result)
            finish()
        }
    }

    private fun setupListeners() {
        // The expiry can only come from the picker, which opens when the field is tapped.
        cardExpiryEditText.setOnClickListener { view -> showDatePicker(this@AddNewCardActivity, view) }

        creditCardEditText.addTextChangedListener(object : TextWatcher {
            // This persists across calls, but it is reloaded from selectionStart each time before
            // use.
            var cursorPosition = 0
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // The watcher is detached before the setText below, which would otherwise fire
                // afterTextChanged again and recurse.
                creditCardEditText.removeTextChangedListener(this)
                // The icon is refreshed on every edit, including when the field is emptied.
                refreshCardImage(this@AddNewCardActivity, editable.toString().replace(" ", ""))
                try {
                    // Read before setText, because setText moves the cursor.
                    cursorPosition = creditCardEditText.selectionStart


                    if (editable.isNotEmpty()) {
                        val stringBuilder = StringBuilder()
                        val format = StringBuilder()
                        var cleanInput = creditCardEditText.text.toString()
                        // Splitting on spaces and joining the groups removes the old separators,
                        // so the spacing can be rebuilt from scratch.
                        val groups = cleanInput.split(" ")
                        // Digits before the cursor, so the cursor stays after the same digit once
                        // the spaces are reinserted.
                        val digitsBefore = cleanInput.substring(0, cursorPosition).count { it != ' ' }
                        if (groups.isNotEmpty()) {
                            // For "4111 1111" with the cursor at 9, cursorPosition becomes 8 and then 9 after
                            // the one space before the cursor is added.
                            cursorPosition = digitsBefore
                            for (g in groups) {
                                stringBuilder.append(g)
                            }
                        } else {
                            stringBuilder.append(cleanInput)
                        }
                        // A space goes before indices 4, 8 and 12, giving groups of four; digits
                        // past 16 stay in the last group, so 19 digits become "4111 1111 1111
                        // 1111111".
                        for (i in 0 until stringBuilder.length) {
                            if (i == 4 || i == 8 || i == 12) {
                                format.append(" ").append(stringBuilder[i])
                                // Only a space inserted before the cursor's digit moves the
                                // cursor; spaces after it leave it in place.
                                if (i < digitsBefore) cursorPosition++
                            } else {
                                format.append(stringBuilder[i])
                            }
                        }

                        creditCardEditText.setText(format.toString())

                        // Put the cursor at a correct position
                        if (!StringUtils.isEmpty(format)) {
                            // cursorPosition moves only by the spaces before the cursor. min keeps it within
                            // the new text, e.g. "41111" with the
                            // cursor at 5 becomes "4111 1" with the cursor at 6.
                            creditCardEditText.setSelection(min(format.length, cursorPosition))
                        }
                    }
                } catch (e: Exception) {
                    // An exception is logged and the field is left as it is.
                    Logger2.logError(e)
                }

                // Re-attached outside the try, so formatting still runs on the next edit even
                // after a failure.
                creditCardEditText.addTextChangedListener(this)
            }
        })
    }

    override fun onDateSet(view: DatePicker?, selectedYear: Int, selectedMonth: Int, dayOfMonth: Int) {
        // The field text and the date check both come from the same three picker values, so the
        // two cannot disagree.
        cardExpiryEditText.setText(formatExpiry(selectedYear, selectedMonth, dayOfMonth))
        val expirationDate = DateUtils.createDate(selectedYear, selectedMonth, dayOfMonth)
        // Stored for validateInputs, and recomputed each time a new date is picked.
        isExpiryInPast = DateUtils.isInPast(expirationDate)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Hides the keyboard of the focused view before leaving; when nothing has focus, the let
        // skips this.
        currentFocus?.let { AppUtils.hideKeyboard(it) }
        // Going back sets no result, so the caller receives the default cancelled result and no
        // card.
        onBackPressed()
        return true
    }
}
