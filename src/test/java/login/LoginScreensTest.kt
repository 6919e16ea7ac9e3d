/*
 * Puts the login flow's fragments on screen under Robolectric and drives them by typing and
 * tapping. It covers PasswordFragment signing in or showing a wrong password, NewPasswordFragment
 * after a verified OTP, and RegistrationV3Fragment signing up or refusing input. Each test wires
 * its fragment by hand to the component's LoginViewModel or RegistrationViewModel2, hosts it with
 * show and reads its data-binding fields. Results are checked both on the view models' LiveData
 * through awaitValue and on the views through shows. shows searches a field's visible TextViews,
 * nested ones included, for a message. setUp resets the server, chooses the store again and clears
 * stored tokens before each test.
 */
package login

import start.settle
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.base.AppComponentHolder
import app.databinding3.LoginBinding2
import app.databinding3.LoginBinding7
import app.databinding3.RegistrationFormBinding2
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.view.NewPasswordFragment
import com.jalladex.carrefouruae.feature.login.view.PasswordFragment
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.registration.v3.view.RegistrationV3Fragment
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import start.StartApp
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registration.RegistrationViewModel2
import java.time.Duration

/**
 * The login flow's screens on the stand-in: the password step of a sign-in (PasswordFragment) and
 * the new password after a verified code (NewPasswordFragment) and the registration form
 * (RegistrationV3Fragment), each with the view models their modules build.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private lateinit var preferences: BaseSharedPreferences
    private lateinit var loginViewModel: LoginViewModel

    @Before
    fun setUp() {
        BackendServer.reset()
        val app = RuntimeEnvironment.getApplication()
        // the store's country with it (its phone code): an earlier class may have switched to another
        StartApp.chooseStore(app, "mafuae")
        preferences = BaseSharedPreferences(app)
        // Cleared so a token left by an earlier test cannot decide the checks that getAccessToken
        // is empty or not.
        preferences.clearAuthTokens()
        loginViewModel = AppComponentHolder.getComponent().loginViewModel()
    }

    /**
     * Each test fetches it once and hands that instance to both the form and its asserts.
     */
    private fun registrationViewModel(): RegistrationViewModel2 = AppComponentHolder.getComponent().registrationViewModel()

    /** The first value of [live] that passes [until], observed from before [first] runs. */
    private fun <T> awaitValue(live: LiveData<T>, first: () -> Unit = {}, until: (T) -> Boolean = { true }): T? {
        var value: T? = null
        var seen = false
        live.observeForever { if (until(it)) { value = it; seen = true } }
        // Registering before first means a value set and then replaced during first still reaches
        // until; a later observer would see only the last value.
        first()
        settle(null) { seen }
        assertTrue("no value within 10 s", seen)
        return value
    }

    /**
     * commitNow adds the fragment at once, and idling the main looper runs posted work so the
     * binding can be read on return.
     */
    private fun show(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun type(field: EdittextValidation, text: String) {
        // The 400 ms of looper time lets the field's delayed validation run before anything reads
        // it.
        field.getEditText().setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Whether the field shows [message] (its validation text). */
    private fun shows(field: android.view.ViewGroup, message: String): Boolean =
        (0 until field.childCount).map { field.getChildAt(it) }.any { child ->
            (child is android.widget.TextView && child.visibility == android.view.View.VISIBLE && child.text.toString() == message) ||
                (child is android.view.ViewGroup && shows(child, message))
        }

    private fun tap(button: android.view.View) {
        Thread.sleep(850) // the buttons let one tap through per 800 ms of wall-clock time
        button.performClick()
        // Idling 900 ms runs the click's posted work; answers from the server may still need
        // awaitValue or settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
    }

    @Test
    fun thePasswordStepSignsInAndAWrongPasswordIsShownOnTheField() {
        loginViewModel.setUsername("amal@example.com")
        // Set before show so the fragment uses the same instance the test observes.
        val fragment = PasswordFragment().apply { loginViewModel = this@LoginScreensTest.loginViewModel }
        show(fragment)
        val binding = DataBindingUtil.getBinding<LoginBinding2>(fragment.requireView())!!

        // A wrong password: the field shows the wrong-password error and nothing is stored.
        type(binding.passwordEditText, "Wrong#2024")
        assertTrue(binding.loginContinueButton.isEnabled)
        // watched from before the tap: the event is delivered once, when the answer comes
        assertEquals(true, awaitValue(loginViewModel.sourceOfSavingPassword.passwordVisibility, { tap(binding.loginContinueButton) }) { it == true })
        assertEquals("", preferences.getAccessToken())

        // The account's password signs in and the tokens are stored.
        type(binding.passwordEditText, "Secret#2024")
        fragment.onResume()
        tap(binding.loginContinueButton)
        // Waits past any other state for 1; a non-empty stored access token then confirms the
        // sign-in.
        assertEquals(1, awaitValue(loginViewModel.getLoginResult()) { it.status.currentState == 1 }!!.status.currentState)
        assertTrue(preferences.getAccessToken().isNotEmpty())
    }

    @Test
    fun theRegistrationFormSignsUpAndAMissingFirstNameIsShownWithNothingSent() {
        val registration = registrationViewModel()
        val fragment = registrationForm(registration)
        val binding = DataBindingUtil.getBinding<RegistrationFormBinding2>(fragment.requireView())!!
        // "+971" is the phone code of the store chosen in setUp, so this also checks that
        // chooseStore reached the form.
        assertEquals("+971", binding.countryCodeText.text.toString())

        // Everything but the first name: the form marks it and no account is made.
        type(binding.lastNameInput, "Ali")
        type(binding.emailEditText, "sara@example.com")
        // Only the local digits are typed; the country code sits in its own field.
        type(binding.mobileEditText, "501112233")
        type(binding.passwordEdit, "Brand-New1")
        tap(binding.registerButton)
        // State 2 is what the refused form reports, and a null login result shows no sign-in was
        // tried.
        assertEquals(2, awaitValue(registration.registerResult) { it.status.currentState != 0 }!!.status.currentState)
        // shows walks the field's child views, so the error may sit in any nested visible
        // TextView.
        assertTrue(shows(binding.firstNameInput, fragment.getString(R.string.first_name_required)))
        assertNull(loginViewModel.getLoginResult().value)

        // With the first name the account is made and signed in.
        type(binding.firstNameInput, "Sara")
        tap(binding.registerButton)
        assertEquals(1, awaitValue(registration.registerResult) { it.status.currentState == 1 }!!.status.currentState)
        assertEquals(1, awaitValue(loginViewModel.getLoginResult()) { it.status.currentState == 1 }!!.status.currentState)
        assertTrue(preferences.getAccessToken().isNotEmpty())
        // After a finished sign-up the in-progress flag must be clear again.
        assertFalse(registration.isRegistrationInProgress())
    }

    @Test
    fun theNewPasswordAfterAVerifiedCodeMustMatchItsRepeatThenSignsIn() {
        loginViewModel.setUsername("amal@example.com")
        loginViewModel.otpViewModel.sendOtpRequest("otp", "amal@example.com", null, "FORGOT_PASSWORD")
        awaitValue(loginViewModel.otpViewModel.sendOTPLiveDataEvent) { it != null }
        // The code comes from LoginHandlers, so verification succeeds and the new-password screen
        // is allowed to save.
        loginViewModel.verifyOtp(RuntimeEnvironment.getApplication(), LoginHandlers.lastOtp("amal@example.com")!!)
        assertEquals(true, awaitValue(loginViewModel.otpViewModel.getOtpVerifiedSuccessfullyEvent()))

        val fragment = NewPasswordFragment().apply { loginViewModel = this@LoginScreensTest.loginViewModel }
        show(fragment)
        val binding = DataBindingUtil.getBinding<LoginBinding7>(fragment.requireView())!!

        // A repeat that differs: the field says so and nothing is sent.
        type(binding.newPasswordEditText, "Fresh2025x")
        type(binding.oldPasswordEditText, "Fresh2025y")
        tap(binding.buttonSaveAndLogin)
        assertTrue(shows(binding.oldPasswordEditText, fragment.getString(R.string.login_wrong_password)))
        // passwordResetState still null shows no reset request went out for the mismatch.
        assertNull(loginViewModel.passwordResetState.value)

        // The same password twice: it is saved and signs the user in.
        type(binding.oldPasswordEditText, "Fresh2025x")
        tap(binding.buttonSaveAndLogin)
        // A successful reset (1) followed by a login result of 1 shows that saving also signs the
        // user in.
        assertEquals(1, awaitValue(loginViewModel.passwordResetState) { it.status.currentState != 0 }!!.status.currentState)
        assertEquals(1, awaitValue(loginViewModel.getLoginResult()) { it.status.currentState == 1 }!!.status.currentState)
        assertTrue(preferences.getAccessToken().isNotEmpty())
    }

    @Test
    fun aRegisteredEmailIsRefusedOnTheFormBeforeAnySignUp() {
        val registration = registrationViewModel()
        val fragment = registrationForm(registration)
        val binding = DataBindingUtil.getBinding<RegistrationFormBinding2>(fragment.requireView())!!
        type(binding.firstNameInput, "Amal")
        type(binding.lastNameInput, "Haddad")
        type(binding.emailEditText, "amal@example.com")
        type(binding.mobileEditText, "501112233")
        type(binding.passwordEdit, "Brand-New1")
        tap(binding.registerButton)
        // settle polls until the email field shows the message; the assert below then fails if the
        // wait ran out first.
        settle(null) { shows(binding.emailEditText, fragment.getString(R.string.registration_email_already_exists)) }
        assertTrue(shows(binding.emailEditText, fragment.getString(R.string.registration_email_already_exists)))
        // A null registerResult and isEmailChecked false show the form stopped at the email check
        // before any sign-up.
        assertNull(registration.registerResult.value)
        assertFalse(registration.isEmailChecked)
    }

    /** The registration form on its view model, shown in the test's activity. */
    private fun registrationForm(registration: RegistrationViewModel2) = RegistrationV3Fragment().apply {
        // Every dependency is assigned before show. The OTP view model is the login view model's
        // own, so both share it, and phoneNumberRepo is an object whose label is "AE".
        registrationV3ViewModel = registration
        otpViewModel = this@LoginScreensTest.loginViewModel.otpViewModel
        phoneNumberRepo = object : Labeled { override val label = "AE" }
        baseSharedPreferences = preferences
        loginViewModel = this@LoginScreensTest.loginViewModel
    }.also { show(it) }
}
