/*
 * Runs the registration flow against an in-process backend that is started once per class. A phone
 * number is verified with an SMS code, the form is turned into a request body, the account is
 * registered, and then it is signed in with its password. Before every test the backend is reset
 * and the Retrofit services are rebuilt. The repositories report results through callbacks, so
 * each helper runs them inside runBlocking and captures the success or error value in a local
 * variable.
 */
package login

import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.teldatec.identity.data.models.register.RegisterDataModel
import com.teldatec.identity.data.models.register.RegisterRequestBody
import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.data.repository.login.otp.OtpRepository
import com.teldatec.identity.data.repository.login.otp.OtpService
import com.teldatec.identity.data.repository.registration.NewRegistrationServices
import com.teldatec.identity.data.repository.registration.RegistrationRepository
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.domain.login.models.user.FindUsers
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import com.teldatec.identity.usecase.login.otp.VerifyOtpUseCase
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

/** Registering a new account after verifying its phone number, through the app's repositories. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 asks for any free port, so the address is read back from the server and
            // stored in the backend.url system property before any service is built.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private lateinit var registration: RegistrationRepository
    private lateinit var otp: OtpRepository
    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        // Each test starts from the server's reset state rather than from accounts left behind by
        // another test.
        BackendServer.reset()
        registration = RegistrationRepository(
            Retrofit.Builder().baseUrl(Endpoints.APIGEE_BASE_URL).addConverterFactory(GsonConverterFactory.create()).build()
                .create(NewRegistrationServices::class.java)
        )
        // OTP and auth share one Retrofit instance on the V1 URL, while registration uses its own
        // instance on APIGEE_BASE_URL.
        val v1 = Retrofit.Builder().baseUrl(Endpoints.V1_URL).addConverterFactory(GsonConverterFactory.create()).build()
        otp = OtpRepository(v1.create(OtpService::class.java))
        auth = AuthRepository(v1.create(AuthService::class.java))
    }

    /**
     * Only the email and the uuid from the phone check vary. Brand-New1 is the password used later
     * to sign in to the new account.
     */
    private fun form(email: String, uuid: String) = RegisterDataModel(
        "Sara", "Ali", uuid, email, "971", "971555000111", "Brand-New1", false, "1994-06-01", "Ms", "AE", true, null
    )

    /**
     * Copies the form into the body field by field: encryptedPassword is sent as the password and
     * phoneNumber as the mobile number.
     */
    private fun body(form: RegisterDataModel) = RegisterRequestBody(
        uuid = form.uuid, firstName = form.firstName, lastName = form.lastName, mobileNumber = form.phoneNumber,
        password = form.encryptedPassword, username = form.username, optInLoyalty = form.optInLoyalty,
        birthday = form.birthday, nationality = form.nationality, title = form.title
    )

    /** The phone check the registration form makes: a code by SMS, then its verification. */
    private fun verifiedPhone(phone: String): String {
        // The uuid only arrives in the success callback of forgotPassword, so it is a nullable var
        // that the lambda captures.
        var uuid: String? = null
        runBlocking {
            // Requests a code with action REGISTRATION. The last code for this phone is then read
            // straight from LoginHandlers and passed to the verify use case with that uuid, so the
            // uuid returned names a verified check.
            otp.forgotPassword(CustomerForgotPassword(mode = "phone", phone = phone, action = "REGISTRATION"), {}, { uuid = it.uuid }, {})
            VerifyOtpUseCase(otp)(uuid, LoginHandlers.lastOtp(phone)!!, {}, {}, {})
        }
        // The !! fails the test if forgotPassword never reported success.
        return uuid!!
    }

    private fun check(email: String?, phone: String?): FindUsers {
        var users: FindUsers? = null
        // checkCustomer is asked about one thing at a time, either an email or a phone, with the
        // other passed as null.
        runBlocking { registration.checkCustomer(true, email, phone, {}, { users = it }, {}) }
        return users!!
    }

    private fun register(body: RegisterRequestBody): Pair<RegisterV3Response?, ErrorEntity?> {
        var registered: RegisterV3Response? = null
        var error: ErrorEntity? = null
        runBlocking { registration.register(true, body, {}, { registered = it }, { error = it }) }
        // The pair holds whichever callbacks fired, and both sides stay null if neither did.
        return registered to error
    }

    @Test
    fun aVerifiedPhoneAndTheFormMakeASignedInAccount() {
        assertFalse(check("sara@example.com", null).customerExist)

        // The email is given with a leading space and capital letters. The next assertion expects
        // the registered username to be trimmed and lower-cased.
        val (account, _) = register(body(form(" Sara@Example.com", verifiedPhone("971555000111"))))

        assertEquals("sara@example.com", account!!.username)
        assertNotNull(account.accessToken)
        assertTrue(check("sara@example.com", null).customerExist)
        // Registering also takes the phone number, so that number is no longer reported as
        // available.
        assertFalse(check(null, "971555000111").isPhoneAvailable)
        var signedIn = false
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        runBlocking { PasswordLoginUseCase(auth, preferences, LoginModelsAdapter())("sara@example.com", "Brand-New1", {}, { signedIn = true }, {}) }
        assertTrue(signedIn)
    }

    @Test
    fun registrationRefusesAnUsedEmailAndAnUnverifiedPhone() {
        // The seeded account already owns this email, so a verified phone is not enough and the
        // server answers 409.
        val (taken, takenError) = register(body(form("amal@example.com", verifiedPhone("971555000111"))))
        assertNull(taken)
        assertEquals(409, takenError!!.code)

        // A uuid that no phone check produced gives 412, even for an email the first test shows is
        // free.
        val (unverified, unverifiedError) = register(body(form("sara@example.com", "no-such-check")))
        assertNull(unverified)
        assertEquals(412, unverifiedError!!.code)
    }
}
