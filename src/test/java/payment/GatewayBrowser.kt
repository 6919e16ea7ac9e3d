package payment

import android.os.Looper
import android.webkit.WebView
import backend.BackendServer
import com.teldatec.features.payment.R
import com.teldatec.features.payment.view.hostedcheckout.DebitCardHostedPaymentActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * What the payment screens' web views do with the stand-in's gateway pages, which Robolectric's
 * web view does not load: a page's form (its action and named inputs), and posting a form on.
 */
object GatewayBrowser {

    class Page(val action: String?, val fields: Map<String, String>)

    fun page(html: String): Page {
        val action = Regex("action='([^']*)'").find(html)?.groupValues?.get(1)
        val fields = Regex("<input ([^>]*)/?>").findAll(html).mapNotNull { input ->
            val attributes = Regex("(\\w+)='([^']*)'").findAll(input.groupValues[1]).associate { it.groupValues[1] to it.groupValues[2] }
            attributes["name"]?.let { it to (attributes["value"] ?: "").replace("&#39;", "'") }
        }.toMap()
        return Page(action, fields)
    }

    /** Posts the fields to url (a path is taken on the stand-in) and returns the page it answers. */
    fun post(url: String, fields: Map<String, String>): Page {
        val absolute = if (url.startsWith("/")) BackendServer.url().trimEnd('/') + url else url
        val connection = URL(absolute).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }.toByteArray())
        }
        return page(connection.inputStream.bufferedReader().readText())
    }

    /**
     * Pays on the hosted page that [activity] opened: the auto-submitted order form, the card
     * entered on the page, and the gateway's post of the outcome to the response URL, whose fields
     * the screen then reads through its bridge.
     */
    fun payOnHostedPage(activity: DebitCardHostedPaymentActivity, cardNumber: String, expiry: String) {
        val webView = activity.requireViewById<WebView>(R.id.webview_payment)
        val order = page(shadowOf(webView).lastLoadData.data)
        val hosted = post(order.action!!, order.fields)
        val outcome = post(hosted.action!!, hosted.fields + mapOf("cardNumber" to cardNumber, "expiry" to expiry, "cvv" to "123"))
        val responseUrl = activity.intent.getStringExtra("CYBERSOURCE_RESPONSE_URL")
        assertEquals(responseUrl, outcome.action)
        val response = post(outcome.action!!, outcome.fields).fields

        shadowOf(webView).webViewClient.onPageStarted(webView, responseUrl, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val bridge = shadowOf(webView).getJavascriptInterface("HtmlViewer") as DebitCardHostedPaymentActivity.JsBridge
        bridge.getErrorMessage(response.getValue("errorMessage"))
        bridge.getDecision(response.getValue("decision"))
        bridge.getTransactionId(response.getValue("transactionId"))
        bridge.getMessage(response.getValue("Response.StatusMessage"))
        bridge.getStatus(response.getValue("Response.Status"))
        bridge.getPUN(response.getValue("Response.PUN"))
        bridge.getAmount(response.getValue("Response.Amount"))
        bridge.showHTML("<html></html>")
    }
}
