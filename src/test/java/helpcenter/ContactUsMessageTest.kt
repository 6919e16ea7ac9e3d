/*
 * Tests the help centre's send-message form. Each test starts BackendServer, seeds its helpCenter
 * entry with the object parsed from helpcenter.json, and opens CustomerCareActionActivity through
 * its intent action. It then fills the form's fields and topic sheet through the data-binding
 * object and reads the messages array from center after submitting. The cases are a plain message,
 * the callback box, an empty message refused at its field, the bar's title and the separate action
 * that opens ContactUsFlutterActivity.
 */
package helpcenter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.databinding3.AddressFormBinding4
import app.helpcenter.SendMessageFragment
import backend.BackendServer
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActionActivity
import com.jalladex.carrefouruae.feature.more.contactus.view.activity.ContactUsFlutterActivity
import customercare.inject.TopicListBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.StartApp
import start.StartDriver

/** The help centre's contact form (CustomerCareActionActivity with SendMessageFragment) on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactUsMessageTest {

    /**
     * Created afresh in start(). The tests use it to launch intents, wait on conditions and read
     * the texts on screen.
     */
    private lateinit var driver: StartDriver

    /** The stand-in's help centre state, seeded from helpcenter.json; its handlers keep what they receive in it. */
    private val center = BackendServer::class.java.getResourceAsStream("helpcenter.json")!!.reader()
        .use { JsonParser.parseReader(it) }.asJsonObject.getAsJsonObject("helpCenter")

    @Before
    fun start() {
        // The server starts before every test and is reset after it. The help centre data is set
        // only after the store is chosen.
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        // JUnit creates a new test instance per test, so center is parsed again each time and
        // every test seeds an unused copy.
        BackendServer.set("helpCenter", center)
    }

    @After
    fun reseed() = BackendServer.reset()

    private fun openForm(): Pair<CustomerCareActionActivity, AddressFormBinding4> {
        // as the order screens' contact action opens it (ActivityDestination.CustomerCareActionActivity)
        val action = android.content.Intent("customerCareActivityIntent").setPackage(driver.app.packageName)
        // The activity is then looked up among resumed activities; single() fails if none or more
        // than one CustomerCareActionActivity is resumed.
        driver.run(action, maxScreens = 1)
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<CustomerCareActionActivity>().single()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SendMessageFragment>().single()
        // The fragment's view is expected to be a data-binding root; getBinding returns null
        // otherwise, and the !! fails the test.
        return activity to DataBindingUtil.getBinding<AddressFormBinding4>(fragment.requireView())!!
    }

    private fun AddressFormBinding4.fill(issue: String) {
        emailField.textView.setText("amal@example.com")
        messageField.textView.setText(issue)
        phoneNumberField.textView.setText("501234567")
        nameField.textView.setText("Amal")
        // the topic sheet's choice, one of the stand-in's topics, ticked and confirmed under the sheet's title
        topicField.getEditText().performClick()
        // The sheet is added to the form fragment's child FragmentManager under the tag
        // topic_bottom_sheet, so wait until it is there before casting it.
        driver.idleUntil { root.findFragment().childFragmentManager.findFragmentByTag("topic_bottom_sheet") != null }
        val sheet = root.findFragment().childFragmentManager.findFragmentByTag("topic_bottom_sheet") as TopicListBottomSheet
        assertEquals(listOf("Topics", "Done"), listOf(sheet.binding.titleText.text, sheet.binding.doneText.text).map { it.toString() })
        sheet.binding.recyclerList.run {
            // The sheet's list is measured 1080 wide and up to 4000 tall, then laid out, so its
            // rows exist as children. Without layout childCount would be 0 and single() would
            // fail.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
            (0 until childCount).map { getChildAt(it).findViewById<android.widget.TextView>(R.id.topic_radio)!! }.single { it.text == "Payments" }.performClick()
        }
        sheet.binding.doneText.performClick()
        topicField.textView.setText("Payments")
    }

    /**
     * FragmentManager.findFragment walks up from the view to the fragment that owns it, and throws
     * if no fragment does.
     */
    private fun android.view.View.findFragment(): SendMessageFragment = androidx.fragment.app.FragmentManager.findFragment(this)

    private fun messages() = center.getAsJsonArray("messages")

    @Test
    fun aFilledFormSendsTheMessageToTheStandInAndCloses() {
        val (activity, form) = openForm()
        form.fill("My refund has not arrived")
        form.submitButton.performClick()
        driver.idleUntil { activity.isFinishing }
        val sent = messages().single().asJsonObject
        assertEquals("My refund has not arrived", sent.get("issueText").asString)
        // The id sent is 2 for the Payments row chosen in fill.
        assertEquals(2, sent.get("topicId").asInt)
        assertEquals("send_message", sent.get("type").asString)
        assertEquals(activity.getString(R.string.message_has_been_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCallbackBoxSendsTheRequestAsACallback() {
        val (activity, form) = openForm()
        form.fill("Please call me about my refund")
        // Ticking the box before submitting changes only the message's type, from send_message to
        // callback.
        form.requestCallbackCheckBox.isChecked = true
        form.submitButton.performClick()
        driver.idleUntil { activity.isFinishing }
        assertEquals("callback", messages().single().asJsonObject.get("type").asString)
    }

    @Test
    fun anEmptyMessageIsRefusedOnItsFieldAndNothingIsSent() {
        val (activity, form) = openForm()
        form.fill("")
        form.submitButton.performClick()
        // the issue's field says what is missing; the form stays and nothing reaches the stand-in
        driver.idleUntil { driver.texts(activity).contains(activity.getString(R.string.please_explain_issue)) }
        assertTrue(!activity.isFinishing)
        assertEquals(0, messages().size())
    }

    @Test
    fun theBarShowsTheFormsTitleAndNotTheAppsLabel() {
        val (activity, _) = openForm()
        // Both checks run on one snapshot of the screen's texts: the form's title is present and
        // the app's label is not.
        val texts = driver.texts(activity)
        assertTrue(texts.contains(activity.getString(R.string.contact_us_title)))
        // loadLabel gives the application's label from the package manager, and it must not appear
        // among the texts.
        assertTrue(activity.applicationInfo.loadLabel(activity.packageManager).toString() !in texts)
    }

    @Test
    fun theReturnScreensContactActionOpensTheFlutterContactForm() {
        // ReturnDetailsFragment's contact button with more.returns_contact_us.enabled: an action, limited to the app
        val intent = android.content.Intent("ContactUsFlutterActivity").setPackage(driver.app.packageName)
        // single() requires exactly one screen from the run; name is the started activity's class
        // name, and shown says it reached the screen.
        val screen = driver.run(intent, maxScreens = 1).single()
        assertEquals(ContactUsFlutterActivity::class.java.name, screen.name)
        assertTrue(screen.shown)
    }
}
