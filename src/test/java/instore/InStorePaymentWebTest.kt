/*
 * Tests the in-store v3 payment web activity directly, without going through the app's navigation.
 * open builds the activity with Robolectric from the intent that createIntent makes for a merchant
 * transaction id, a header and an InitPaymentResponseModel. find returns the activity's WebView.
 * The tests drive the WebView's client by calling onPageFinished themselves, then read the result
 * code and intent the activity set through its shadow. One test covers the redirect flow and the
 * return to Endpoints.paymentRedirectUrlV3. The other covers the form flow and a payment with no
 * URL.
 */
package instore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.lorletix.model.PaymentFlow
import backend.BackendServer
import com.jalladex.carrefour.instore.ui.activity.InStoreV3PaymentWebActivity
import com.teldatec.features.payment.v3.data.model.InitPaymentResponseModel
import f80.Endpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartDriver

/** The in-store v3 payment's web step: the gateway's page or form, and the return to the redirect URL. */
@RunWith(RobolectricTestRunner::class)
class InStorePaymentWebTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
    }

    /**
     * The merchant transaction id given here, mtx-1, is what the redirect test expects back in the
     * result intent; the !! fails the test when the activity holds no WebView.
     */
    private fun open(payment: InitPaymentResponseModel): Pair<InStoreV3PaymentWebActivity, WebView> {
        val intent = InStoreV3PaymentWebActivity.createIntent(driver.app, "mtx-1", "header-1", payment)
        val activity = Robolectric.buildActivity(InStoreV3PaymentWebActivity::class.java, intent).setup().get()
        return activity to find(activity.window.decorView)!!
    }

    /**
     * The search is depth first: children are tried in index order, the first WebView found wins,
     * and null comes back when the tree has none.
     */
    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aRedirectOpensTheGatewaysPageAndItsReturnToTheRedirectUrlFinishesPaid() {
        val page = BackendServer.url() + "pages/partner-offer"
        val (activity, web) = open(InitPaymentResponseModel(PaymentFlow.REDIRECT, page, null, null))
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        // another page of the gateway leaves the payment open
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertFalse(activity.isFinishing)
        // No result has been set yet: RESULT_CANCELED is an activity's default result code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        // The assertion's message is the URL itself, so a failure shows which value was empty.
        assertTrue(Endpoints.paymentRedirectUrlV3, Endpoints.paymentRedirectUrlV3.isNotEmpty())
        // The redirect URL with a query appended counts as the gateway's return, so the activity
        // finishes with RESULT_OK.
        shadowOf(web).webViewClient.onPageFinished(web, Endpoints.paymentRedirectUrlV3 + "?status=paid")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries back the merchant transaction id that was given to
        // createIntent.
        assertEquals("mtx-1", shadowOf(activity).resultIntent.getStringExtra(InStoreV3PaymentWebActivity.EXTRA_MERCHANT_TRANSACTION_ID))
    }

    @Test
    fun aFormPostsTheGatewaysFieldsAndAPaymentWithoutUrlLoadsNothing() {
        // In the form flow the third field holds the gateway's fields as JSON; the assertions
        // below expect each key as a hidden input in a form posted to the URL.
        val (_, web) = open(InitPaymentResponseModel(PaymentFlow.FORM, "https://gateway.example/pay", "{\"token\":\"t-42\"}", null))
        // The form is loaded as data rather than by URL, so it is read from lastLoadData.
        val form = shadowOf(web).lastLoadData.data
        assertTrue(form, form.contains("action='https://gateway.example/pay'"))
        assertTrue(form, form.contains("name='token' type='hidden' value='t-42'"))

        // A redirect with a null URL: nothing is loaded and no result is set.
        val (activity, empty) = open(InitPaymentResponseModel(PaymentFlow.REDIRECT, null, null, null))
        assertNull(shadowOf(empty).lastLoadedUrl)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
