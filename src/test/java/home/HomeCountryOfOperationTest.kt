/*
 * Checks that HomeDataProvider.updateCountry sends the new country to the backend for the store id
 * and language saved in preferences. It reads the backend's switchingOfCountry record directly
 * over HTTP before and after the call. The backend is started once for the class and reset before
 * each test, and the first assertion confirms the record starts at AE.
 */
package home

import app.base.AppComponentHolder
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * After a country switch the home screen updates the user's country of operation on the server,
 * for the stored store and language (HomeDataProvider through the app component).
 */
@RunWith(RobolectricTestRunner::class)
class HomeCountryOfOperationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Before
    fun setUp() = BackendServer.reset()

    /**
     * The path names the store mafuae and the language en, the same values the test saves in
     * preferences.
     */
    private fun countryOfOperation(): String =
        JsonParser.parseString(URL(BackendServer.url() + "v1/users/mafuae/en/switchingOfCountry").readText())
            .asJsonObject.getAsJsonObject("data").get("countryOfOperation").asString

    @Test
    fun theNewCountryIsSentForTheStoredStoreAndLanguage() {
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        preferences.setStoreId("mafuae")
        preferences.saveLanguageCode("en")
        assertEquals("AE", countryOfOperation())

        AppComponentHolder.getComponent().homeDataProvider().updateCountry("SA")

        // The update is not awaited, so the record is polled every 50 ms for up to 10 seconds. A
        // timeout shows up as the final assertion failing.
        val deadline = System.currentTimeMillis() + 10_000
        while (countryOfOperation() != "SA" && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("SA", countryOfOperation())
    }
}
