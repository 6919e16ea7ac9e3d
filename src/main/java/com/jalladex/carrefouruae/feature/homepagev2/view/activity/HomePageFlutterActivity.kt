/*
 * Hosts the Flutter home screen as a fragment in android.R.id.content and passes native events to
 * it over a message channel through invokeMethod. onCreate injects dependencies, opens the
 * channel, shows a VPN warning, sends home-screen analytics, starts the optional splash-video
 * flow, subscribes to language-selector states and adds the fragment on first creation. Splash
 * data from the view model goes through playSplashVideo, then the content picker's directory, then
 * deletion of the old file and finally a new download. A country-switch state updates preferences,
 * sends Flutter to its home tab, resets app components and relaunches through IntentRouter. Back
 * presses and later deep links are also sent to Flutter over the channel, so the channel must be
 * set up before any of these callbacks run.
 */
package com.jalladex.carrefouruae.feature.homepagev2.view.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.adjust.sdk.AdjustEvent
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.persistence.data.switchcountry.SwitchCountry
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.LanguageSelectorController
import com.cysanex.base.helper.core.LanguageSelectorViewState
import com.cysanex.base.helper.core.SelectedCountry
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel
import io.flutter.embedding.android.FlutterView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import javax.inject.Inject
import tracking.AdjustTracker
import app.analytics8.AnalyticsUtils
import app.base.AppComponentHolder
import app.core.CoordinatorImpl
import app.country.CountryConfigManager
import app.analytics3.DeliveryHelper
import app.analytics2.AdjustEventTracker
import app.analytics4.CustomAlertDialog
import app.download.DownloadHelper
import app.picker.ContentPicker
import storagemodel.FileStatus
import storagemodel.PickerAccess
import storagemodel.PickerRequests
import pdf.storage.PdfFileStore
import app.flutter.channel.FlutterApi
import app.config.BaseFlutterFragment
import app.config.FlutterEngineLauncher
import flutter.home.HomePageFlutterFragment
import app.impression.getContextString
import app.logging.Logger2
import app.deeplink.IntentRouter
import network.NetworkUtils
import screen.ScreenLifecycle
import app.splash.SplashViewModel
import analytics.AnalyticsTracker
/**
 * As DownloadHelper.Callback, this activity only logs finished downloads in onFileReady and hands
 * the application context to the helper through provideContext.
 */
class HomePageFlutterActivity : BaseActivity(), ScreenLifecycle, DownloadHelper.Callback {

    @Inject
    lateinit var splashScreenVideoViewModel: SplashViewModel

    /**
     * Stays null unless the splash-video toggle is on. Every use is null-safe, so with the toggle
     * off the cancel, isActive and enqueue calls do nothing.
     */
    private var splashVideoManager: DownloadHelper? = null

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var countryLanguageSelectorViewModel: CountryLanguageSelectorViewModel

    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var countryConfigurationViewModel: CoordinatorImpl

    /**
     * Holds the language-selector subscription. It is cleared in onDestroy and also while a
     * country switch is being handled.
     */
    private val disposables5 = CompositeDisposable()

    /**
     * Assigned in onCreate. The back callback, the language observer and onNewIntent all call it,
     * so reaching any of them first would throw UninitializedPropertyAccessException.
     */
    private lateinit var flutterApiChannel: FlutterApi
    private var vpnDialog: Dialog? = null

    /**
     * Created enabled, so it takes every back press. Instead of finishing the activity it asks
     * Flutter to go back and ignores the reply.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                flutterApiChannel.invokeMethod("base_home_navigate_back", null) { }
            }
        }

    companion object {
        /**
         * The deep link is stored as a nullable extra. onCreate and onNewIntent read it back with
         * getStringExtra under the same key, so both must keep using that key.
         */
        fun getStartIntent(context: Context?, deepLinkUrl: String? = null): Intent {
            Logger2.debug(" 🔻HomePageFlutterActivity getStartIntent: deepLinkUrl = $deepLinkUrl")
            return Intent(context, HomePageFlutterActivity::class.java)
                .setPackage(context?.packageName)
                .putExtra("extra_deep_link_url", deepLinkUrl)
        }
    }

    private fun stopSplashVideo() {
        splashVideoManager?.cancel()
    }

    /**
     * Works as a toggle. A running download is cancelled and nothing new starts. Otherwise the
     * stored video is deleted and a new one is enqueued only when enabled is true and the URL is
     * non-empty, so enabled false or null leaves no video at all.
     */
    private fun playSplashVideo(videoUrl: String?, enabled: Boolean?) {
        if (splashVideoManager?.isActive() == true) {
            stopSplashVideo()
        } else {
            ContentPicker.requestDirectory(this, PickerAccess.Default, PickerRequests.Default()) { file ->
                if (file is FileStatus.Ready) {
                    PdfFileStore.deleteFile(file.uri?.path, "splash_screen_video.mp4")
                    if (enabled == true && !videoUrl.isNullOrEmpty()) {
                        startSplashVideoDownload(videoUrl, file.uri)
                    }
                }
            }
        }
    }

    /**
     * The URL is trimmed before parsing, so surrounding whitespace from the server does not end up
     * in the Uri. The file name matches the one playSplashVideo and the error handlers delete.
     */
    private fun startSplashVideoDownload(videoUrl: String, baseDirectory: Uri?) {
        val videoUri = Uri.parse(videoUrl.trim())
        splashVideoManager?.enqueue(
            videoUri,
            "splash_screen_video.mp4",
            Environment.DIRECTORY_MOVIES,
            "splash_screen_video",
            false,
            true,
            baseDirectory
        )
    }

    /**
     * To find the Flutter Fragment that is hosted in this activity instance
     */
    private fun findFlutterFragment(): BaseFlutterFragment? {
        // Returns null before the transaction in onCreate has run, or when the fragment in that
        // container is not a BaseFlutterFragment.
        return supportFragmentManager.findFragmentById(android.R.id.content) as? BaseFlutterFragment
    }

    /**
     * Events are delivered on the main thread. The observer's onSubscribe puts the subscription
     * into disposables5, which is how onDestroy ends it.
     */
    private fun subscribeLanguageSelector() {
        LanguageSelectorController.languageSelectorPublishSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(languageSelectorObserver)
    }

    private val languageSelectorObserver =
        object : Observer<LanguageSelectorViewState> {
            override fun onSubscribe(d: Disposable) {
                disposables5.add(d)
            }

            override fun onNext(languageSelectorViewState: LanguageSelectorViewState) {
                // When the country-switch sign-in fails, the user is logged out and all local user
                // state is wiped: cached addresses, the logged-in flag, user data, the session,
                // the saved delivery address and the cached splash video.
                if (languageSelectorViewState is LanguageSelectorViewState.CountrySwitchAuthFailed) {
                    loginViewModel.logout()
                    AppComponentHolder.getComponent().addressViewModel2().clearCachedDataList()
                    sharedPreferences.setUserLoggedIn(false)
                    sharedPreferences.clearUserData()
                    AppComponentHolder.get().getBaseSharedPreferences().clearSession()
                    DeliveryHelper.saveAddress(null, sharedPreferences)
                    ContentPicker.requestDirectory(this@HomePageFlutterActivity, PickerAccess.Default, PickerRequests.Default()) { file ->
                        if (file is FileStatus.Ready) { PdfFileStore.deleteFile(file.uri?.path, "splash_screen_video.mp4") }
                    }
                } else if (languageSelectorViewState is LanguageSelectorViewState.PublishCountryAndLanguageConfiguration) {
                    // The destructuring relies on the view state's component functions, in the
                    // order response, country, selected country, reset flag.
                    val (response, country, selectedCountry, shouldReset) = languageSelectorViewState
                    // response.data is cast to SwitchCountry at each use. Addresses are fetched
                    // only when store updates are enabled, and the country configuration only for
                    // a user with a token, and both only when a storeId is present.
                    if ((response.data as SwitchCountry).countryConfiguration != null &&
                        (response.data as SwitchCountry).countryConfiguration!!.storeId != null
                    ) {
                        if (sharedPreferences.isStoreUpdateEnabled()) {
                            AppComponentHolder.getComponent().addressViewModel2().fetchAddresses(
                                (response.data as SwitchCountry).countryConfiguration!!.storeId,
                                CarrefourApplication.getInstance().getPreferences().getCurrentLanguage()
                            )
                        }
                        if (!TextUtils.isEmpty(sharedPreferences.getUserToken())) {
                            countryConfigurationViewModel.fetchCountryConfiguration(country.country.code)
                        }
                    }
                    // The card number is saved only when it is non-empty, so an empty value keeps
                    // the stored one.
                    if (!TextUtils.isEmpty((response.data as SwitchCountry).cardNumber)) {
                        sharedPreferences.setCardNumber(
                            (response.data as SwitchCountry).cardNumber
                        )
                    }
                    // The pending reset is cleared only when this switch was itself a reset.
                    if (shouldReset) sharedPreferences.setResetPending(false)
                    sharedPreferences.saveDeliveryState(this@HomePageFlutterActivity, false)
                    sharedPreferences.clearCachedData()
                    DeliveryHelper.saveAddress(null, sharedPreferences)
                    // This also disposes this observer's own subscription, so this activity
                    // instance receives no later selector states.
                    disposables5.clear()
                    ContentPicker.requestDirectory(this@HomePageFlutterActivity, PickerAccess.Default, PickerRequests.Default()) { file ->
                        if (file is FileStatus.Ready) {
                            PdfFileStore.deleteFile(file.uri?.path, "splash_screen_video.mp4")
                        }
                    }
                    // Flutter is sent to its home tab before components are reset and the activity
                    // relaunches.
                    flutterApiChannel.invokeMethod("navigateToFlutterHomeTab", null) { }
                    resetAfterCountryChange(selectedCountry, shouldReset)
                }
            }

            // In RxJava an error ends the subscription, so no states arrive after this is logged.
            override fun onError(e: Throwable) {
                Logger2.error(e, "Error in languageSelectorViewStateObserver")
            }

            override fun onComplete() {
                // No implementation needed
            }
        }

    /**
     * Both observers are tied to this activity's lifecycle. Splash data always reaches
     * playSplashVideo, and the error codes decide how the cached file is handled.
     */
    private fun observeSplashScreen() {
        splashScreenVideoViewModel.getSplashData().observe(this) { model ->
            playSplashVideo(model.media_video, model.enabled)
        }
        splashScreenVideoViewModel.getError().observe(this) { error ->
            if (error.code == 304) {
                // Not modified: forget the stored version when the cached video file is gone
                ContentPicker.requestDirectory(this, PickerAccess.Default, PickerRequests.Default()) { file ->
                    if (file is FileStatus.Ready &&
                        !File("${file.uri?.path}${File.separator}splash_screen_video.mp4").exists()
                    ) {
                        // Runs only when the server reports no change but the file is missing, so
                        // the stored version no longer matches anything on disk.
                        sharedPreferences.setSplashScreenVersion(null)
                    }
                }
            } else if (error.code == 204) {
                ContentPicker.requestDirectory(this, PickerAccess.Default, PickerRequests.Default()) { file ->
                    if (file is FileStatus.Ready) {
                        // Code 204 means there is no content, so the cached video is removed.
                        PdfFileStore.deleteFile(file.uri?.path, "splash_screen_video.mp4")
                    }
                }
            }
        }
    }

    override fun setupToolbar(
        toolbar: Toolbar?,
        textView: TextView?
    ) {
    }

    override fun onFiltersApplied(filters: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields are set for everything that
        // follows, including sendHomeScreenAnalytics.
        CarrefourApplication.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        flutterApiChannel = FlutterEngineLauncher.createMessageChannel(
            "teldatec",
            "teldatec",
            this
        )
        // Initialize VPN dialog
        showVpnWarning()
        sendHomeScreenAnalytics()

        // Splash video setup
        if (FeatureToggleHelperImp.showSplashVideo()) {
            // The helper and the observers are set up before loadSplashVideo, so its result finds
            // a manager to enqueue on.
            splashVideoManager = DownloadHelper.create(this)
            observeSplashScreen()
            splashScreenVideoViewModel.loadSplashVideo()
        }
        subscribeLanguageSelector()
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would put a second fragment in the container.
        if (savedInstanceState == null) {
            Logger2.debug("🔻HomePageFlutterActivity onCreate: savedInstanceState is null")
            val deepLinkUrl = intent.getStringExtra("extra_deep_link_url")
            Logger2.debug("🔻HomePageFlutterActivity onCreate: deepLinkUrl = $deepLinkUrl")
            supportFragmentManager
                .beginTransaction()
                .add(
                    android.R.id.content,
                    HomePageFlutterFragment.newInstance(deepLinkUrl),
                    // resolves to the companion object's class name
                    HomePageFlutterFragment.javaClass.simpleName
                ).commit()
        }
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed and released so it does not outlive the activity's window.
        disposables5.clear()
        vpnDialog?.dismiss()
        vpnDialog = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger2.debug("🔻HomePageFlutterActivity onNewIntent: intent = $intent")
        // Only an intent that carries the extra is handled. The new intent is not stored with
        // setIntent, so getIntent still returns the launch intent.
        intent.getStringExtra("extra_deep_link_url")?.let { deepLinkUrl ->
            Logger2.debug("🔻HomePageFlutterActivity onNewIntent: deepLinkUrl = $deepLinkUrl")
            (findFlutterFragment() as? HomePageFlutterFragment)?.let {
                // If the Flutter Fragment is already created, we can pass the deep link URL to it
                flutterApiChannel.invokeMethod(
                    "handleDeeplink",
                    mapOf("deepLinkUrl" to deepLinkUrl)
                ) { }
            } ?: run {
                Logger2.warn(
                    "🔻HomePageFlutterActivity onNewIntent: Current fragment is null, cannot handle deep link"
                )
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Forward post-resume to the Flutter fragment only when its view has focus
        findFlutterFragment()?.takeIf { it.getView() is FlutterView }?.takeIf { it.getView()?.hasFocus() == true }?.let {
            findFlutterFragment()?.onPostResume()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Logger2.debug("🔻HomePageFlutterActivity onTrimMemory level: $level")
        // The level is passed to the Flutter fragment first, whatever its value.
        findFlutterFragment()?.let { fragment ->
            fragment.onTrimMemory(level)
        }
        // At TRIM_MEMORY_RUNNING_LOW (10) and every higher level, the engine keyed "teldatec"
        // is obtained again, creating it if absent.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            FlutterEngineLauncher.getOrCreateEngine(this, "teldatec")
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onUserLeaveHint() {
        // The fragment is told after the base class has handled the hint.
        super.onUserLeaveHint()
        findFlutterFragment()?.let { fragment ->
            fragment.onUserLeaveHint()
        }
    }

    override fun onFileReady(
        downloadLocalUri: Uri?,
        downloadKey: String?
    ) {
        Logger2.info("file downloaded${downloadLocalUri?.path}$downloadKey")
    }

    override fun provideContext(): Context = applicationContext

    private fun resetAfterCountryChange(
        selectedCountry: SelectedCountry?,
        shouldReset: Boolean
    ) {
        // Only the address model chosen by map support is cleared, before components are reset and
        // the deep link route relaunches this flow.
        if (AppComponentHolder.getComponent().addressViewModel().isAddressWithMapSupported()) {
            AppComponentHolder.getComponent().addressViewModel().clearCachedDataList()
        } else {
            AppComponentHolder.getComponent().addressViewModel2().clearCachedDataList()
        }
        CarrefourApplication.getInstance().resetComponents()
        IntentRouter.launchDeepLink(0, this)
    }

    /**
     * Runs on every onCreate, including recreation, so the user properties and the single
     * homescreen event are sent again each time. City and area code are snake-cased and may be
     * null when there is no country config.
     */
    private fun sendHomeScreenAnalytics() {
        val countryConfig = CountryConfigManager.getCountryConfig()
        val countryConfig2 = CountryConfigManager.getCountryConfig()
        val eventData = mapOf(
            "language" to sharedPreferences.getCurrentLanguage(),
            "delivery_city" to AnalyticsUtils.toSnakeCase(countryConfig?.defaultCity),
            "delivery_area_code" to AnalyticsUtils.toSnakeCase(countryConfig2?.defaultAreaCode),
            "app_id_environment" to AnalyticsUtils.buildProdPrefix(this),
            "default_delivery_address" to AdjustEventTracker.getDefaultAddressFlag()
        )

        // Adding custom user property
        AnalyticsTracker.getInstance(this).setUserProperties(eventData)
        AdjustTracker.getInstance(this).trackEvent(AdjustEvent("homescreen"))
    }

    private fun showVpnWarning() {
        // The check runs only in onCreate, so a VPN turned on later goes unnoticed until the
        // activity is created again. The dialog is built once and then reused.
        if (FeatureToggleHelperImp.isFeatureSupported("common.vpn_identification.enabled") && NetworkUtils.isVpnActive(this)) {
            if (vpnDialog == null) {
                vpnDialog = CustomAlertDialog(
                    this,
                    this.getContextString(com.jalladex.carrefouruae.landeria.R.string.vpn_detected_title),
                    this.getContextString(com.jalladex.carrefouruae.landeria.R.string.vpn_detected_desc),
                    "",
                    this.getContextString(com.cysanex.base.R.string.ok_dialog_button)
                )
            }
            vpnDialog?.show()
        }
    }

    /**
     * A stored id of 0 falls back to home_action_item, and any other id is returned as is.
     */
    override fun getActionItemId(): Int =
        BaseActivity.currentActionItemId
            .let { if (it == 0) R.id.home_action_item else it }

    override fun logScreenOpenEvent() {
    }
}
