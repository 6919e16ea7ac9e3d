/*
 * Drives adding and editing addresses under Robolectric. Each new screen is opened by taking the
 * intent its caller started from the shadow activity and building that activity by hand. Before
 * each test, the shared BackendServer is reset, a store is chosen and a user is signed in. A
 * feature toggle served in @Before is cleared in @After. The form's data binding is found by
 * polling the content frame until the city list has loaded. Fields are then set directly and
 * buttons are clicked. Success is judged by the activity finishing with RESULT_OK and by a freshly
 * built address book showing the server's new state.
 */
package address

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import com.jalladex.carrefouruae.feature.address.edit.view.activity.EditAddressActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AddAddressFragmentBinding
import app.dialogs.PhoneVerificationDialogFragment
import app.databinding3.LoginBinding
import backend.BackendServer
import backend.LoginHandlers
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.address.add.view.activity.AddAddressActivity
import com.jalladex.carrefouruae.feature.address.deatils.view.activity.MyAddressActivity
import com.jalladex.carrefouruae.feature.login.view.OtpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * Adding an address from the address book (MyAddressActivity's add button opens AddAddressActivity),
 * signed in on the stand-in: the form's rules hold a missing name back, a complete address with the
 * profile's verified phone is saved, and one with another phone is saved once its number is
 * verified with the code the stand-in sends.
 */
@RunWith(RobolectricTestRunner::class)
class AddAddressStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The server starts once per class, and signedIn resets it before each test instead of
            // restarting it.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver, which supplies
     * the app and the idleUntil waits.
     */
    private val driver = StartDriver(null)

    @Before
    fun signedIn() {
        // Reset runs before the store choice and sign-in so that every test starts from the same
        // server data, which the row counts below (two, then three) rely on.
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        // the form as a store with this toggle shows it
        StartApp.serveFeature("qatar_address_fields")
    }

    /**
     * Passing null undoes the toggle served in signedIn, so it does not carry into other tests
     * that share the server.
     */
    @After
    fun seededFeatures() = StartApp.serveFeature(null)

    /** The add screen as the address book's add button opens it. */
    private fun openForm(): Pair<AddAddressActivity, AddAddressFragmentBinding> {
        // Both existing rows must be listed before the add button is clicked, which makes the
        // later count of three a real change.
        val book = Robolectric.buildActivity(MyAddressActivity::class.java).setup().get()
        driver.idleUntil { book.findViewById<RecyclerView>(R.id.my_address_recycler_view)!!.adapter?.itemCount == 2 }
        book.findViewById<View>(R.id.add_address_fab)!!.performClick()
        // Robolectric records the started activity without launching it, so the intent is read
        // from the shadow and replayed with its extras.
        val intent = shadowOf(book).nextStartedActivityForResult.intent
        assertEquals(AddAddressActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AddAddressActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(R.id.content_frame)!!
        var form: AddAddressFragmentBinding? = null
        // The fragment may attach after setup, so this polls. It tries the content frame's direct
        // children first, then does a full tree search, and it only stops once the city input's
        // adapter has at least one entry.
        driver.idleUntil {
            form = (0 until root.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<AddAddressFragmentBinding>(root.getChildAt(it)) }
                ?: findBinding(root)
            form != null && form!!.cityInput.adapter != null && form!!.cityInput.adapter.count > 0
        }
        return activity to form!!
    }

    /**
     * This is a depth-first search that returns the first view, starting with the given one, that
     * carries an AddAddressFragmentBinding. It returns null when no view in the tree has one.
     */
    private fun findBinding(view: View): AddAddressFragmentBinding? {
        DataBindingUtil.getBinding<AddAddressFragmentBinding>(view)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) findBinding(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Sets every text field the tests need except the phone. An empty name is how the first test
     * triggers the required-field rule.
     */
    private fun fill(form: AddAddressFragmentBinding, name: String) {
        form.nameInput.setText(name)
        form.addressInput.setText("Villa 12")
        form.streetInput.setText("Marina Walk")
        form.buildingInput.setText("Marina Heights")
        form.cityInput.setText("Dubai")
        form.areaInput.setText("Dubai Marina")
    }

    @Test
    fun aMissingNameIsHeldBackThenTheAddressIsSaved() {
        val (activity, form) = openForm()
        // the form's first field and its add button are on the screen
        assertTrue(form.cityInput.getGlobalVisibleRect(android.graphics.Rect()) && form.saveButton.getGlobalVisibleRect(android.graphics.Rect()))
        // The empty name comes first: saving must be refused, the required-field message must
        // show, and the activity must stay open.
        fill(form, "")
        form.saveButton.performClick()
        driver.idleUntil { form.nameValidationTextView.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.register_required_field_message), form.nameValidationTextView.text.toString())
        assertTrue(!activity.isFinishing)

        fill(form, "Amal Haddad")
        form.saveButton.performClick()
        // Finishing with RESULT_OK marks success. That the server stored the address is checked
        // separately, by a new book listing three rows instead of two.
        driver.idleUntil { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        // the address book, opened again, lists the new one from the stand-in
        val book = Robolectric.buildActivity(MyAddressActivity::class.java).setup().get()
        driver.idleUntil { book.findViewById<RecyclerView>(R.id.my_address_recycler_view)!!.adapter?.itemCount == 3 }
    }

    @Test
    fun anAddressIsEditedFromTheBookAfterAMissingName() {
        val book = Robolectric.buildActivity(MyAddressActivity::class.java).setup().get()
        val list = book.findViewById<RecyclerView>(R.id.my_address_recycler_view)!!
        driver.idleUntil { list.adapter?.itemCount == 2 }
        // A RecyclerView creates no child rows until it is measured and laid out. The 1080 by 4000
        // box gives both rows room to be bound, so getChildAt(1) below is not null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // the row's menu: edit
        list.getChildAt(1).findViewById<View>(R.id.address_more_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 0, it.adapter.getItemId(0)) }
        val intent = shadowOf(book).nextStartedActivityForResult.intent
        assertEquals(EditAddressActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(EditAddressActivity::class.java, intent).setup().get()
        val name = activity.findViewById<EditText>(R.id.first_name_edit_text)!!
        val street = activity.findViewById<EditText>(R.id.street_number_edit_text)!!
        // Waits for the saved name and the area to be loaded into the form, so the edits below are
        // made after loading rather than during it.
        driver.idleUntil { name.text.toString() == "Amal Haddad" && activity.findViewById<TextView>(R.id.areaAutoCompleteView)!!.text.isNotEmpty() }

        name.setText("")
        activity.findViewById<View>(R.id.update_address_button)!!.performClick()
        // The condition is already true, so this call only gives pending work a turn before the
        // check that the refused update left the activity open.
        driver.idleUntil { true }
        assertTrue(!activity.isFinishing)

        name.setText("Amal Saeed")
        street.setText("Khalifa Street")
        activity.findViewById<View>(R.id.update_address_button)!!.performClick()
        driver.idleUntil { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        // the book, fetched again, shows the new receiver from the stand-in
        val again = Robolectric.buildActivity(MyAddressActivity::class.java).setup().get()
        val rows = again.findViewById<RecyclerView>(R.id.my_address_recycler_view)!!
        // The count stays at two because this was an edit. The new name appearing among the
        // screen's texts shows that the server kept the change.
        driver.idleUntil { rows.adapter?.itemCount == 2 && "Amal Saeed" in driver.texts(again) }
    }

    @Test
    fun anotherPhoneIsVerifiedWithTheSentCodeBeforeTheAddressIsSaved() {
        val (activity, form) = openForm()
        fill(form, "Amal Haddad")
        // Replaces the profile's own number with a different one, so saving has to go through
        // verification first.
        form.phoneNumberEditText.setText("502223344")
        // the stand-in's status check finds the new number not verified
        driver.idleUntil { form.verifyLabel.visibility == View.GONE }
        form.saveButton.performClick()
        // The save makes the server issue a code, and the test waits until the login handlers have
        // recorded one for this account.
        driver.idleUntil { LoginHandlers.lastOtp("amal@example.com") != null }
        val sheet = activity.supportFragmentManager.fragments.first { it is PhoneVerificationDialogFragment }
        // The OTP screen is a child fragment of the verification sheet, tagged with its class's
        // simple name.
        val screen = sheet.childFragmentManager.findFragmentByTag(OtpFragment::class.java.simpleName)!!
        val otp = DataBindingUtil.getBinding<LoginBinding>(screen.requireView())!!
        val sent = LoginHandlers.lastOtp("amal@example.com")!!
        // Writes one character of the sent code into each input cell, in order. The code needs at
        // least as many characters as there are cells, or indexing it throws.
        otp.otpView.listOfInputs.forEachIndexed { index, cell -> cell.setText(sent[index].toString()) }
        // No further click follows, so filling the last cell alone must lead to the address being
        // saved and the activity finishing.
        driver.idleUntil { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
