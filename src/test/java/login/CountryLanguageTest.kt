/*
 * Checks that choosing a country updates the country of operation on the BackendServer under
 * Robolectric. The test stores a store id, a language and a selected country in preferences. It
 * runs UpdateCountryOfOperationUseCase through a Retrofit-built UserCountryRepository, then reads
 * the country back through the switch-country service. The server is started once for the class
 * and reset before each test.
 */
package login

import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.country.UserCountryRepository
import com.teldatec.identity.data.repository.country.UserCountryService
import com.teldatec.identity.data.repository.location.SwitchCountryServices
import com.teldatec.identity.usecase.login.auth.UpdateCountryOfOperationUseCase
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The country of operation that the user's country choice sets (the selector's own choice is tested from the start in
 * selector.CountrySelectorTest).
 */
@RunWith(RobolectricTestRunner::class)
class CountryLanguageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * Builds a new Retrofit on each call: the RxJava3 adapter lets the switch service return a
     * stream read with blockingFirst, and Gson parses the bodies.
     */
    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build()

    @Before
    fun setUp() = BackendServer.reset()

    @Test
    fun theCountryOfOperationFollowsTheChosenCountry() {
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        preferences.setStoreId("mafuae")
        preferences.setLanguageCode("en")
        preferences.setCountrySelected("SA")
        // Set by the use case's second callback; it stays null if that callback never runs, which
        // fails the assertion below.
        var saved: String? = null
        runBlocking {
            UpdateCountryOfOperationUseCase(
                UserCountryRepository(retrofit(Endpoints.V1_URL).create(UserCountryService::class.java)), preferences
            )({}, { saved = it }, {})
        }
        assertEquals("SA", saved)

        // Reads back through a separate service with the store id and language set above, so the
        // check covers what the backend stored and not only the callback's value.
        val switched = retrofit(Endpoints.V1_URL).create(SwitchCountryServices::class.java).switchCountry("mafuae", "en").blockingFirst()
        assertTrue(switched.data.countryOfOperation == "SA")
    }
}
