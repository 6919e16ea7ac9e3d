package login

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
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Verifying the account's club card with the code sent to its phone, through the card service VerifyCardActivity uses. */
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
        val plain = Retrofit.Builder().baseUrl(Endpoints.V1_URL).addConverterFactory(GsonConverterFactory.create()).build()
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        var user: UserAuth0? = null
        runBlocking {
            PasswordLoginUseCase(AuthRepository(plain.create(AuthService::class.java)), preferences, LoginModelsAdapter())(
                "amal@example.com", "Secret#2024", {}, { user = it }, {})
        }
        val token = "${user!!.tokenType} ${user!!.accessToken}"
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("token", token).build())
        }.build()
        cards = Retrofit.Builder().baseUrl(Endpoints.V1_URL).client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(RegistrationServicesV1::class.java)
    }

    @Test
    fun theCodeSentToTheCardsPhoneVerifiesTheCard() {
        val sent = cards.validateCard("AE", "en", CardId(cardNumber), true).blockingFirst().data
        assertEquals("971501234567", sent.mobileNumber)

        val code = LoginHandlers.lastCardCode("amal@example.com")!!
        val verified = cards.verify("AE", "en", CardIdData(cardNumber, code), true).blockingFirst()

        assertEquals(cardNumber, verified.data.generatedCard.cardNumber)
    }

    @Test
    fun aWrongCodeOrAMalformedCardIsRefused() {
        val malformed = runCatching { cards.validateCard("AE", "en", CardId("1234"), true).blockingFirst() }.exceptionOrNull()
        assertEquals(404, (malformed as HttpException).code())

        cards.validateCard("AE", "en", CardId(cardNumber), true).blockingFirst()
        val sent = LoginHandlers.lastCardCode("amal@example.com")!!
        val wrong = runCatching {
            cards.verify("AE", "en", CardIdData(cardNumber, if (sent == "000000") "111111" else "000000"), true).blockingFirst()
        }.exceptionOrNull()
        assertTrue(wrong is HttpException)
        assertEquals(400, (wrong as HttpException).code())
    }
}
