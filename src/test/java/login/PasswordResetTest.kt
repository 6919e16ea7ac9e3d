/*
 * Walks the forgotten-password flow through the use cases against a BackendServer that is started
 * once and reset before each test. SendOtpUseCase sends a code to the account's email and returns
 * a uuid. VerifyOtpUseCase checks the code read from LoginHandlers and returns a second uuid, and
 * RestorePasswordUseCase sets the new password with that second uuid. Results are checked by
 * signing in with the old and new passwords through PasswordLoginUseCase. One Retrofit client,
 * rebuilt before each test, backs all three repositories.
 */
package login

import android.util.Base64
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.data.repository.login.otp.OtpRepository
import com.teldatec.identity.data.repository.login.otp.OtpService
import com.teldatec.identity.data.repository.password.PasswordRepository
import com.teldatec.identity.data.repository.password.PasswordService
import com.teldatec.identity.domain.login.models.auth.RestorePasswordBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.usecase.login.auth.FindCustomerUseCase
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import com.teldatec.identity.usecase.login.otp.SendOtpUseCase
import com.teldatec.identity.usecase.login.otp.VerifyOtpUseCase
import com.teldatec.identity.usecase.login.password.RestorePasswordUseCase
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

/** Resetting a forgotten password: a code to the account, its check, the new password, through the app's use cases. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val adapter = LoginModelsAdapter()
    private lateinit var preferences: BaseSharedPreferences
    private lateinit var auth: AuthRepository
    private lateinit var otp: OtpRepository
    private lateinit var passwords: PasswordRepository

    @Before
    fun setUp() {
        BackendServer.reset()
        preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        val retrofit = Retrofit.Builder().baseUrl(Endpoints.V2_URL).addConverterFactory(GsonConverterFactory.create()).build()
        auth = AuthRepository(retrofit.create(AuthService::class.java))
        otp = OtpRepository(retrofit.create(OtpService::class.java))
        passwords = PasswordRepository(retrofit.create(PasswordService::class.java))
    }

    /**
     * Returns the uuid from the success callback; the error callback is ignored, so a failed send
     * ends in a NullPointerException at the !!.
     */
    private fun sendCode(email: String): String {
        var uuid: String? = null
        runBlocking {
            SendOtpUseCase(otp, adapter)(username = email, countryCode = "971", emailAddress = email,
                onProgress = {}, onSuccess = { uuid = it.uuid }, onApigeeError = {})
        }
        return uuid!!
    }

    /**
     * Returns the response and the error as a pair; both are null when the use case calls neither
     * callback, which the blank-code check relies on.
     */
    private fun verify(uuid: String, code: String): Pair<OtpVerifyResponse?, ErrorEntity?> {
        var verified: OtpVerifyResponse? = null
        var error: ErrorEntity? = null
        runBlocking { VerifyOtpUseCase(otp)(uuid, code, {}, { verified = it }, { error = it }) }
        return verified to error
    }

    /**
     * Signs in the fixed reset account and returns null on any failure, since the error callback
     * is dropped.
     */
    private fun login(password: String): UserAuth0? {
        var user: UserAuth0? = null
        runBlocking { PasswordLoginUseCase(auth, preferences, adapter)("lina@example.com", password, {}, { user = it }, {}) }
        return user
    }

    /**
     * NO_WRAP keeps the encoded password on one line, with no trailing newline in the request
     * body.
     */
    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    @Test
    fun aCodeToTheAccountThenANewPasswordSignsIn() {
        val uuid = sendCode("lina@example.com")
        // The verify response carries its own uuid, and the restore call needs that one, not the
        // uuid from sending.
        val restoreUuid = verify(uuid, LoginHandlers.lastOtp("lina@example.com")!!).first!!.uuid

        var restored: UserAuth0? = null
        runBlocking {
            RestorePasswordUseCase(passwords)(restoreUuid, true, RestorePasswordBody(base64("New#Pass9")), {}, { restored = it }, {})
        }

        assertEquals("lina@example.com", restored!!.username)
        // After the restore, the old password fails and the new one signs in.
        assertNull(login("Old-Pass1"))
        assertNotNull(login("New#Pass9"))
        var resetCase: Boolean? = null
        runBlocking { FindCustomerUseCase(auth, preferences, adapter)(false, "lina@example.com", {}, { resetCase = it.isResetPasswordCase }, {}) }
        // The account that was flagged for a reset is no longer flagged once its password is
        // restored.
        assertFalse(resetCase!!)
    }

    @Test
    fun aWrongCodeIsRefusedAndABlankOneIsNotSent() {
        val uuid = sendCode("lina@example.com")
        val sent = LoginHandlers.lastOtp("lina@example.com")!!

        // The wrong code is chosen to differ from the sent one, and the refusal arrives as an
        // ErrorEntity with code 400.
        val (verified, error) = verify(uuid, if (sent == "000000") "111111" else "000000")
        assertNull(verified)
        assertEquals(400, error!!.code)

        // A blank code reaches neither callback, so the use case reports nothing for it.
        val (blankVerified, blankError) = verify(uuid, "  ")
        assertNull(blankVerified)
        assertNull(blankError)
        // The right code still verifies after the wrong and blank tries, so a failed try does not
        // use it up.
        assertTrue(verify(uuid, sent).first!!.uuid.isNotEmpty())
    }

    @Test
    fun anEmptyNewPasswordIsRefused() {
        val uuid = sendCode("lina@example.com")
        val restoreUuid = verify(uuid, LoginHandlers.lastOtp("lina@example.com")!!).first!!.uuid
        var failed: ErrorEntity? = null
        runBlocking { RestorePasswordUseCase(passwords)(restoreUuid, true, RestorePasswordBody(""), {}, {}, { failed = it }) }

        // An empty new password fails with 400 and leaves the old password working.
        assertEquals(400, failed!!.code)
        assertNotNull(login("Old-Pass1"))
    }
}
