package payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalladex.carrefouruae.landeria.mafviews.MafButton
import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.data.model.CardInfo
import com.teldatec.features.payment.cards.view.AddCardFragment
import com.teldatec.features.payment.cards.view.EditCardFragment
import com.teldatec.features.payment.cards.view.SavedCardsActivity
import com.teldatec.features.payment.view.non_hosted_cyberource.PaymentWebActivity
import f80.Endpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * The saved cards screen (the More menu's cards), signed in as the stand-in's user with two cards
 * (Personal, the default, and Work): the list, making a card the default, editing its nickname,
 * deleting one, and adding one through the card gateway's pages (PaymentWebActivity), whose
 * decision the app reads back from the response page.
 */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    @Before
    fun signedIn() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** The list's rows, each with its texts, once it shows count of them. */
    private fun rows(activity: Activity, count: Int): List<View> {
        val list = activity.requireViewById<RecyclerView>(R.id.rv_cards)
        driver.idleUntil {
            list.measure(0, 0); list.layout(0, 0, 1080, 6000)
            list.adapter?.itemCount == count && list.childCount == count
        }
        return (0 until count).map { list.getChildAt(it) }
    }

    /** The cards the list holds, as the stand-in last answered them. */
    @Suppress("UNCHECKED_CAST")
    private fun listed(activity: Activity): List<CardInfo> {
        val adapter = activity.requireViewById<RecyclerView>(R.id.rv_cards).adapter!!
        return adapter.javaClass.getDeclaredField("cards").apply { isAccessible = true }.get(adapter) as List<CardInfo>
    }

    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun current(activity: SavedCardsActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fcv_card_listing) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The card form's fields (number, name, expiry, CVV, nickname), its field layouts and its save button, in their order. */
    private class CardForm(val fields: List<TextInputEditText>, val layouts: List<TextInputLayout>, val save: MafButton)

    private fun form(activity: SavedCardsActivity): CardForm {
        val views = ArrayList<View>()
        fun collect(view: View) {
            views.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(current(activity)!!.requireView())
        return CardForm(views.filterIsInstance<TextInputEditText>(), views.filterIsInstance<TextInputLayout>(),
            views.filterIsInstance<MafButton>().first())
    }

    @Test
    fun cardsAreListedMadeDefaultRenamedAndDeleted() {
        val activity = Robolectric.buildActivity(SavedCardsActivity::class.java).setup().get()
        var rows = rows(activity, 2)
        assertTrue(texts(rows[0]).containsAll(listOf("Personal", "08/30")))
        assertTrue(texts(rows[1]).contains("Work"))

        // Tapping Work makes it the default: deleting it then only warns, as the default card
        // among others may not go.
        rows[1].requireViewById<View>(R.id.title_view).performClick()
        driver.idleUntil { listed(activity)[1].isDefault == true && listed(activity)[0].isDefault == false }
        rows = rows(activity, 2)
        rows[1].requireViewById<View>(R.id.btn_remove).performClick()
        assertEquals(activity.getString(R.string.warning_delete_default_title),
            ShadowDialog.getLatestDialog().requireViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // Edit renames Personal, and the list shows the stand-in's new nickname.
        rows[0].touchables.first { it is Button && it.text == activity.getString(R.string.edit) }.performClick()
        driver.idleUntil { current(activity) is EditCardFragment }
        form(activity).fields[4].setText("Groceries")
        form(activity).save.performClick()
        driver.idleUntil { current(activity) !is EditCardFragment }
        driver.idleUntil { listed(activity).any { it.toString().contains("Groceries") } }
        rows = rows(activity, 2)
        assertTrue(texts(rows[0]).contains("Groceries"))

        // Personal, no longer the default, is deleted after the confirmation.
        rows[0].requireViewById<View>(R.id.btn_remove).performClick()
        confirmLatestDialog()
        rows = rows(activity, 1)
        assertTrue(texts(rows[0]).contains("Work"))
    }

    @Test
    fun aCardIsAddedThroughTheGatewayPagesAfterAWrongNumber() {
        StartApp.serveFeature("save_card")
        val activity = Robolectric.buildActivity(SavedCardsActivity::class.java,
            Intent().putExtra("launchAddCard", true)).setup().get()
        driver.idleUntil { current(activity) is AddCardFragment }
        val number = form(activity).fields[0]

        // A number that fails the checksum is refused on its field.
        number.setText("4111111111111112")
        form(activity).save.performClick()
        assertEquals(activity.getString(R.string.error_the_card_number_entered_is_invalid),
            form(activity).layouts[0].error.toString())

        number.setText("4012888888881881")
        form(activity).fields[1].setText("Amal Haddad")
        form(activity).fields[4].setText("Travel")
        current(activity)!!.parentFragmentManager.setFragmentResult("CardExpiryDatePickerDialogFragment",
            bundleOf("SELECTED_MONTH" to 11, "SELECTED_YEAR" to 2031))
        form(activity).fields[3].setText("123")
        form(activity).save.performClick()

        // The gateway's pages, as the web view's browser loads them.
        val started = shadowOf(activity).nextStartedActivityForResult
        val web = Robolectric.buildActivity(PaymentWebActivity::class.java, started.intent).setup().get()
        val webView = web.requireViewById<WebView>(R.id.payment_web_view)
        val form = GatewayBrowser.page(shadowOf(webView).lastLoadData.data)
        val redirect = GatewayBrowser.post(form.action!!, form.fields)
        val response = GatewayBrowser.post(redirect.action!!, redirect.fields).fields
        webView.loadUrl(Endpoints.cybersourceDefaultResponseUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, Endpoints.cybersourceDefaultResponseUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("HTMLOUT") as PaymentWebActivity.JavascriptBridge
        bridge.getDate(response["signed_date_time"])
        bridge.getTransactionType(response["req_transaction_type"]!!)
        bridge.getDecision(response["decision"]!!)
        bridge.getMessage(response["message"]!!)
        bridge.getAuthTransRefNo(response["auth_trans_ref_no"]!!)
        bridge.getRequestToken(response["request_token"]!!)
        bridge.getPaymentToken(response["payment_token"]!!)
        bridge.getPayerAuthECI(response["payer_authentication_eci"]!!)
        bridge.getReasonCode(response["reason_code"])
        bridge.processHTML("<html></html>")
        driver.idleUntil { web.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)

        // The form was the screen's start, so the saved card closes it; the list then shows the card.
        shadowOf(activity).receiveResult(started.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        driver.idleUntil { activity.isFinishing }
        val list = Robolectric.buildActivity(SavedCardsActivity::class.java).setup().get()
        rows(list, 3)
        driver.idleUntil { rows(list, 3).let { texts(it[2]).containsAll(listOf("Amal Haddad", "11/31")) } }
    }
}
