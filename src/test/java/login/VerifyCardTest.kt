/*
 * Drives the club card verification. The card service sends a code to the phone on file for the
 * card, and that code, read back from the backend's handlers, verifies the card. setUp signs in
 * with a password and builds the card service with an interceptor that adds the resulting token,
 * plus an RxJava 3 call adapter, so calls are read with blockingFirst. One test taps the screen's
 * resend label, types the new code into its six digit fields and expects the home screen to start.
 * Another checks the HTTP errors for a short card number and a wrong code.
 */
package login

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.LoginHandlers
import com.teldatec.identity.data.models.register.CardId
import com.teldatec.identity.data.models.register.CardIdData
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.data.repository.registration.RegistrationServicesV1
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.carrefouruae.feature.registration.v1.view.VerifyCardActivity
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import start.settle
import start.signIn

/** Verifying the account's club card with the code sent to its phone, through the card service VerifyCardActivity uses, and its code sent again from the screen. */
@RunWith(RobolectricTestRunner::class)
class VerifyCardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private lateinit var cards: RegistrationServicesV1
    private val cardNumber = "1234567890123456"

    @Before
    fun setUp() {
        BackendServer.reset()
        // This client adds no token header and is used only for signing in.
        val plain = Retrofit.Builder().baseUrl(Endpoints.V1_URL).addConverterFactory(GsonConverterFactory.create()).build()
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        var user: UserAuth0? = null
        runBlocking {
            PasswordLoginUseCase(AuthRepository(plain.create(AuthService::class.java)), preferences, LoginModelsAdapter())(
                "amal@example.com", "Secret#2024", {}, { user = it }, {})
        }
        // The header value is the token type and the access token joined by a space. Either !!
        // fails setUp if sign-in did not succeed.
        val token = "${user!!.tokenType} ${user!!.accessToken}"
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("token", token).build())
        }.build()
        // The card service is read through reactive types with blockingFirst, so the RxJava3
        // adapter is needed alongside the token client.
        cards = Retrofit.Builder().baseUrl(Endpoints.V1_URL).client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(RegistrationServicesV1::class.java)
    }

    @Test
    fun theCodeSentToTheCardsPhoneVerifiesTheCard() {
        // validateCard reports the mobile number the code was sent to.
        val sent = cards.validateCard("AE", "en", CardId(cardNumber), true).blockingFirst().data
        assertEquals("971501234567", sent.mobileNumber)

        // The code is read from the backend's record for this account instead of from an SMS.
        val code = LoginHandlers.lastCardCode("amal@example.com")!!
        val verified = cards.verify("AE", "en", CardIdData(cardNumber, code), true).blockingFirst()

        assertEquals(cardNumber, verified.data.generatedCard.cardNumber)
    }

    @Test
    fun aTapOnResendSendsANewCodeThatVerifies() {
        val app = RuntimeEnvironment.getApplication()
        // Signs the application in as well, because the cards client only covers the test's direct
        // calls.
        signIn(app, "amal@example.com", "Secret#2024")
        cards.validateCard("AE", "en", CardId(cardNumber), true).blockingFirst()
        // The first code is kept to check that resending produces a different one.
        val first = LoginHandlers.lastCardCode("amal@example.com")
        val verify = Robolectric.buildActivity(VerifyCardActivity::class.java, Intent(app, VerifyCardActivity::class.java)
            .putExtra("myClubCardNumber", cardNumber).putExtra("cardExist", true)).setup().get()

        verify.findViewById<View>(R.id.verify_card_send_again_label_text_view)!!.performClick()
        // This passes once the latest toast reads the sms_send_again string.
        assertTrue(settle(verify) { ShadowToast.getTextOfLatestToast() == verify.getString(R.string.sms_send_again) })
        val resent = LoginHandlers.lastCardCode("amal@example.com")!!
        assertNotEquals(first, resent)
        // Each of the six fields gets one character of the code in order, with field i taking
        // resent[i]. For example, a code of 482915 puts 4 in the first field and 5 in the last.
        listOf(R.id.verify_card_sms_code_edit_text1, R.id.verify_card_sms_code_edit_text2, R.id.verify_card_sms_code_edit_text3,
            R.id.verify_card_sms_code_edit_text4, R.id.verify_card_sms_code_edit_text5, R.id.verify_card_sms_code_edit_text6)
            .forEachIndexed { i, id -> verify.findViewById<EditText>(id)!!.setText(resent.substring(i, i + 1)) }
        verify.findViewById<View>(R.id.verify_card_verify_button)!!.performClick()
        // Success is judged by an activity starting, and that activity must be HomeActivityV2.
        assertTrue(settle(verify) { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(HomeActivityV2::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aWrongCodeOrAMalformedCardIsRefused() {
        // A four-digit card number fails with 404. runCatching captures the HttpException that
        // blockingFirst throws.
        val malformed = runCatching { cards.validateCard("AE", "en", CardId("1234"), true).blockingFirst() }.exceptionOrNull()
        assertEquals(404, (malformed as HttpException).code())

        cards.validateCard("AE", "en", CardId(cardNumber), true).blockingFirst()
        val sent = LoginHandlers.lastCardCode("amal@example.com")!!
        val wrong = runCatching {
            // The wrong code is chosen so it always differs from the real one: 000000, or 111111
            // when the sent code is itself 000000.
            cards.verify("AE", "en", CardIdData(cardNumber, if (sent == "000000") "111111" else "000000"), true).blockingFirst()
        }.exceptionOrNull()
        // A mismatched code must come back as an HTTP error, specifically 400.
        assertTrue(wrong is HttpException)
        assertEquals(400, (wrong as HttpException).code())
    }
}
