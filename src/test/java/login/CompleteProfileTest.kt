/*
 * Hosts CompleteProfileFragment in a bare AppCompatActivity for a signed-in user id and checks its
 * submit path. An empty form is stopped at the phone check. A filled form opens
 * PhoneVerificationDialogFragment and makes the server issue a code. open resets the shared
 * BackendServer, adds the fragment with commitNow and idles, so the binding exists before any test
 * reads it.
 */
package login

import start.settle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.base.AppComponentHolder
import app.databinding3.CheckoutFormBinding
import app.dialogs.PhoneVerificationDialogFragment
import backend.BackendServer
import backend.LoginHandlers
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.bottomsheet.CompleteProfileFragment
import com.jalladex.persistence.data.nationality.Nationality
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The complete-profile sheet of a signed-in user: its phone checks, then the phone verification sheet. */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private lateinit var activity: AppCompatActivity
    private lateinit var binding: CheckoutFormBinding
    private lateinit var fragment: CompleteProfileFragment

    @Before
    fun open() {
        BackendServer.reset()
        // The user id is set before the fragment is created, so the sheet opens for a signed-in
        // user.
        AppComponentHolder.getComponent().baseSharedPreferences().setUserId("cust-1001")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = CompleteProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The binding of the view the fragment inflated; if that view was not inflated through
        // data binding it is null, and the test fails here.
        binding = DataBindingUtil.getBinding(fragment.requireView())!!
    }

    /**
     * Waits through settle and then asserts, so a timeout fails with the condition still false
     * instead of going unnoticed.
     */
    private fun idleUntil(condition: () -> Boolean) {
        settle(null) { condition() }
        assertTrue(condition())
    }

    /**
     * Fills every field besides the phone: gender through its second radio button, the birth date
     * as text, and nationality through the same callback the picker calls. It then submits and
     * idles so the submit's work runs.
     */
    private fun fill(phone: String) {
        binding.mobileEditText.setText(phone)
        binding.radioButtonTwo.isChecked = true
        binding.titleText.text = "1990-04-12"
        fragment.onNationalitySelected(Nationality().apply { code = "AE"; Country_name = "Emirati" })
        binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEmptyFormIsRefusedForItsPhone() {
        // the sheet's title and subtitle show their words
        assertEquals(fragment.getString(R.string.complete_your_profile_msg), fragment.requireView().findViewById<android.widget.TextView>(R.id.textView)!!.text.toString())
        assertEquals(fragment.getString(R.string.str_few_steps_away), fragment.requireView().findViewById<android.widget.TextView>(R.id.textView_subTitle)!!.text.toString())
        binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.labelMobileValidation.visibility)
        assertEquals(fragment.getString(R.string.login_empty_phone_number_message), binding.labelMobileValidation.text.toString())
        // A refused form opens no verification sheet.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is PhoneVerificationDialogFragment })
    }

    @Test
    fun aFreePhoneOpensItsVerificationWithACode() {
        fill("501112233")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PhoneVerificationDialogFragment } }
        // The verification request reaches the server, which records a code for the user.
        idleUntil { LoginHandlers.lastOtp("amal@example.com") != null }
    }
}
