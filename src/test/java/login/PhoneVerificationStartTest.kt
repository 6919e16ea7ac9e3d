package login

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding3.CheckoutFormBinding
import app.databinding3.LoginBinding
import app.dialogs.PhoneVerificationDialogFragment
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.bottomsheet.CompleteProfileFragment
import com.jalladex.carrefouruae.feature.login.view.LoginActivity
import com.jalladex.carrefouruae.feature.login.view.OtpFragment
import com.jalladex.persistence.data.nationality.Nationality
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn
import java.time.Duration

/**
 * Verifying a phone number with a one-time code from the start: a signed-in user without a phone
 * number is sent to the login screen's phone step, the profile completion (as the home and the
 * revamped login open it), which refuses an empty phone; its verification sheet sends a code to the typed number; a wrong code is shown as an error,
 * the right one verifies the number, which the profile then keeps, and home opens.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    @Test
    fun theSentCodeVerifiesTheNewPhoneAfterAWrongOne() {
        BackendServer.reset()
        val preferences = BaseSharedPreferences(driver.app)
        // the store's country with it (its phone code): an earlier class may have switched to another
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "noor@example.com", "Palm-Tree9")
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            driver.activityIntent(LoginActivity::class.java.name).putExtra("PHONE_NUMBER_MISSING", true)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
        driver.idleUntil { host.childFragmentManager.primaryNavigationFragment is CompleteProfileFragment }
        val step = host.childFragmentManager.primaryNavigationFragment as CompleteProfileFragment
        val form = DataBindingUtil.getBinding<CheckoutFormBinding>(step.requireView())!!
        // The profile step's own check: no phone, no code.
        form.submitButton.performClick()
        driver.idleUntil { form.labelMobileValidation.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.login_empty_phone_number_message), form.labelMobileValidation.text.toString())
        form.mobileEditText.setText("501112233")
        form.radioButtonTwo.isChecked = true
        form.titleText.text = "1990-04-12"
        step.onNationalitySelected(Nationality().apply { code = "AE"; Country_name = "Emirati" })
        form.submitButton.performClick()

        driver.idleUntil { LoginHandlers.lastOtp("noor@example.com") != null }
        val sheet = activity.supportFragmentManager.fragments.first { it is PhoneVerificationDialogFragment }
        val screen = sheet.childFragmentManager.findFragmentByTag(OtpFragment::class.java.simpleName)!!
        val otp = DataBindingUtil.getBinding<LoginBinding>(screen.requireView())!!
        val sent = LoginHandlers.lastOtp("noor@example.com")!!
        otp.otpView.listOfInputs.forEachIndexed { index, cell -> cell.setText(if (sent[index] == '9') "0" else "9") }
        driver.idleUntil { otp.otpErrorMessage.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.otp_error_message_invalid), otp.otpErrorMessage.text.toString())
        assertEquals("", preferences.getUserPhoneNumber())

        otp.otpView.clearAllInputs()
        otp.otpView.listOfInputs.forEachIndexed { index, cell -> cell.setText(sent[index].toString()) }
        driver.idleUntil { preferences.getUserPhoneNumber().isNotEmpty() }
        assertEquals("+971501112233", preferences.getUserPhoneNumber())
        assertTrue(activity.supportFragmentManager.fragments.none { it is PhoneVerificationDialogFragment })
        // the refreshed token carries the saved phone, so the step goes on: it updates the country of operation
        driver.idleUntil { BackendServer.get("stores")!!.asJsonObject["mafuae"].asJsonObject.has("countryOfOperation") }
        // the saved profile's club card, made by the stand-in from the user (loyalty-membership)
        driver.idleUntil { preferences.cardNumber == "9478400000001004" }
    }
}

