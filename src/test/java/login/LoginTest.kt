/*
 * Drives the login use cases directly, without any screen, against a BackendServer that is started
 * once for the class and reset before each test. Each test builds an AuthRepository and an
 * OtpRepository on one Retrofit client. It runs a use case under runBlocking and reads back an
 * Outcome, which the use case's success or error callback fills. The tests look a user name up,
 * sign in with a password, and sign in with a code read from LoginHandlers after it is sent, so a
 * test can pick a wrong code on purpose.
 */
package login

import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.data.repository.login.otp.OtpRepository
import com.teldatec.identity.data.repository.login.otp.OtpService
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.LoginErrorResponse
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import com.teldatec.identity.usecase.login.auth.FindCustomerUseCase
import com.teldatec.identity.usecase.login.auth.OtpLoginUseCase
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Logging in by user name with a password or a one-time code, through the app's use cases, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Starts the server once for the whole class and puts its url in the backend.url
            // system property before any test builds a client.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private lateinit var preferences: BaseSharedPreferences
    private lateinit var auth: AuthRepository
    private lateinit var otp: OtpRepository
    private val adapter = LoginModelsAdapter()

    @Before
    fun setUp() {
        // Resets the server before each test, so no test sees what an earlier one left on it.
        BackendServer.reset()
        preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        val retrofit = Retrofit.Builder()
            .baseUrl(Endpoints.V2_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        auth = AuthRepository(retrofit.create(AuthService::class.java))
        otp = OtpRepository(retrofit.create(OtpService::class.java))
    }

    /**
     * Holds whichever callback the use case fired; both fields stay null if neither fires, and the
     * tests' !! then fails with a NullPointerException.
     */
    private class Outcome<T> {
        var success: T? = null
        var error: LoginErrorResponse? = null
    }

    private fun lookUp(userName: String, byPhone: Boolean = false): Outcome<FindCustomerModel> {
        val outcome = Outcome<FindCustomerModel>()
        // runBlocking returns only once the suspending use case has finished, so the outcome is
        // filled by the time it is returned; the empty first lambda is not used by the test.
        runBlocking {
            FindCustomerUseCase(auth, preferences, adapter)(byPhone, userName, {}, { outcome.success = it }, { outcome.error = it })
        }
        return outcome
    }

    private fun passwordLogin(userName: String, password: String): Outcome<UserAuth0> {
        val outcome = Outcome<UserAuth0>()
        runBlocking {
            PasswordLoginUseCase(auth, preferences, adapter)(userName, password, {}, { outcome.success = it }, { outcome.error = it })
        }
        return outcome
    }

    private fun otpLogin(userName: String, code: String): Outcome<UserAuth0> {
        val outcome = Outcome<UserAuth0>()
        runBlocking {
            OtpLoginUseCase(auth, preferences, adapter)(userName, code, {}, { outcome.success = it }, { outcome.error = it })
        }
        return outcome
    }

    /**
     * Asks for a login code by phone through forgotPassword with action LOGIN; all three callbacks
     * are ignored, and the tests read the code from LoginHandlers instead.
     */
    private fun sendOtp(phone: String) = runBlocking {
        otp.forgotPassword(CustomerForgotPassword(mode = "phone", phone = phone, action = "LOGIN"), {}, {}, {})
    }

    @Test
    fun userNameLookupThenPasswordSignsIn() {
        // The mixed-case, space-padded user name still finds the account, while the password login
        // below uses the plain lower-case form.
        val found = lookUp("Amal@Example.com ").success!!
        assertTrue(found.isAuthUser == true)
        assertTrue(found.socialSources.isEmpty())

        val user = passwordLogin("amal@example.com", "Secret#2024").success!!

        assertEquals("Amal", user.firstName)
        assertNotNull(user.accessToken)
        // The password login also stores the customer id in the shared preferences.
        assertEquals("cust-1001", preferences.customerId)
    }

    @Test
    fun lookupBranches() {
        // Each lookup takes a different branch: an unknown name gives an error code, a social
        // account lists its sources, one account is flagged for a password reset, and a phone
        // number with a plus and spaces is found by phone with the otp mode.
        assertEquals("CustomerNotFoundError", lookUp("nobody@example.com").error!!.meta.errorCode)
        assertEquals(listOf("google"), lookUp("omar@example.com").success!!.socialSources)
        assertTrue(lookUp("lina@example.com").success!!.isResetPasswordCase == true)
        assertEquals("otp", lookUp(" +971501234567 ", byPhone = true).success!!.forgetPasswordMode)
    }

    @Test
    fun wrongPasswordIsRefused() {
        // Differs from the right password only in the case of its first letter, so the check is
        // case-sensitive.
        val outcome = passwordLogin("amal@example.com", "secret#2024")

        assertNull(outcome.success)
        assertEquals("UnauthorizedError", outcome.error!!.meta.errorCode)
    }

    @Test
    fun oneTimeCodeSignsInOnlyWithTheCodeSent() {
        sendOtp("971501234567")
        val sent = LoginHandlers.lastOtp("971501234567")!!
        // Picks a code that cannot equal the sent one: if the sent code is 000000 the wrong one is
        // 111111, otherwise it is 000000.
        val wrong = if (sent == "000000") "111111" else "000000"

        assertEquals("UnauthorizedError", otpLogin("971501234567", wrong).error!!.meta.errorCode)
        val user = otpLogin("971501234567", sent).success!!
        assertEquals("amal@example.com", user.username)
        // Using the same code a second time is refused, so a code signs in at most once, even
        // after a wrong try left it standing.
        assertFalse(otpLogin("971501234567", sent).error == null)
    }
}
