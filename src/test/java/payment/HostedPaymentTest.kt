package payment

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import backend.BackendServer
import com.teldatec.features.payment.R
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

    /** Pays order 500001 with the card on the hosted page and returns the finished screen. */
    private fun pay(cardNumber: String, expiry: String): DebitCardHostedPaymentActivity {
        val responseUrl = BackendServer.url() + "payments/hosted/response"
        val fields = CountrySpecificFieldsMap(arrayListOf(CountryEntry("orderId", "500001"), CountryEntry("amount", "42.50"),
            CountryEntry("currency", "AED"), CountryEntry("returnUrl", responseUrl)))
        val intent = DebitCardHostedPaymentActivity.createIntent(fields, BackendServer.url() + "payments/hosted/checkout",
            responseUrl, RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(DebitCardHostedPaymentActivity::class.java, intent).setup().get()
        val webView = activity.requireViewById<WebView>(R.id.webview_payment)

        // The browser: the auto-submitted order form, the card entered on the hosted page, and the
        // gateway's post of the outcome to the response URL.
        val order = GatewayBrowser.page(shadowOf(webView).lastLoadData.data)
        val hosted = GatewayBrowser.post(order.action!!, order.fields)
        val outcome = GatewayBrowser.post(hosted.action!!, hosted.fields + mapOf("cardNumber" to cardNumber, "expiry" to expiry, "cvv" to "123"))
        assertEquals(responseUrl, outcome.action)
        val response = GatewayBrowser.post(outcome.action!!, outcome.fields).fields

        // The response page starts loading: the screen reads its fields through its bridge.
        shadowOf(webView).webViewClient.onPageStarted(webView, responseUrl, null)
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = shadowOf(webView).getJavascriptInterface("HtmlViewer") as DebitCardHostedPaymentActivity.JsBridge
        bridge.getErrorMessage(response.getValue("errorMessage"))
        bridge.getDecision(response.getValue("decision"))
        bridge.getTransactionId(response.getValue("transactionId"))
        bridge.getMessage(response.getValue("Response.StatusMessage"))
        bridge.getStatus(response.getValue("Response.Status"))
        bridge.getPUN(response.getValue("Response.PUN"))
        bridge.getAmount(response.getValue("Response.Amount"))
        bridge.showHTML("<html></html>")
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
        val activity = pay("4012888888881881", "01/21")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("Card expired", shadowOf(activity).resultIntent.getStringExtra("PAYMENT_ERROR"))
        val error = shadowOf(activity).resultIntent.getParcelableExtra<PaymentErrorModel>("paymentErrorModel")!!
        assertEquals("Card expired", error.errorMessage)
    }
}
