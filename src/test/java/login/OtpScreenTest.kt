/*
 * Opens the phone verification sheet in a bare AppCompatActivity, takes the data binding of the
 * OtpFragment inside it, and types codes into its cells. It checks the result on the screen and
 * through LoginHandlers.lastOtp. Before each test, the preferences from the app's component get a
 * user id and a phone number, and the masked number the screen shows comes from that phone number.
 */
package login

import start.settle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.AppComponentHolder
import app.databinding3.LoginBinding
import app.dialogs.PhoneVerificationDialogFragment
import androidx.databinding.DataBindingUtil
import backend.BackendServer
import backend.LoginHandlers
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.view.OtpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The phone verification sheet (PhoneVerificationDialogFragment with its OtpFragment), injected
 * through the app's graph, against the stand-in's codes.
 */
@RunWith(RobolectricTestRunner::class)
class OtpScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Before
    fun signedIn() {
        BackendServer.reset()
        val preferences = AppComponentHolder.getComponent().baseSharedPreferences()
        preferences.setUserId("cust-1001")
        preferences.savePhoneNumber("971501234567")
    }

    /**
     * The assert after settle fails the test right here if the condition still does not hold.
     */
    private fun idleUntil(condition: () -> Boolean) {
        settle(null) { condition() }
        assertTrue(condition())
    }

    private fun openSheet(): LoginBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PhoneVerificationDialogFragment.newInstance()
        sheet.show(activity.supportFragmentManager, "phone")
        // Idling the main looper runs the show transaction and the sheet's child fragment commit;
        // without it, findFragmentByTag below would return null.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = sheet.childFragmentManager.findFragmentByTag(OtpFragment::class.java.simpleName)!!
        return DataBindingUtil.getBinding(screen.requireView())!!
    }

    @Test
    fun sheetSendsACodeAndTheRightOneVerifiesThePhone() {
        val binding = openSheet()
        // the sheet asks for a code for the signed-in user; the screen shows the masked number
        idleUntil { LoginHandlers.lastOtp("amal@example.com") != null }
        // The saved phone has 12 digits: the last three stay and the other nine are masked.
        idleUntil { binding.maskedNumberText.text.toString() == "*********567" }
        assertEquals(View.VISIBLE, binding.otpCounter.visibility)

        // the stand-in's code fills the sheet's four cells
        val sent = LoginHandlers.lastOtp("amal@example.com")!!
        // Each cell takes one digit, so the code length must match the cell count for the indexing
        // below to work.
        assertEquals(binding.otpView.listOfInputs.size, sent.length)
        binding.otpView.listOfInputs.forEachIndexed { index, cell -> cell.setText(sent[index].toString()) }
        // The code on record is cleared once it is accepted, which is how the test sees that
        // verification succeeded.
        idleUntil { LoginHandlers.lastOtp("amal@example.com") == null }
        assertNotEquals(View.VISIBLE, binding.otpErrorMessage.visibility)
    }

    @Test
    fun wrongCodeTypedIntoTheCellsShowsTheError() {
        val binding = openSheet()
        idleUntil { LoginHandlers.lastOtp("amal@example.com") != null }
        val sent = LoginHandlers.lastOtp("amal@example.com")!!

        // Every typed digit differs from the sent one: 9 becomes 0 and any other digit becomes 9,
        // so a sent code 1934 would be typed as 9099.
        binding.otpView.listOfInputs.forEachIndexed { index, cell -> cell.setText(if (sent[index] == '9') "0" else "9") }
        idleUntil { binding.otpErrorMessage.visibility == View.VISIBLE }
        assertEquals(binding.root.context.getString(R.string.otp_error_message_invalid), binding.otpErrorMessage.text.toString())
        // the sent code still stands
        assertNotNull(LoginHandlers.lastOtp("amal@example.com"))
    }
}
