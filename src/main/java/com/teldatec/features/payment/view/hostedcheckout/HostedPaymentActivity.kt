/*
 * Hosts a payment page in a WebView and reports its outcome to the launching screen as an activity
 * result. On create, it reads the request URL, response URL and country field map from the intent
 * extras and hands them to the subclass's loadPaymentWebView. The subclass typically uses
 * buildAutoSubmitHtml to turn the fields into a self-posting form. The flow then ends in exactly
 * one of paymentSucceeded (RESULT_OK with card extras), onPaymentFailed (RESULT_CANCELED with
 * error extras) or a confirmed cancel. Both back press and toolbar up reach that cancel path
 * through the back-press dispatcher.
 */
package com.teldatec.features.payment.view.hostedcheckout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import app.impression.getContextString
import app.payment.databinding.WebViewBinding
import app.ui.feedback.AlertDialogHelper
import com.cysanex.base.presentation.BaseToolbarActivity
import com.teldatec.features.payment.R
import com.teldatec.features.payment.data.model.PaymentErrorModel
import com.teldatec.features.payment.data.model.createorder.CountryEntry
import com.teldatec.features.payment.data.model.createorder.CountrySpecificFieldsMap
import app.logging.Logger
import analytics.AnalyticsTracker

/**
 * Base class for hosted Cybersource payment screens.
 *
 * Handles the back-press cancel confirmation and returns the payment result extras
 * to the caller; subclasses load the payment form.
 */
abstract class HostedPaymentActivity : BaseToolbarActivity<WebViewBinding>() {

    val layoutResId: Int get() = R.layout.activity_payment

    val showsUpButton: Boolean get() = true

    override fun getLayoutId(): Int = layoutResId

    /**
     * Loads the payment form for [requestUrl] with the given form fields.
     * Called from [onCreate] when the intent carries the required extras.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected abstract fun loadPaymentWebView(
        requestUrl: String,
        entries: List<CountryEntry>,
        responseUrl: String
    )

    /**
     * Content and extras are handled before the back callback is registered, so a screen that
     * finishes early in readIntentExtras never registers it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
        registerBackPressHandler()
    }

    private fun registerBackPressHandler() {
        // Binding the callback to this activity's lifecycle replaces the default back behaviour
        // with the confirmation dialog for as long as the screen is alive.
        onBackPressedDispatcher.addCallback(this) { confirmCancel() }
    }

    /**
     * Builds an auto-submitting HTML form that posts the Cybersource fields to [url].
     */
    protected fun buildAutoSubmitHtml(url: String, postData: List<CountryEntry>): String {
        // Example: url "pay?a=1&b=2" with one entry (amount, 10) gives action='pay?a=1&amp;b=2'
        // and one hidden input named amount with value 10, and the body's onload submits the form
        // as soon as the page loads.
        val webContent = StringBuilder()
        webContent.append("<html><head></head>")
        webContent.append("<body onload='payment_confirmation.submit()'>")
        webContent.append(String.format("<form id='payment_confirmation' action='%s' method='%s'>", escapeHtml(url), Companion.POST))
        // If a key or value is null, escapeHtml returns null and String.format writes the text
        // null into the attribute.
        postData.forEach {
            webContent.append(
                String.format(
                    "<input name='%s' type='hidden' value='%s'/>", escapeHtml(it.key), escapeHtml(it.value)
                )
            )
        }
        // The submit button is hidden because the onload handler submits the form without user
        // action.
        webContent.append("<input type='submit' value='Confirm' id='payment_button' style='visibility:hidden;'/>")
        webContent.append("</form></body></html>")
        Logger.debug("payment-- " + webContent.toString())

        return webContent.toString()
    }

    // Escapes text placed inside single-quoted HTML attributes; null stays null.
    private fun escapeHtml(value: String?): String? = value?.let { TextUtils.htmlEncode(it) }

    fun onPaymentFailed(paymentError: String?, paymentErrorModel: PaymentErrorModel) {
        // Analytics is skipped when there is no error text, but the result is still returned. A
        // text of "declined" is logged as "declined_CYBERSOURCE_API_".
        if (paymentError != null) {
            trackTransactionFailure(paymentError + Companion.CYBERSOURCE_ANALYTICS_TYPE)
        }
        val intent = Intent()
        intent.putExtra(PAYMENT_ERROR, paymentError)
        intent.putExtra(PAYMENT_ERROR_MODEL, paymentErrorModel)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * The defaults only apply to omitted arguments; an explicit null is stored as a null extra
     * under its key.
     */
    fun paymentSucceeded(
        expiryDate: String? = "",
        cardNo: String? = "",
        payerAuthEci: String? = "",
        authTransRefNo: String? = "",
        requestToken: String? = "",
        cardType: String? = "",
        transactionId: String? = ""
    ) {
        val intent = Intent()
        intent.putExtra(Companion.CYBERSOURCE_CARD_EXPIRY_DATE, expiryDate)
        intent.putExtra(Companion.CYBERSOURCE_CARD_NO, cardNo)
        intent.putExtra(Companion.CYBERSOURCE_PAYER_AUTH_ECI, payerAuthEci)
        intent.putExtra(Companion.CYBERSOURCE_AUTH_TRANS_REF_NO, authTransRefNo)
        intent.putExtra(Companion.CYBERSOURCE_REQUEST_TOKEN, requestToken)
        intent.putExtra(Companion.CYBERSOURCE_CARD_TYPE, cardType)
        intent.putExtra(Companion.TRANSACTION_ID, transactionId)

        finishWithResult(intent)
    }

    private fun finishWithResult(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun confirmCancel() {
        // Only the positive button sets a result and finishes, marking the cancel with
        // BACK_BUTTON_PRESSED; no negative handler is passed here, so the screen stays open on
        // that choice.
        AlertDialogHelper.createDialog(this, message = getContextString(R.string.cancel_confirmation_message),
            positive = getContextString(com.cysanex.base.R.string.ok_dialog_button),
            negative = getContextString(com.jalladex.carrefouruae.landeria.R.string.dialog_cancel_text), onPositiveClick = {
            val intent = Intent()
            intent.putExtra(Companion.BACK_BUTTON_PRESSED, true)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }).show()
    }

    private fun trackTransactionFailure(paymentError: String) {
        // The event pairs the suffixed error text with fixed failure and payment-mode labels and
        // the default currency code from CountryConfigManager.
        val firebaseAnalytics = FirebaseEvents.paymentDebugEvent(
            paymentError, Companion.TRANSACTION_FAILED,
            Companion.PAYMENT_MODE, CountryConfigManager.getDefaultCurrencyCode()
        )
        AnalyticsTracker.getInstance(this).logEvent(firebaseAnalytics)
    }

    private fun setupContent() {
        setContentView(layoutResId)
        readIntentExtras()
    }

    private fun readIntentExtras() {
        val extras = intent.extras
        val requestUrl = extras?.getString(Companion.CYBERSOURCE_REQUEST_URL)
        val responseUrl = extras?.getString(Companion.CYBERSOURCE_RESPONSE_URL)
        val fieldsMap = extras?.getParcelable<CountrySpecificFieldsMap>(Companion.COUNTRY_SPECIFIC_FIELDS_MAP)

        // Without a request URL or field map, the activity ends with RESULT_OK and an intent that
        // carries no extras, so callers cannot tell this case apart by result code alone.
        if (requestUrl == null || fieldsMap == null) {
            // Nothing to load — bail out gracefully.
            finishWithResult(Intent())
            return
        }

        // A map whose entry list is null, or a missing response URL, ends the method without
        // loading anything and without finishing the activity.
        val entries = fieldsMap.entry ?: return
        responseUrl?.let {
            loadPaymentWebView(requestUrl, entries, it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The soft keyboard is hidden first so it does not stay over the confirmation dialog.
        currentFocus?.let {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        // Route toolbar up through the dispatcher so the back-press callback runs.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * These strings are the extra keys exchanged with the caller; any key changed here must also
     * change wherever the extras are written or read.
     */
    companion object {
        private const val CYBERSOURCE_CARD_EXPIRY_DATE = "CYBERSOURCE_CARD_EXPIRY_DATE"
        private const val CYBERSOURCE_CARD_NO = "CYBERSOURCE_CARD_NO"
        private const val CYBERSOURCE_PAYER_AUTH_ECI = "payer_auth_eci"
        private const val CYBERSOURCE_AUTH_TRANS_REF_NO = "auth_trans_ref_no"
        private const val CYBERSOURCE_REQUEST_TOKEN = "request_token"
        private const val CYBERSOURCE_CARD_TYPE = "CYBERSOURCE_CARD_TYPE"
        private const val TRANSACTION_ID = "transactionId"
        private const val CYBERSOURCE_REQUEST_URL = "CYBERSOURCE_REQUEST_URL"
        private const val CYBERSOURCE_RESPONSE_URL = "CYBERSOURCE_RESPONSE_URL"
        private const val COUNTRY_SPECIFIC_FIELDS_MAP = "COUNTRY_SPECIFIC_FIELDS_MAP"
        private const val CYBERSOURCE_ANALYTICS_TYPE = "_CYBERSOURCE_API_"

        private const val POST = "POST"
        private const val PAYMENT_ERROR = "PAYMENT_ERROR"
        private const val PAYMENT_ERROR_MODEL = "paymentErrorModel"
        private const val TRANSACTION_FAILED = "transaction_failed-CC"
        private const val PAYMENT_MODE = "cybersource"
        private const val BACK_BUTTON_PRESSED = "BACK_BUTTON_PRESSED"
    }
}
