/*
 * Drives the address book's add flow on Robolectric against a local BackendServer, which is
 * started once per class and whose URL is published as the backend.url system property. Before
 * each test, the server is reset, a store is chosen, a user is signed in, location permissions are
 * granted, a Google services package is installed and the shadow geocoder is given a fixed
 * address. Compose's window recomposer is swapped for one driven by the main looper and restored
 * afterwards. Helpers search each Compose view's semantics tree by displayed text and invoke
 * SetText or OnClick, so formInSheet can reach the form and fill can type into it. Results are
 * checked by reading the server's address list over HTTP with the stored access token.
 */
package address

import android.Manifest
import android.content.pm.PackageInfo
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import address.form.AddEditAddressFormFragment
import address.form.AddMoreInfoBottomSheet
import address.form.AddressPhoneNumberBottomSheet
import address.form.ChooseLocationFragment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import address.databinding.AddressOtpBinding
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.address.ui.MyAddressesActivity
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.StartDriver
import start.signIn
import java.net.URL
import java.util.Locale

/**
 * A new address from the address book (MyAddressesActivity's add button opens AddressActivity on
 * the map): the confirmed point opens AddMoreInfoBottomSheet with the address form, whose save
 * adds the address on the stand-in; a phone the stand-in does not know as verified is verified
 * first in AddressPhoneNumberBottomSheet with the code the stand-in sends.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@Config(shadows = [ChooseLocationTest.DeviceGeocoder::class])
class AddressSheetsTest {

    /**
     * Runs once before any test of the class, so every test shares one server; the property is set
     * after start so it carries the URL the started server reports.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * Shared by all helpers: its app is the context for preferences, shadows and sign-in, and its
     * idleUntil runs the main thread until a condition holds.
     */
    private val driver = StartDriver(null)

    @Before
    fun frameClock() {
        // Puts recomposition on Dispatchers.Main with a Choreographer frame clock, so Compose
        // screens advance whenever driver.idleUntil runs the main looper.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + AndroidUiFrameClock(Choreographer.getInstance())) }
    }

    /**
     * The factory is global, so the default is put back after each test and other test classes see
     * the usual policy.
     */
    @After
    fun defaultRecomposer() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

    @Before
    fun signedIn() {
        // Resetting first gives each test the server's initial data, such as the two addresses
        // formInSheet waits for in the book.
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(driver.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        // Same coordinates as the GPS fix simulated in formInSheet; the address line is the text
        // formInSheet waits for before confirming.
        ChooseLocationTest.DeviceGeocoder.address = Address(Locale.ENGLISH).apply {
            latitude = 25.0805; longitude = 55.1403
            thoroughfare = "Marina Walk"; subLocality = "Dubai Marina"; locality = "Dubai"; adminArea = "Dubai"
            countryName = "United Arab Emirates"; countryCode = "AE"
            setAddressLine(0, "Marina Walk, Dubai Marina, Dubai")
        }
    }

    /**
     * Depth-first over the view tree: every Compose root adds its whole unmerged semantics tree in
     * pre-order, and out is shared through the recursion so one list covers all views; unmerged
     * nodes keep text inside merged buttons and fields findable.
     */
    private fun nodes(view: View, out: MutableList<SemanticsNode> = ArrayList()): List<SemanticsNode> {
        if (view is ViewRootForTest) {
            fun walk(node: SemanticsNode) { out.add(node); node.children.forEach(::walk) }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) nodes(view.getChildAt(i), out)
        return out
    }

    /** The nearest node at or above the one showing the text that has the action. */
    private fun withAction(view: View, text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode? {
        // Takes the first node in that pre-order whose Text entries match exactly, so an earlier
        // duplicate wins; if no node matches or no ancestor has the action, the result is null.
        var node: SemanticsNode? = nodes(view)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (node != null && !node.config.contains(action)) node = node.parent
        return node
    }

    /**
     * The label resource is resolved to the string the field shows; SetText then replaces the
     * field's whole text, and the idle step lets the change be processed before the next field is
     * typed.
     */
    private fun type(view: View, label: Int, text: String) {
        val field = withAction(view, view.context.getString(label), SemanticsActions.SetText)!!
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        driver.idleUntil { true }
    }

    /**
     * Any missing node or action throws at the !!, so a test fails at the tap that could not be
     * made.
     */
    private fun tap(view: View, text: String) =
        withAction(view, text, SemanticsActions.OnClick)!!.config[SemanticsActions.OnClick].action!!()

    /** The address book's add button, the map at the device's location confirmed: the form in its sheet. */
    private fun formInSheet(): Pair<AddressActivity, AddEditAddressFormFragment> {
        val book = Robolectric.buildActivity(MyAddressesActivity::class.java).setup().get()
        // Two items is the user's address count after reset, so the book has loaded before its add
        // button is pressed.
        driver.idleUntil { book.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_existing_my_address)!!.adapter?.itemCount == 2 }
        book.findViewById<View>(R.id.btn_add_new_address)!!.performClick()
        // Robolectric only records the started activity, so its intent is taken and used to build
        // AddressActivity by hand.
        val intent = shadowOf(book).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(AddressActivity::class.java, intent).setup().get()
        val here = activity.getString(R.string.label_current_location)
        // Location is enabled only once the current-location button can be tapped.
        driver.idleUntil { withAction(activity.window.decorView, here, SemanticsActions.OnClick) != null }
        val manager = activity.getSystemService(LocationManager::class.java)
        // The location manager is switched on and given a fix before the tap, so the button finds
        // a location to move the map to.
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 25.0805; longitude = 55.1403; time = System.currentTimeMillis()
        })
        tap(activity.window.decorView, here)
        val confirm = activity.getString(R.string.label_deliver_to_this_location)
        // Both must hold: the confirm button has no Disabled property and the geocoded line is on
        // screen.
        driver.idleUntil {
            withAction(activity.window.decorView, confirm, SemanticsActions.OnClick)?.config?.contains(SemanticsProperties.Disabled) == false &&
                "Marina Walk, Dubai Marina, Dubai" in driver.texts(activity)
        }
        tap(activity.window.decorView, confirm)
        // single throws unless exactly one map fragment is present.
        val map = activity.supportFragmentManager.fragments.single { it is ChooseLocationFragment }
        var form: AddEditAddressFormFragment? = null
        // The form lies two fragment managers down: the sheet sits in the map's child manager
        // under its tag, and the form sits in the sheet's. The form counts as ready once its
        // receiver-name field can take text, and form is reassigned on every poll.
        driver.idleUntil {
            val sheet = map.childFragmentManager.findFragmentByTag(AddMoreInfoBottomSheet.AddMoreLauncher.TAG)
            form = sheet?.childFragmentManager?.fragments?.filterIsInstance<AddEditAddressFormFragment>()?.firstOrNull()
            form?.view?.let { withAction(it, activity.getString(R.string.title_receiver_name), SemanticsActions.SetText) } != null
        }
        return activity to form!!
    }

    /**
     * Types five fields by their labels; the phone number is passed without a country prefix.
     */
    private fun fill(form: View, phone: String) {
        type(form, R.string.title_villa_and_aprtment, "Villa 12")
        type(form, R.string.title_buildingName, "Marina Heights")
        type(form, R.string.title_streetName, "Marina Walk")
        type(form, R.string.title_receiver_name, "Amal Haddad")
        type(form, R.string.title_phone_number, phone)
    }

    /** The stand-in's addresses of the signed-in user, as the address book fetches them. */
    private fun savedAddresses(): String =
        URL(BackendServer.url() + "v1/addresses/mafuae/en?isDefault=true&isFromCheckout=false").openConnection().apply {
            // The token is sent as stored in preferences; the query matches the book's list
            // request, and the body is returned whole for substring checks.
            setRequestProperty("token", BaseSharedPreferences(driver.app).getAccessToken())
        }.getInputStream().reader().readText()

    @Test
    fun aConfirmedPointOpensTheFormInItsSheetAndTheAddressIsSaved() {
        // the profile, once loaded (as the home screen loads it), holds the user's own phone as verified
        BaseSharedPreferences(driver.app).setPhoneVerified(true)
        val (activity, form) = formInSheet()
        fill(form.requireView(), "501234567")
        tap(form.requireView(), activity.getString(R.string.btn_save))
        // Saving finishes the activity, and its result must be RESULT_OK.
        driver.idleUntil { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = savedAddresses()
        assertTrue(saved, "Marina Heights" in saved)
    }

    @Test
    fun anUnverifiedPhoneIsVerifiedWithTheSentCodeInItsSheetBeforeSavingAndAMistypedCodeIsRefused() {
        // The phone is not marked verified here, so save must ask for a code first.
        val (activity, form) = formInSheet()
        fill(form.requireView(), "502223344")
        tap(form.requireView(), activity.getString(R.string.btn_save))
        var sheet: AddressPhoneNumberBottomSheet? = null
        // Waits for both the sheet's view and a code the server has recorded for the user; sheet
        // is captured on each poll.
        driver.idleUntil {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<AddressPhoneNumberBottomSheet>().firstOrNull()
            sheet?.view != null && LoginHandlers.lastOtp("amal@example.com") != null
        }
        // While verification is pending, the activity stays open and nothing is saved.
        assertTrue(!activity.isFinishing)
        assertTrue("Marina Heights" !in savedAddresses())
        val sent = LoginHandlers.lastOtp("amal@example.com")!!
        val otp = DataBindingUtil.getBinding<AddressOtpBinding>(sheet!!.requireView())!!
        // a mistyped code is refused and says so; nothing is saved
        val wrong = sent.map { if (it == '1') '2' else '1' }
        otp.otpView.listOfInputs.forEachIndexed { index, cell -> cell.setText(wrong[index].toString()) }
        driver.idleUntil { otp.errorTip.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.otp_error_message_invalid), otp.errorTip.text.toString())
        assertTrue("Marina Heights" !in savedAddresses())
        // The wrong digits are cleared before the sent code is typed.
        otp.otpView.clearAllInputs()
        otp.otpView.listOfInputs.forEachIndexed { index, cell -> cell.setText(sent[index].toString()) }
        // the verified number is saved with the address on the stand-in
        driver.idleUntil { "Marina Heights" in savedAddresses() }
        assertTrue(savedAddresses().contains("502223344"))
    }
}
