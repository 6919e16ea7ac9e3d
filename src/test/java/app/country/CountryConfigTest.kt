/*
 * Checks CountryConfigManager against a switch-country answer from a local backend, against
 * configs given as JSON strings and against the bundled per-country files, plus the price
 * formatters that read the chosen country's decimals and currency. CountryConfigManager keeps the
 * chosen country and its config for the process, so select() sets country, reload flag, config and
 * currency together and forgetTheCountry() clears them after each test. Assertions fix both the
 * lookups and the fallbacks used when a field is missing or not valid.
 */
package app.country

import android.app.Application
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.CurrencyFormatter
import com.cysanex.base.utils.ProductPriceHelper
import com.google.gson.Gson
import com.jalladex.persistence.data.switchcountry.Country
import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.teldatec.identity.data.repository.location.SwitchCountryServices
import app.locale.LocaleHelper
import app.pricing.PriceFormatter
import f80.Endpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The country configuration that screens read through CountryConfigManager, and the price and
 * currency formatting that follows it.
 */
@RunWith(RobolectricTestRunner::class)
class CountryConfigTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = BaseSharedPreferences(app)

    /** CountryConfigManager keeps its state for the process: later tests start as on a first launch. */
    @After
    fun forgetTheCountry() {
        CountryConfigManager.saveSelectedCountry(app, null)
        CountryConfigManager.setShouldReloadCountry(true)
        CountryConfigManager.saveConfig(null)
    }

    /**
     * A currency of "" means none chosen; the reload flag makes the manager read the country again
     * instead of a value kept from before.
     */
    private fun select(code: String, config: String, currency: String = "") {
        CountryConfigManager.saveSelectedCountry(app, Country().apply { this.code = code })
        CountryConfigManager.setShouldReloadCountry(true)
        CountryConfigManager.saveCountryConfig(Gson().fromJson(config, CountryConfigData::class.java))
        prefs.setSelectedCurrency(currency)
    }

    @Test
    fun theSwitchCountryResponseFillsTheConfigThatScreensRead() {
        // A client of its own at Endpoints.V1_URL; blockingFirst waits on the test thread for the
        // parsed answer.
        val response = Retrofit.Builder().baseUrl(Endpoints.V1_URL)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(SwitchCountryServices::class.java).switchCountry("mafsau", "en").blockingFirst()
        // The country is chosen after the fetch but before the answer is applied.
        CountryConfigManager.saveSelectedCountry(app, Country().apply { code = "SA" })
        prefs.setSelectedCurrency("")

        CountryConfigManager.applySwitchCountryResponse(response)

        assertTrue(CountryConfigManager.isSaudi(app))
        assertEquals("SAR", CountryConfigManager.getDefaultCurrencyCode())
        assertEquals(2, CountryConfigManager.getCurrencyDecimal())
        assertEquals("15", CountryConfigManager.getVatPercentage())
        assertEquals("Asia/Riyadh", CountryConfigManager.getTimeZone().id)
        // With no currency stored, the selected currency is the country's default.
        assertEquals("SAR", CountryConfigManager.getSelectedCurrency2())
        assertEquals(listOf("mshare", "fendetra"), CountryConfigManager.getSavedFeatures())
        assertEquals("SAR 12.50", PriceFormatter.formatPriceDefault(app, 12.5, "SAR"))
    }

    @Test
    fun configLookupsAndTheirFallbacks() {
        // defaultCurrency "EGY" comes back as the code while getDefaultCurrency gives "EGP", the
        // first of currencyCode; "usd" counts for "USD"; the stored "AED" is not offered, so "EGP"
        // is selected; the zone "XYZ" is unknown, so it falls back to GMT.
        select("AE", """{"defaultCurrency":"EGY","currencyCode":["EGP","usd"],"timezone":"XYZ"}""", "AED")
        assertEquals("EGP", CountryConfigManager.getDefaultCurrency())
        assertEquals("EGY", CountryConfigManager.getDefaultCurrencyCode())
        assertTrue(CountryConfigManager.isCurrencySupported("USD"))
        // A stored currency the country does not offer is replaced by the default one.
        assertEquals("EGP", CountryConfigManager.getSelectedCurrency2())
        assertEquals("GMT", CountryConfigManager.getTimeZone().id)

        // An empty config: the lookups below fall back to built-in values.
        select("AE", "{}")
        assertFalse(CountryConfigManager.isCurrencySupported("AED"))
        assertEquals("", CountryConfigManager.getDefaultCurrencyCode())
        assertEquals("800-55555", CountryConfigManager.getCustomerCareNumber())
        assertEquals(9, CountryConfigManager.getPhoneNumberLength())
        assertEquals(9, CountryConfigManager.getTopCategory404Count())
        assertEquals(16, CountryConfigManager.getLoyaltyCardLength())
        assertEquals("072", CountryConfigManager.getNonFoodRegionCode())
        assertTrue(CountryConfigManager.isExpressCheckoutSupported())
        assertFalse(CountryConfigManager.isAsyncAddToCartSupported())
    }

    @Test
    fun theSelectedCountryPerStoreAndAMissingOne() {
        // A lowercase code still counts as the UAE.
        select("ae", "{}")
        assertTrue(CountryConfigManager.isUae(app))
        assertFalse(CountryConfigManager.isQatar(app))

        // With no country stored, the code falls back to AE and the store to mafuae.
        CountryConfigManager.saveSelectedCountry(app, null)
        CountryConfigManager.setShouldReloadCountry(true)
        assertEquals("AE", CountryConfigManager.getCountryCode(app))
        assertEquals("mafuae", CountryConfigManager.getSelectedCountryStoreId())
        // An unknown code also yields the AE file, and QA maps to the QT file.
        assertEquals("country_config_AE.json", CountryConfigManager.getCountryConfigFileName("XX"))
        assertEquals("country_config_QT.json", CountryConfigManager.getCountryConfigFileName("QA"))
        // An unknown store id gets the placeholder flag.
        assertEquals(com.cysanex.base.R.drawable.ic_placeholder, CountryConfigManager.getFlagResource("mafxyz"))
    }

    @Test
    fun withNothingStoredTheBundledConfigOfTheCountryApplies() {
        // Country, config and stored JSON are cleared so the bundled file for PK is read.
        CountryConfigManager.saveSelectedCountry(app, Country().apply { code = "PK" })
        CountryConfigManager.setShouldReloadCountry(true)
        CountryConfigManager.saveConfig(null)
        prefs.setCountryConfigJson(null)

        assertEquals("PKR", CountryConfigManager.getDefaultCurrencyCode())
        assertEquals("mafpak", prefs.getStoreId())
        assertEquals("mafsau", CountryConfigManager.getCountryByCode("SA", app).storeId)
        assertEquals("mafuae", CountryConfigManager.getCountryByCode("XX", app).storeId)
        // French is not offered for SA, so Arabic is chosen.
        assertEquals("ar", CountryConfigManager.getMatchingLanguage("fr", "SA", app))
        assertEquals("Saudi Arabia", CountryConfigManager.getNationalityNameByCode("sa", app))
    }

    @Test
    fun pricesFollowTheCountrysDecimals() {
        // Three decimals: 12.5 becomes "12.500" in each formatter.
        select("KW", """{"currencyDecimal":3}""", "KWD")
        assertEquals("KWD 12.500", PriceFormatter.formatPriceDefault(app, 12.5, "KWD"))
        assertEquals("12.500", PriceFormatter.formatAmount(app, 12.5))
        assertEquals("12.500", ProductPriceHelper.formatPriceDecimals(app, 12.5))
        // in Arabic too (the cart's line prices): the precision stays in Latin digits
        LocaleHelper.setLocale(app, LocaleHelper.getArabicCode())
        try {
            assertEquals("12.500", PriceFormatter.formatAmount(app, 12.5))
            assertEquals("KWD 12.500", CurrencyFormatter.formatPriceWithDecimals(app, 12.5, "KWD"))
        } finally {
            LocaleHelper.setLocale(app, LocaleHelper.getEnglishLanguageCode())
        }

        // With currencyDecimal 0, 12.5 still formats as "12.50", as asserted here.
        select("AE", """{"currencyDecimal":0}""", "AED")
        assertEquals("AED 12.50", PriceFormatter.formatPriceDefault(app, 12.5, "AED"))
        // The true flag adds the "- " prefix.
        assertEquals("- AED 5.00", PriceFormatter.formatPriceWithOptions(app, 5.0, "AED", true, false))
        assertEquals("Free", PriceFormatter.formatPriceOrFree(app, 0.0, "AED", "Free"))
        assertEquals("AED 0.00", PriceFormatter.formatPriceOrFree(app, 0.0, "AED", "Free", showFreeForZero = false))
        // A null price formats as an empty string.
        assertEquals("", PriceFormatter.formatPriceDefault(app, null, "AED"))
        assertEquals("1500000", CountryConfigManager.formatPrice(app, "1500000"))
    }

    @Test
    fun lebanonShowsWholePoundsOrConvertsToDollars() {
        // 1234567.8 rounds to a whole "1,234,568" with grouping; formatPrice groups digits, and a
        // non-number such as "abc" comes back unchanged.
        select("LB", """{"currencyDecimal":2,"currencyRate":"0.00001","currencyCode":["LBP","USD"]}""", "LBP")
        assertEquals("LBP 1,234,568", PriceFormatter.formatPriceDefault(app, 1234567.8, "LBP"))
        assertEquals("1,500,000", CountryConfigManager.formatPrice(app, "1500000"))
        assertEquals("abc", CountryConfigManager.formatPrice(app, "abc"))

        // With USD chosen and the flag on, 900000 LBP times rate 0.00001 is 9, giving "USD 9.00";
        // with it off the LBP amount keeps two decimals and no grouping.
        prefs.setSelectedCurrency("USD")
        assertEquals("USD 9.00", PriceFormatter.formatPriceWithFlag(app, 900000.0, "LBP", true))
        assertEquals("LBP 900000.00", PriceFormatter.formatPriceWithFlag(app, 900000.0, "LBP", false))
    }
}
