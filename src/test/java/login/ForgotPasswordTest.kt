/*
 * Drives the forgot-password paths of LoginViewModel against BackendServer under Robolectric: a
 * reset link for a known email and the email-sent screen, no link for an unknown email, and the
 * reset screen's password rules as typed. Each test sends an OTP request through the view model's
 * otpViewModel and waits on its LiveData with awaitValue. Only then does it build a fragment in a
 * bare FragmentActivity with show. The server is reset before the view model is fetched, and the
 * code used for verification is read back from LoginHandlers.
 */
package login

import start.settle
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.base.AppComponentHolder
import app.databinding3.ButtonTextBinding
import app.databinding3.LoginBinding5
import app.password.DefaultPasswordRuleViewModel
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.view.EmailSentFragment
import com.jalladex.carrefouruae.feature.login.view.ForgetPasswordFragment
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Resetting a forgotten password: the reset link for a known email and the email-sent screen, an
 * unknown email, and the reset screen's password rules as typed (through LoginViewModel against the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private lateinit var viewModel: LoginViewModel

    @Before
    fun setUp() {
        BackendServer.reset()
        val app = RuntimeEnvironment.getApplication()
        val preferences = BaseSharedPreferences(app)
        viewModel = AppComponentHolder.getComponent().loginViewModel()
    }

    /**
     * Registers an observer with no lifecycle owner, then lets settle pump until a value passing
     * until arrives. It fails with "no value within 10 s" if settle returns before any did. It
     * returns the latest accepted value, which may be null if until accepts null.
     */
    private fun <T> awaitValue(live: LiveData<T>, until: (T) -> Boolean = { true }): T? {
        var value: T? = null
        var seen = false
        live.observeForever { if (until(it)) { value = it; seen = true } }
        settle(null) { seen }
        assertTrue("no value within 10 s", seen)
        return value
    }

    /**
     * commitNow adds the fragment synchronously, and idling the main looper runs posted work, so
     * the view and its binding exist on return.
     */
    private fun show(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun knownEmailGetsTheResetLinkAndTheEmailSentScreen() {
        // Differs from the third test only in its first argument ("reset_link" here, "otp" there);
        // here the wait is on emailSentLiveData becoming non-null.
        viewModel.otpViewModel.sendOtpRequest("reset_link", "amal@example.com", null, "FORGOT_PASSWORD")
        assertEquals(true, awaitValue(viewModel.otpViewModel.emailSentLiveData) { it != null })
        viewModel.sendEmailOtp()
        assertEquals(true, awaitValue(viewModel.getNavigateToPasswordEmailSent()))

        val fragment = EmailSentFragment().apply {
            emailSentViewModel = DefaultPasswordRuleViewModel()
            arguments = Bundle().apply { putString("source", "passwordScreen") }
        }
        val activity = show(fragment)
        // The fragment's view is inflated through data binding, so getBinding on its root returns
        // the binding; the !! fails the test if it does not.
        val binding = androidx.databinding.DataBindingUtil.getBinding<ButtonTextBinding>(fragment.requireView())!!
        assertEquals(activity.getString(R.string.email_sent_reset_pass), binding.messageText.text.toString())
        // Closing the email-sent screen must finish the hosting activity.
        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unknownEmailSendsNoLink() {
        viewModel.otpViewModel.sendOtpRequest("reset_link", "nobody@example.com", null, "FORGOT_PASSWORD")
        assertTrue(awaitValue(viewModel.otpViewModel.otpErrorMessage) { it != null } != null)
        // emailSentLiveData still null shows no link was reported as sent for the unknown address.
        assertNull(viewModel.otpViewModel.emailSentLiveData.value)
    }

    @Test
    fun resetScreenChecksThePasswordRulesAsTypedAndSendsAValidOne() {
        viewModel.otpViewModel.sendOtpRequest("otp", "amal@example.com", null, "FORGOT_PASSWORD")
        awaitValue(viewModel.otpViewModel.sendOTPLiveDataEvent) { it != null }
        // lastOtp returns the code the server issued for this email, so verification uses the code
        // actually sent.
        viewModel.verifyOtp(RuntimeEnvironment.getApplication(), LoginHandlers.lastOtp("amal@example.com")!!)
        assertEquals(true, awaitValue(viewModel.otpViewModel.getOtpVerifiedSuccessfullyEvent()))

        val fragment = ForgetPasswordFragment().apply { loginViewModel = viewModel }
        show(fragment)
        val binding = androidx.databinding.DataBindingUtil.getBinding<LoginBinding5>(fragment.requireView())!!
        val field = binding.newPasswordEditText
        // Advancing the looper 400 ms after setting the text lets the field's delayed validation
        // run before the asserts read it.
        fun type(text: String) {
            field.getEditText().setText(text)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        fun save() {
            Thread.sleep(850) // the button lets one tap through per 800 ms of wall-clock time
            binding.buttonSaveAndLogin.performClick()
            // 900 ms of looper time lets the click's posted work run before passwordResetState is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        }

        // Too short, no capital, no digit: the rule's error shows on the field, and nothing is sent.
        type("secret")
        assertEquals(true, viewModel.otpViewModel.passwordError.value)
        assertFalse(field.isValid)
        save()
        // passwordResetState still null means no reset request went out for the invalid password.
        assertNull(viewModel.passwordResetState.value)

        // A lower- and upper-case letter, a digit and 8 characters pass: the error clears and the
        // typed password is the one sent.
        type("Fresh2025")
        assertEquals(false, viewModel.otpViewModel.passwordError.value)
        assertTrue(field.isValid)
        save()
        // State 0 is skipped as unfinished, so the first later state is what must equal 1.
        assertEquals(1, awaitValue(viewModel.passwordResetState) { it.status.currentState != 0 }!!.status.currentState)
    }
}
