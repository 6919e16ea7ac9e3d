/*
 * Exercises LoginViewModel's sign-in logic without screens. It covers the user-name lookup whose
 * answer picks which navigation LiveData fires, the password submit that stores tokens in
 * BaseSharedPreferences, and the OTP path that resets a forgotten password. Each test calls the
 * view model, then blocks on the relevant LiveData through awaitValue, which pumps via settle
 * while BackendServer answers. The server is started once per class and reset per test, and the
 * preferences object is read for stored tokens.
 */
package login

import start.settle
import androidx.lifecycle.LiveData
import app.base.AppComponentHolder
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The login screens' flow through LoginViewModel against the stand-in: the user-name lookup that
 * picks the next screen, the password step and the tokens it stores, and their mistakes.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private lateinit var preferences: BaseSharedPreferences
    private lateinit var viewModel: LoginViewModel

    @Before
    fun setUp() {
        BackendServer.reset()
        val app = RuntimeEnvironment.getApplication()
        preferences = BaseSharedPreferences(app)
        viewModel = AppComponentHolder.getComponent().loginViewModel()
    }

    /** Runs the main looper until [live] holds a value [until] accepts (the requests answer on other threads). */
    private fun <T> awaitValue(live: LiveData<T>, until: (T) -> Boolean = { true }): T? {
        var value: T? = null
        var seen = false
        // observeForever needs no lifecycle owner, and LiveData hands an already-set value to a
        // new observer at once, so a value set before the call also counts.
        live.observeForever { if (until(it)) { value = it; seen = true } }
        settle(null) { seen }
        assertTrue("no value within 10 s", seen)
        return value
    }

    @Test
    fun userNameThenPasswordSignsInAndStoresTheTokens() {
        // Taken before login so the wait observes this same LiveData; the user name padded with
        // spaces must still reach the password step.
        val toPassword = viewModel.getNavigateToPassword()
        viewModel.login(RuntimeEnvironment.getApplication(), " amal@example.com ", true)
        assertEquals(true, awaitValue(toPassword))

        // The password is set on passwordData before submitPassword, which is given only the
        // context.
        viewModel.passwordViewModel.passwordData.setValue("Secret#2024")
        viewModel.submitPassword(RuntimeEnvironment.getApplication())
        // Skips state 0 and unwraps the result's nested data down to the user; any null along the
        // way fails the test.
        val user = awaitValue(viewModel.getLoginResult()) { it.status.currentState != 0 }!!.data!!.data!!

        assertEquals("Amal", user.firstName)
        // Both keys default to an empty string when missing, so these checks also prove the keys
        // were written.
        assertTrue(preferences.getSharedPreferences().getString("token", "")!!.startsWith("Bearer "))
        assertTrue(preferences.getSharedPreferences().getString("Auth0_RefreshToken", "")!!.isNotEmpty())
    }

    @Test
    fun userNameLookupPicksTheNextScreen() {
        // One view model serves four lookups in turn, each waiting on a different LiveData:
        // password with social, create new password, the plain password step for a phone number,
        // and customer not found.
        viewModel.login(RuntimeEnvironment.getApplication(), "omar@example.com", true)
        assertEquals(true, awaitValue(viewModel.getNavigateToPasswordWithSocial()))

        viewModel.login(RuntimeEnvironment.getApplication(), "lina@example.com", true)
        assertEquals(true, awaitValue(viewModel.getNavigateToCreateNewPassword()))

        viewModel.login(RuntimeEnvironment.getApplication(), "+971501234567", true)
        assertEquals(true, awaitValue(viewModel.getNavigateToPassword()))

        viewModel.login(RuntimeEnvironment.getApplication(), "nobody@example.com", true)
        assertEquals(true, awaitValue(viewModel.customerNotFoundEvent))
    }

    @Test
    fun emptyUserNameShowsTheFormErrorWithoutALookup() {
        // With an empty name and false, currentUser turns true and no password navigation is set.
        viewModel.login(RuntimeEnvironment.getApplication(), "", false)

        assertEquals(true, awaitValue(viewModel.currentUser))
        assertNull(viewModel.getNavigateToPassword().value)
    }

    @Test
    fun wrongPasswordShowsTheWrongPasswordError() {
        // setUsername puts the account in place without a lookup; the lower-case first letter
        // makes this password differ from the one that signs in.
        viewModel.setUsername("amal@example.com")
        viewModel.passwordViewModel.passwordData.setValue("secret#2024")
        viewModel.submitPassword(RuntimeEnvironment.getApplication())

        assertEquals(true, awaitValue(viewModel.sourceOfSavingPassword.passwordVisibility))
        // The token key is still at its empty default, so the failed attempt stored nothing.
        assertEquals("", preferences.getSharedPreferences().getString("token", ""))
    }

    @Test
    fun forgottenPasswordIsResetWithTheCodeSentThenSignsIn() {
        // The lookup uses the phone number while lastOtp is asked by email, so both must name the
        // same account in the server's data.
        viewModel.login(RuntimeEnvironment.getApplication(), "+971501234567", true)
        awaitValue(viewModel.getNavigateToPassword())
        viewModel.onSourceChanged()
        viewModel.resendOtp(viewModel.email)
        awaitValue(viewModel.otpViewModel.sendOTPLiveDataEvent) { it != null }

        viewModel.verifyOtp(RuntimeEnvironment.getApplication(), LoginHandlers.lastOtp("amal@example.com")!!)
        assertEquals(true, awaitValue(viewModel.otpViewModel.getOtpVerifiedSuccessfullyEvent()))
        viewModel.restorePasswordViewModel.password = "Fresh#2025"
        viewModel.resetPasswordWithOtp(true)
        // Waits for state 1 before signing in with the new password, which must then also end in
        // state 1.
        awaitValue(viewModel.passwordResetState) { it.status.currentState == 1 }

        viewModel.passwordViewModel.passwordData.setValue("Fresh#2025")
        viewModel.submitPassword(RuntimeEnvironment.getApplication())
        assertEquals(1, awaitValue(viewModel.getLoginResult()) { it.status.currentState != 0 }!!.status.currentState)
    }

    @Test
    fun wrongCodeIsRefused() {
        viewModel.login(RuntimeEnvironment.getApplication(), "+971501234567", true)
        awaitValue(viewModel.getNavigateToPassword())
        viewModel.onSourceChanged()
        viewModel.resendOtp(viewModel.email)
        awaitValue(viewModel.otpViewModel.sendOTPLiveDataEvent) { it != null }
        val sent = LoginHandlers.lastOtp("amal@example.com")!!

        // Picks a six-digit code sure to differ from the sent one: "111111" if "000000" was sent,
        // else "000000", so the refusal never depends on a chance match.
        viewModel.verifyOtp(RuntimeEnvironment.getApplication(), if (sent == "000000") "111111" else "000000")

        assertEquals(true, awaitValue(viewModel.otpViewModel.getInvalidOtpErrorEvent()))
    }
}
