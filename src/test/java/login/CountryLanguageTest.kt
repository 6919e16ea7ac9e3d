package login

import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.country.UserCountryRepository
import com.teldatec.identity.data.repository.country.UserCountryService
import com.teldatec.identity.data.repository.location.LanguageService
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
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Choosing a country and language and switching later, through the services the selector screen
 * uses (the screen itself is not in the build yet).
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

    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build()

    @Before
    fun setUp() = BackendServer.reset()

    @Test
    fun countriesWithTheirLanguagesThenTheChosenStoresConfiguration() {
        val countries = retrofit(Endpoints.V2_URL).create(LanguageService::class.java)
            .getCountryLanguage().blockingFirst().data.countries
        val saudi = countries.single { it.code == "SA" }
        val defaultLanguage = saudi.countryLanguages.single { it.isDefault }
        assertEquals("ar", defaultLanguage.code)
        assertEquals(listOf("en", "ar"), countries.first().countryLanguages.map { it.code })

        val switched = retrofit(Endpoints.V1_URL).create(SwitchCountryServices::class.java)
            .switchCountry(saudi.storeId, defaultLanguage.code).blockingFirst()

        assertEquals("mafsau", switched.data.countryConfiguration!!.storeId)
        assertEquals("ر.س", switched.data.countryConfiguration!!.currencyCodeLocalized)
    }

    @Test
    fun aLanguageTheCountryDoesNotOfferIsRefused() {
        val refused = runCatching {
            retrofit(Endpoints.V1_URL).create(SwitchCountryServices::class.java).switchCountry("mafpak", "ar").blockingFirst()
        }.exceptionOrNull()
        assertEquals(400, (refused as HttpException).code())
    }

    @Test
    fun theCountryOfOperationFollowsTheChosenCountry() {
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        preferences.setStoreId("mafuae")
        preferences.setLanguageCode("en")
        preferences.setCountrySelected("SA")
        var saved: String? = null
        runBlocking {
            UpdateCountryOfOperationUseCase(
                UserCountryRepository(retrofit(Endpoints.V1_URL).create(UserCountryService::class.java)), preferences
            )({}, { saved = it }, {})
        }
        assertEquals("SA", saved)

        val switched = retrofit(Endpoints.V1_URL).create(SwitchCountryServices::class.java).switchCountry("mafuae", "en").blockingFirst()
        assertTrue(switched.data.countryOfOperation == "SA")
    }
}
