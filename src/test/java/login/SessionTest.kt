/*
 * Follows one session through its life. It signs in with a password and saves the result to
 * preferences, then reads them back through a new preferences object as after a restart. The
 * backend then expires sessions, which gives a 401, after which the token is refreshed and finally
 * revoked by logout. Each check calls the profile service through a client that adds the stored
 * token as a header, so the HTTP status shows whether the current token is accepted. A second test
 * logs out first and expects the refresh to fail.
 */
package login

import app.config.AuthTokenStore
import backend.BackendServer
import backend.LoginHandlers
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.data.repository.profile.UserProfileService
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.usecase.login.LoginLocalDataManagerImpl
import com.teldatec.identity.usecase.login.auth.LogoutUseCase
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import com.teldatec.identity.usecase.login.auth.RefreshAuthTokenUseCase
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Staying signed in: tokens kept in the preferences across a restart, refreshed after a 401, revoked on sign-out. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        BackendServer.reset()
        // The auth repository uses a plain OkHttpClient that adds no token header.
        auth = AuthRepository(retrofit(OkHttpClient()).create(AuthService::class.java))
    }

    /**
     * Every service here shares the V1 base URL, and only the client differs.
     */
    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(Endpoints.V1_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** The profile service, sending the stored token in the "token" header as the app's header interceptor does. */
    private fun profileStatus(preferences: BaseSharedPreferences): Int {
        // The interceptor reads preferences.token on every request, so a token changed by refresh
        // or logout is picked up without rebuilding the client.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("token", preferences.token).build())
        }.build()
        // Only the HTTP status code is returned: 200 means the token was accepted and 401 means it
        // was refused.
        return runBlocking { retrofit(client).create(UserProfileService::class.java).getProfile("mafuae", "en").code() }
    }

    /**
     * Each call builds a new BaseSharedPreferences over the same application, which is how a
     * restart reading the saved state is modelled here.
     */
    private fun freshPreferences() = BaseSharedPreferences(RuntimeEnvironment.getApplication())

    private fun signIn() {
        val preferences = freshPreferences()
        runBlocking {
            // The success callback saves the login result through LoginLocalDataManagerImpl, and
            // this is what later makes the token visible to freshPreferences.
            PasswordLoginUseCase(auth, preferences, LoginModelsAdapter())("amal@example.com", "Secret#2024", {}, {
                LoginLocalDataManagerImpl(AuthTokenStore(preferences), preferences).saveUserDataLocally(it)
            }, {})
        }
    }

    @Test
    fun signedInAcrossARestartRefreshedAfter401AndSignedOut() {
        signIn()

        val restarted = freshPreferences()
        // The saved token already carries the Bearer prefix, so the header can use it as it is.
        assertTrue(restarted.token.startsWith("Bearer "))
        assertEquals(200, profileStatus(restarted))

        // After sessions expire on the server, the same stored token gets 401, yet the refresh
        // below still succeeds.
        LoginHandlers.expireSessions()
        assertEquals(401, profileStatus(restarted))
        // Kept to prove that the refresh wrote a different token back into the preferences through
        // AuthTokenStore.
        val expired = restarted.token
        var refreshed = false
        runBlocking { RefreshAuthTokenUseCase(auth, AuthTokenStore(restarted))("normal", {}, { refreshed = it }, {}) }
        assertTrue(refreshed)
        assertNotEquals(expired, restarted.token)
        assertEquals(200, profileStatus(restarted))

        var signedOut = false
        // Logout is given the current token, and afterwards that same token is refused.
        runBlocking { LogoutUseCase(auth, AuthTokenStore(restarted))(restarted.token, {}, { signedOut = true }, {}) }
        assertTrue(signedOut)
        assertEquals(401, profileStatus(restarted))
    }

    @Test
    fun aRevokedRefreshTokenCannotRenewTheSession() {
        signIn()
        val preferences = freshPreferences()
        val store = AuthTokenStore(preferences)
        // Logging out first revokes the session, so the refresh must take the failure callback and
        // never the success one.
        runBlocking { LogoutUseCase(auth, store)(preferences.token, {}, {}, {}) }

        // Starts as null rather than false, so the test can tell that the success callback never
        // ran.
        var refreshed: Boolean? = null
        var failed = false
        runBlocking { RefreshAuthTokenUseCase(auth, store)("normal", {}, { refreshed = it }, { failed = true }) }

        assertTrue(failed)
        assertEquals(null, refreshed)
    }
}
