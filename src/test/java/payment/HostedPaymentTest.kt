/*
 * Runs DebitCardHostedPaymentActivity directly with Robolectric against BackendServer, which is
 * started once for the class and reset before each test. open() builds the launch intent from the
 * order fields and the backend's checkout and response URLs. pay() then lets GatewayBrowser walk
 * the hosted pages and requires the screen to finish, after which the tests read its result code
 * and extras. The certificate test instead calls the web view client's SSL error callback directly
 * and answers the screen's dialog.
 */
package payment

import android.app.Activity
import android.content.DialogInterface
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.teldatec.features.payment.data.model.PaymentErrorModel
import com.teldatec.features.payment.data.model.createorder.CountryEntry
import com.teldatec.features.payment.data.model.createorder.CountrySpecificFieldsMap
import com.teldatec.features.payment.view.hostedcheckout.DebitCardHostedPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The hosted debit card payment page (DebitCardHostedPaymentActivity): the order's fields are
 * posted to the stand-in's hosted page, the card is entered there, and the page the gateway then
 * posts to the response URL is read back into the screen's result.
 */
@RunWith(RobolectricTestRunner::class)
class HostedPaymentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Before
    fun reset() {
        BackendServer.reset()
    }

    /** Opens the hosted page for order 500001. */
    private fun open(): DebitCardHostedPaymentActivity {
        // The same response URL goes into the order fields as returnUrl and into the intent, and
        // the payment walk checks that the gateway's final form targets the URL the screen was
        // given.
        val responseUrl = BackendServer.url() + "payments/hosted/response"
        val fields = CountrySpecificFieldsMap(arrayListOf(CountryEntry("orderId", "500001"), CountryEntry("amount", "42.50"),
            CountryEntry("currency", "AED"), CountryEntry("returnUrl", responseUrl)))
        val intent = DebitCardHostedPaymentActivity.createIntent(fields, BackendServer.url() + "payments/hosted/checkout",
            responseUrl, RuntimeEnvironment.getApplication())
        // setup() moves the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(DebitCardHostedPaymentActivity::class.java, intent).setup().get()
    }

    /** Pays order 500001 with the card on the hosted page and returns the finished screen. */
    private fun pay(cardNumber: String, expiry: String): DebitCardHostedPaymentActivity {
        val activity = open()
        GatewayBrowser.payOnHostedPage(activity, cardNumber, expiry)
        // Every paid outcome, accepted or refused, must finish the screen.
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun anAcceptedCardReturnsTheTransaction() {
        val activity = pay("4012888888881881", "11/31")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("transactionId")!!.startsWith("TXN"))
    }

    @Test
    fun anExpiredCardReturnsTheGatewaysReason() {
        // An expiry already past; the gateway's reason must reach both the plain error extra and
        // the error model.
        val activity = pay("4012888888881881", "01/21")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("Card expired", shadowOf(activity).resultIntent.getStringExtra("PAYMENT_ERROR"))
        val error = shadowOf(activity).resultIntent.getParcelableExtra<PaymentErrorModel>("paymentErrorModel")!!
        assertEquals("Card expired", error.errorMessage)
    }

    @Test
    fun continuingPastACertificateErrorStillCancelsTheLoad() {
        val activity = open()
        val webView = activity.requireViewById<WebView>(com.teldatec.features.payment.R.id.webview_payment)
        val answers = mutableListOf<String>()
        // Records which of proceed or cancel the screen calls, instead of acting on either.
        val handler = object : SslErrorHandler() {
            override fun proceed() { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }
        shadowOf(webView).webViewClient.onReceivedSslError(webView, handler,
            SslError(SslError.SSL_UNTRUSTED, SslCertificate(null, null, java.util.Date(), java.util.Date()), BackendServer.url()))
        // Idles so the screen's confirmation dialog is shown and can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("ConfirmationDialog") as DialogFragment).dialog as AlertDialog
        // The positive button is pressed, yet the handler must have received only cancel.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel"), answers)
    }
}
