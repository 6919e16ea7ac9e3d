package start

import android.app.Application
import app.country.CountryConfigManager
import backend.BackendServer
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldatec.identity.data.repository.location.LanguageService
import com.teldatec.identity.data.repository.location.SwitchCountryServices
import f80.Endpoints
import java.io.File
import java.net.URL
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The start command (see README): starts the backend stand-in, then the app the way the launcher
 * does, or the screen of -Dstart.activity=CLASS or -Dstart.link=URL, and prints each screen shown,
 * its texts and its screenshot (target/start/NAME.png). -Dstart.store=STORE starts as a user who
 * chose that store before (its country and configuration stored); a first launch otherwise.
 * -Dstart.user=EMAIL:PASSWORD starts signed in as that user. -Dstart.feature=KEY[=JSON][,KEY] serves those features on
 * (or with that JSON value; loaded as after choosing a store); -Dstart.cart=KEY[=JSON][,KEY] gives the stores' configuration
 * those cart options (CountryConfigCartOptions, before the store is chosen); -Dstart.extra=NAME[=VALUE] puts an extra on the first intent
 * (true without a value). -Dstart.push=KEY=VALUE[;KEY=VALUE] hands that push message to the app's messaging
 * service, prints the notifications it shows and opens the first one's tap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }

        /**
         * What choosing [store] in the country selector left behind: its store id, its country and the
         * configuration of its switch-country response, and its default language and the response's
         * currency (as CountryLanguageSelectorViewModel.performSwitchCountry stores them).
         */
        @JvmStatic
        fun chooseStore(app: Application, store: String) {
            val preferences = BaseSharedPreferences(app)
            preferences.setStoreId(store)
            val country = retrofit(Endpoints.V2_URL).create(LanguageService::class.java)
                .getCountryLanguage().blockingFirst().data.countries.first { it.storeId == store }
            CountryConfigManager.saveSelectedCountry(app, country)
            val language = country.countryLanguages.first { it.isDefault }.code
            val response = retrofit(Endpoints.V1_URL).create(SwitchCountryServices::class.java).switchCountry(store, language).blockingFirst()
            preferences.setLanguageCode(language)
            response.data.countryConfiguration?.let { preferences.setCurrencyCode(it.currencyCodeLocalized ?: it.defaultCurrency) }
            CountryConfigManager.applySwitchCountryResponse(response)
        }

        /**
         * The stand-in serves [feature] on (or with the JSON [value]) beside its seeded features (none added for null), which
         * the app loads as the country selector does once a store is chosen.
         */
        @JvmStatic
        @JvmOverloads
        fun serveFeature(feature: String?, value: String = "true") {
            val served = JsonParser.parseString(URL(BackendServer.url() + "abtest/api/features/start").readText())
                .asJsonObject.getAsJsonObject("features")
            feature?.let { served.add(it, JsonParser.parseString("{\"defaultValue\": $value}")) }
            BackendServer.set("features", served)
            var loaded = false
            FeatureToggleViewModel().apply { setInitializeListener { loaded = true } }.refreshFeatureToggleData()
            settle(null) { loaded }
        }

        /** The stores' configurations serve these cart options (KEY[=JSON], true without a value) as their "cart". */
        @JvmStatic
        fun serveCartOptions(options: List<String>) {
            val stores = BackendServer.get("stores")!!.asJsonObject
            for (store in stores.entrySet()) {
                val configuration = store.value.asJsonObject.getAsJsonObject("configuration")
                val cart = configuration.getAsJsonObject("cart") ?: JsonObject().also { configuration.add("cart", it) }
                options.forEach { cart.add(it.substringBefore('='), JsonParser.parseString(it.substringAfter('=', "true"))) }
            }
            BackendServer.set("stores", stores)
        }

        private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @Test
    fun start() {
        val driver = StartDriver(File("target/start"))
        System.getProperty("start.cart")?.takeIf { it.isNotBlank() }?.let { serveCartOptions(it.split(',')) }
        System.getProperty("start.store")?.takeIf { it.isNotBlank() }?.let { chooseStore(driver.app, it) }
        System.getProperty("start.user")?.takeIf { it.isNotBlank() }?.let {
            signIn(driver.app, it.substringBefore(':'), it.substringAfter(':'))
        }
        System.getProperty("start.feature")?.takeIf { it.isNotBlank() }?.split(',')?.forEach {
            serveFeature(it.substringBefore('='), it.substringAfter('=', "true"))
        }
        val activity = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        val push = System.getProperty("start.push")?.takeIf { it.isNotBlank() }
        val intent = when {
            push != null -> {
                val notifications = driver.push(push.split(';').associate { it.substringBefore('=') to it.substringAfter('=') })
                notifications.forEach { println("Notification: ${it.first}\n  tap: ${it.second}") }
                notifications.firstOrNull()?.second ?: return
            }
            activity != null -> driver.activityIntent(activity)
            link != null -> driver.linkIntent(link)
            else -> driver.launcherIntent()
        }
        System.getProperty("start.extra")?.takeIf { it.isNotBlank() }?.let {
            val value = it.substringAfter('=', "true")
            if (value == "true" || value == "false") intent.putExtra(it.substringBefore('='), value.toBoolean())
            else intent.putExtra(it.substringBefore('='), value)
        }
        println("Backend stand-in: " + BackendServer.url())
        println("Starting: $intent")
        for (screen in driver.run(intent)) {
            if (!screen.shown) {
                println(screen.name)
                continue
            }
            println("Screen: ${screen.name}")
            screen.texts.forEach { println("  text: $it") }
            screen.screenshot?.let { println("  screenshot: ${it.path}") }
            screen.next?.let { println("  opens: ${it.component?.className ?: it}") }
        }
    }
}
