package selector

import start.settle
import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.CustomKeyLogger
import app.country.CountryConfigManager
import app.di5.NetworkModule
import app.network2.HeaderInterceptor
import backend.BackendServer
import com.google.gson.JsonParser
import com.cysanex.base.helper.core.LanguageSelectorController
import com.cysanex.base.helper.core.LanguageSelectorViewState
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.UiResult
import com.jalladex.carrefouruae.feature.splash.view.activity.SplashActivity
import com.teldatec.identity.R
import com.teldatec.identity.databinding.ActivityLanguageCountrySelectorBindingImpl
import com.teldatec.identity.databinding.ItemCountryBindingImpl
import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity
import f80.Endpoints
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartDriver

/**
 * Choosing the country and language at first launch: the splash opens the selector, the user picks
 * a country and a language, the switch-country call goes to the stand-in, and the choice is stored.
 */
@RunWith(RobolectricTestRunner::class)
class CountrySelectorTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)
    private val published = ArrayList<LanguageSelectorViewState>()
    private val subscription = LanguageSelectorController.languageSelectorPublishSubject.subscribe { published.add(it) }

    @Before
    fun setUp() {
        BackendServer.reset()
        // CountryConfigManager keeps the first preferences it opened, from an earlier test's
        // application; a first launch starts without them.
        CountryConfigManager::class.java.getDeclaredField("countryPreferences").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() = subscription.dispose()

    /** First launch: the splash names the selector; it opens with back hidden on its root screen. */
    private fun openSelectorFromTheStart(): Activity {
        val splash = driver.run(driver.launcherIntent(), maxScreens = 1).single()
        assertEquals(SplashActivity.COUNTRY_AND_LANGUAGE_SELECTOR, splash.next?.component?.className)
        val selector = Robolectric.buildActivity(CountryAndLanguageSelectorActivity::class.java, splash.next).setup().get()
        shown = selector
        // Without a SIM nothing is detected, so the country list comes up.
        waitFor("the country list") { find(selector, "Saudi Arabia") != null }
        return selector
    }

    /** Picks the Emirates in Arabic on the selector and confirms it. */
    private fun switchToArabicInTheEmirates() {
        val selector = openSelectorFromTheStart()

        tap(find(selector, "United Arab Emirates")!!)
        waitFor("the chosen country's languages") { find(selector, "ar") != null }
        tap(find(selector, "ar")!!)
        selector.findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitFor("the choice confirmed") { published.any { it is LanguageSelectorViewState.PublishCountryAndLanguageConfiguration } }
    }

    @Test
    fun firstLaunchChoiceIsSwitchedOnTheServerStoredAndHomeComesNext() {
        switchToArabicInTheEmirates()

        val preferences = BaseSharedPreferences(driver.app)
        assertEquals("mafuae", preferences.getStoreID())
        assertEquals("ar", preferences.getLanguageCode())
        // The currency comes from the switch-country answer in the chosen language.
        assertEquals("د.إ", preferences.getCurrencyCode())
        assertEquals("AE", CountryConfigManager.getSelectedCountryFromPrefs(driver.app)?.code)
        val confirmed = published.filterIsInstance<LanguageSelectorViewState.PublishCountryAndLanguageConfiguration>().single()
        assertTrue(confirmed.isFirstLaunch)
        assertNull(confirmed.previousSelectedCountry)

        val next = driver.run(driver.launcherIntent(), maxScreens = 1).single()
        assertEquals(SplashActivity.HOME, next.next?.component?.className)
    }

    /** The selector is inflated through data binding and shows the kit's text colour and font. */
    @Test
    fun selectorIsDataBoundInTheKitsColoursAndType() {
        val selector = openSelectorFromTheStart()
        val root = selector.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(root) is ActivityLanguageCountrySelectorBindingImpl)

        val country = find(selector, "Saudi Arabia") as TextView
        assertTrue(DataBindingUtil.findBinding<ViewDataBinding>(country) is ItemCountryBindingImpl)
        assertEquals(ContextCompat.getColor(selector, com.jalladex.carrefouruae.R.color.color141414), country.currentTextColor)
        assertEquals(ResourcesCompat.getFont(selector, com.jalladex.carrefouruae.R.font.montserrat_regular), country.typeface)
        // a search that matches no country says so (typed once the field's first, empty text has passed its debounce)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        selector.findViewById<TextView>(R.id.et_country_search)!!.text = "Atlantis"
        waitFor("the not-found text") { find(selector, "No result found") != null }
    }

    /**
     * The localized currency code stored at the switch ("د.إ") is for display; requests go on through
     * the app's client, and its currency header carries the ISO code once the app checks the currency.
     */
    @Test
    fun requestsAfterTheSwitchToArabicCarryTheIsoCurrency() {
        switchToArabicInTheEmirates()
        val preferences = BaseSharedPreferences(driver.app)
        val keys = object : CustomKeyLogger {
            override fun setCustomKey(customKeyName: String, customKeyValue: String) {}
        }
        val client = NetworkModule().createClient(HeaderInterceptor(driver.app, preferences, keys))
        val splashScreens = Request.Builder().url(Endpoints.V1_URL + "frame/stores/mafuae/splash-screens").build()

        client.newCall(splashScreens).execute().use { assertEquals(200, it.code) }
        CountryConfigManager.ensureValidCurrency(preferences)
        client.newCall(splashScreens).execute().use {
            assertEquals(200, it.code)
            assertEquals("AED", it.request.header("currency"))
        }
        assertEquals("د.إ", preferences.getCurrencyCode())
    }

    @Test
    fun aSwitchTheServerRefusesStoresNothingAndKeepsTheSelectorOpen() {
        // The list offers a country whose store the server does not serve.
        val seed = BackendServer::class.java.getResourceAsStream("data.json")!!.reader().use { JsonParser.parseReader(it) }
        val countries = seed.asJsonObject.getAsJsonArray("countries")
        countries.add(JsonParser.parseString(
            """{"code": "QA", "name": "Qatar", "nameAr": "قطر", "storeId": "mafqat",
               "languages": [{"code": "en", "name": "English", "isDefault": true}]}"""
        ))
        BackendServer.set("countries", countries)
        val selector = openSelectorFromTheStart()

        tap(find(selector, "Qatar")!!)
        waitFor("Qatar's languages") { find(selector, "en") != null }
        selector.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val switched = (selector as CountryAndLanguageSelectorActivity).switchCountryViewModel.getSwitchCountryData()
        waitFor("the refusal") { switched.value is UiResult.MessageError }
        assertFalse(selector.findViewById<View>(R.id.country_selector_progress_bar)!!.isShown)

        assertTrue(published.isEmpty())
        assertTrue(BaseSharedPreferences(driver.app).getStoreID().isNullOrEmpty())
        assertFalse(CountryConfigManager.hasSelectedCountry(driver.app))
        assertFalse(selector.isFinishing)
        assertTrue(selector.findViewById<View>(R.id.btn_confirm)!!.isShown)
    }

    @Test
    @Config(qualifiers = "ur")
    fun detectionAndLanguageRules() {
        // A ready SIM picks the country its network is in (the ISO code in any case), and the
        // device's language (Urdu here) wins where the country offers it, though not its default.
        val telephony = shadowOf(driver.app.getSystemService(TelephonyManager::class.java))
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        telephony.setNetworkCountryIso("pk")
        val splash = driver.run(driver.launcherIntent(), maxScreens = 1).single()
        val selector = Robolectric.buildActivity(CountryAndLanguageSelectorActivity::class.java, splash.next).setup().get()
        waitFor("the detected country") { find(selector, "Pakistan") != null && find(selector, "ur") != null }
        assertSelected(selector, "ur")

        // A country without the device's language gets the language it flags as default.
        tap(find(selector, "Change")!!)
        waitFor("the country list") { find(selector, "Saudi Arabia") != null }
        // the bar and the list name the screen
        assertTrue(find(selector, "Select your country") != null && find(selector, "Select country") != null)
        tap(find(selector, "Saudi Arabia")!!)
        waitFor("Saudi Arabia's languages") { find(selector, "ar") != null }
        assertSelected(selector, "ar")
    }

    /** The language row with this code shows the tick, and it is the only one. */
    private fun assertSelected(activity: Activity, code: String) {
        val rows = activity.findViewById<ViewGroup>(R.id.rv_language)!!
        val ticked = (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.iv_selected)!!.visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.tv_language_code)!!.text.toString() }
        assertEquals(listOf(code), ticked)
    }

    private fun find(activity: Activity, text: String): View? = find(activity.window.decorView, text)

    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the view, or the row holding it. */
    private fun tap(view: View) {
        var target: View = view
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private var shown: Activity? = null

    private fun waitFor(what: String, condition: () -> Boolean) {
        check(settle(null, condition)) { "Timed out waiting for $what; shown: ${shown?.let { driver.texts(it) }}" }
    }
}
