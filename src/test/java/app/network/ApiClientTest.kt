package app.network

import android.os.Looper
import androidx.lifecycle.Observer
import app.analytics.CustomKeyLogger
import app.config.AuthTokenStore
import app.di5.NetworkModule
import app.network2.ApiRequestInterceptor
import app.network2.HeaderInterceptor
import app.network2.TokenRefreshInterceptor
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.presentation.ForceUpdateDialogActivity
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.JsonPrimitive
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.usecase.login.LoginLocalDataManagerImpl
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import com.teldatec.identity.usecase.login.auth.RefreshAuthTokenUseCase
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's API client (ApiClientFactory: ApiRequestInterceptor and the token-refresh authenticator) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var preferences: BaseSharedPreferences
    private lateinit var client: OkHttpClient
    private val auth by lazy {
        AuthRepository(
            Retrofit.Builder().baseUrl(Endpoints.V1_URL).client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).build().create(AuthService::class.java)
        )
    }

    @Before
    fun setUp() {
        BackendServer.reset()
        preferences = BaseSharedPreferences(app)
        val keys = object : CustomKeyLogger {
            override fun setCustomKey(customKeyName: String, customKeyValue: String) {}
        }
        client = ApiClientFactory().createOkHttpClient(ApiRequestInterceptor(app, preferences, keys))
    }

    @After
    fun resetBackend() {
        BackendServer.reset()
    }

    private fun profileRequest() = Request.Builder().url(Endpoints.V1_URL + "users/mafuae/en").build()

    private fun nextScreenSource(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity ?: return null
        assertEquals(ForceUpdateDialogActivity::class.java.name, started.component?.className)
        return started.getStringExtra("source")
    }

    /** Signs amal in, with auto logout on, then lets the stand-in expire the session's token. */
    private fun signInWithAnExpiredSession() {
        runBlocking {
            PasswordLoginUseCase(auth, preferences, LoginModelsAdapter())("amal@example.com", "Secret#2024", {}, {
                LoginLocalDataManagerImpl(AuthTokenStore(preferences), preferences).saveUserDataLocally(it)
            }, {})
        }
        preferences.setBoolean(TokenRefreshInterceptor.getAutoLogoutKey(), true)
        LoginHandlers.expireSessions()
    }

    /** Refreshes the token with the app's use case and reports the outcome, as the app's listener on the queue does. */
    private val refresher = Observer<Response?> {
        var refreshed = false
        runBlocking { RefreshAuthTokenUseCase(auth, AuthTokenStore(preferences))("normal", {}, { refreshed = it }, {}) }
        TokenRefreshInterceptor.notifyRefreshed(refreshed)
    }

    /**
     * An expired session's 401 goes to whoever refreshes the token (here the app's refresh use case,
     * listening on the interceptor's queue); the request is then sent again with the new token.
     */
    @Test
    fun expiredTokenIsRefreshedAndTheRequestRepeated() {
        signInWithAnExpiredSession()
        val expired = preferences.token
        TokenRefreshInterceptor.responseWaitersQueue.observeForever(refresher)

        var code = 0
        var sentToken: String? = null
        val caller = Thread {
            client.newCall(profileRequest()).execute().use {
                code = it.code
                sentToken = it.request.header("token")
            }
        }
        caller.isDaemon = true
        caller.start()
        // The authenticator waits for the refresh on the caller's thread; the refresh runs on the main looper.
        while (caller.isAlive && caller.state != Thread.State.WAITING) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        caller.join(10_000)
        TokenRefreshInterceptor.responseWaitersQueue.removeObserver(refresher)

        assertEquals(200, code)
        assertNotEquals(expired, sentToken)
        assertEquals(preferences.token, sentToken)
    }

    /** A refresh that reports its outcome before the caller's thread gets to wait still lets the request go again. */
    @Test
    fun aRefreshReportedBeforeTheWaitStillRepeatsTheRequest() {
        signInWithAnExpiredSession()
        TokenRefreshInterceptor.responseWaitersQueue.observeForever(refresher)

        var code = 0
        val caller = Thread { client.newCall(profileRequest()).execute().use { code = it.code } }
        caller.isDaemon = true
        // The refresh runs while the caller's thread cannot yet take the lock it waits on.
        synchronized(TokenRefreshInterceptor.getLockObject()) {
            caller.start()
            while (caller.state != Thread.State.BLOCKED && shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        while (caller.isAlive && caller.state != Thread.State.WAITING) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        caller.join(10_000)
        TokenRefreshInterceptor.responseWaitersQueue.removeObserver(refresher)

        assertEquals(200, code)
    }

    /**
     * 410 opens the force-update screen, 523 the maintenance one, on the API client and on the client
     * of the app's component (NetworkModule.createClient with the header interceptor); the response
     * still reaches the caller.
     */
    @Test
    fun goneAndMaintenanceOpenTheirScreens() {
        val keys = object : CustomKeyLogger {
            override fun setCustomKey(customKeyName: String, customKeyValue: String) {}
        }
        val componentClient = NetworkModule().createClient(HeaderInterceptor(app, preferences, keys))
        for (client in listOf(client, componentClient)) {
            BackendServer.reset()
            BackendServer.set("minAppVersion", JsonPrimitive(430))
            client.newCall(profileRequest()).execute().use { assertEquals(410, it.code) }
            assertEquals("force_update", nextScreenSource())

            BackendServer.set("maintenance", JsonPrimitive(true))
            client.newCall(profileRequest()).execute().use { assertEquals(523, it.code) }
            assertEquals("server_maintenance", nextScreenSource())
        }
    }
}
