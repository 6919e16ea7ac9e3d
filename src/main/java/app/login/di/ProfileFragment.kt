/*
 * Hosts the Flutter "profile" screen inside a native fragment and connects it to native screens
 * and services. onCreate injects the view models, and configureFlutterEngine installs the channel
 * handler that later holds all handler maps. onViewCreated opens the message channel, runs any
 * launch action from the arguments, navigates Flutter to the profile route with session
 * parameters, and then fills two maps on that handler: method handlers for calls that trigger
 * native work or send data back, and route handlers that open native activities. OTP results flow
 * from otpViewModel LiveData back to Flutter as "sendSMSApiData" calls. profileShown records
 * whether Flutter last reported the profile action and is cleared on back press.
 */
package app.login.di

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import app.analytics.ScanGoEvents
import app.base.AppComponentHolder
import app.config.BaseFlutterFragment
import app.config.BundledFragmentBuilder
import app.config.FlutterChannelHandler
import app.config.FlutterEngineLauncher
import app.country.CountryConfigManager
import app.deeplink.IntentRouter
import app.environment.FeatureToggle
import app.flutter.channel.FlutterApi
import app.flutter.channel.FlutterRouteConfig
import app.picker.toBooleanOrFalse
import address.bridge.AddressBridge
import screen.ScreenLifecycle
import intflow.IntFlowHelper
import com.jalladex.carrefour.instore.feature.facePay.FacePayOnBoardingActivity
import com.jalladex.carrefour.instore.util.AnalyticsEventFactory
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.NavigationUtils
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.braze.view.activity.ContentCardActivity
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActivity
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LoyaltyCardActivity
import com.jalladex.carrefouruae.feature.more.about.us.view.activity.AboutUsActivity
import com.jalladex.carrefouruae.feature.more.profile.view.activity.MyProfileActivity
import com.jalladex.carrefouruae.feature.more.view.activity.CurrencyActivity
import com.jalladex.carrefouruae.feature.more.view.activity.EnvironmentActivity
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity
import com.jalladex.carrefouruae.feature.privacypolicy.view.PrivacyPolicyActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsActivity
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersActivity
import com.jalladex.carrefouruae.util.ui.FeatureTestActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.EmptyActivityHelper
import com.cysanex.base.utils.ServiceType
import com.google.gson.Gson
import com.teldatec.features.payment.lorletix.LorleTixActivity
import com.teldatec.features.payment.giftcard.view.activity.GiftCardActivity
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import featureflags.AppFeature
import cpay.MainCPViewModel
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import javax.inject.Inject
import myservices.viewmodel.MyServicesViewModel
import sensor.AkamaiSensorHelper
import di.mainAppComponent
import session.TokenCache
import analytics.AnalyticsTracker as EventTracker

/**
 * Fragment whose Flutter view is addressed by the "profile"/"teldatec" pair, the same pair used to
 * create flutterApiChannel in onViewCreated.
 */
@Instrumented
class ProfileFragment : BaseFlutterFragment("profile", "teldatec"), ScreenLifecycle {

    /**
     * Injected in onCreate; the OTP observers and the sendSMSOtpFromNative handler in
     * onViewCreated depend on it.
     */
    @Inject
    lateinit var otpViewModel: OtpViewModel

    /**
     * Read only by refreshMyServices, which asks it to fetch the profile for the current store and
     * language.
     */
    @Inject
    lateinit var myServicesViewModel: MyServicesViewModel

    /**
     * Assigned in onViewCreated after the route is opened; only the wallet and saved-cards route
     * handlers read it, and they run only when Flutter invokes them.
     */
    private lateinit var mainCPViewModel: MainCPViewModel

    /**
     * Preference key from which the refresh token is read; the keys below are parameter names in
     * the route map sent to Flutter.
     */
    private val auth0RefreshTokenKey = "Auth0_RefreshToken"
    private val refreshTokenKey = "refreshToken"
    private val loginTypeKey = "loginType"
    private val appVersionKey = "appVersion"
    private val devEnvironmentKey = "isDevEnvironment"
    private val debugBuildKey = "isDebugBuild"
    private val giftCardSupportedKey = "isGiftCardSupported"

    /**
     * Set in onViewCreated; sendProfileData, the OTP observers and several handlers call it, so
     * none of them may run before that assignment.
     */
    private lateinit var flutterApiChannel: FlutterApi
    private lateinit var addressFlutterBase: AddressBridge
    /**
     * Written by setProfileShown from the getProfilePageData handler and reset by onBackPressed;
     * read through isProfileShown.
     */
    private var profileShown = false

    /**
     * Dispatches on the action string taken from key_bundle_data; a value matching none of the
     * four service types does nothing.
     */
    private fun handleLaunchAction(actionName: String) {
        // Comes from the same preferences object that the basePreferences getter returns.
        val carrefourCardNumber = AppComponentHolder.getInstance().getPreferences().getCardNumber()
        // Refreshes the cached token before any branch runs, so screens started below can read it
        // from TokenCache.
        TokenCache.zionToken = BaseSharedPreferences(getContext()).getZionToken()

        when {
            // A logged-in user with no card number is sent to the share-card screen instead of
            // Scan & Go.
            actionName == ServiceType.SCAN_AND_GO.value -> {
                if (basePreferences.isUserLoggedIn() && TextUtils.isEmpty(carrefourCardNumber)) {
                    openLoyaltyCardToShare()
                } else {
                    val isUSVEnabled =
                        FeatureToggleHelperImp.isFeatureSupported("scng.user_specific_visibility.enabled")
                    val isUserVerifiedForFendeMex = basePreferences.isUserVerifiedForFendeMex()
                    val isUserLoggedIn = basePreferences.isUserLoggedIn()
                    // Example: toggle on, user logged in but not verified, so the home screen
                    // opens, the host activity finishes and no analytics event is sent.
                    if (isUSVEnabled && !(isUserVerifiedForFendeMex && isUserLoggedIn)) {
                        activity?.let {
                            startActivity(IntentRouter.homeIntent(it))
                            it.finish()
                        }
                        return
                    }

                    EventTracker.getInstance(requireContext())
                        .track(ScanGoEvents.moreScreenClick("scan&go_(in-store)"))
                    AnalyticsTracker.getInstance(
                        getContext()
                    ).setScanGo(true)
                    val intent = Intent(
                        getContext(),
                        FendeMexActivity::class.java
                    )
                    // The extra is false when the fragment's arguments contain key_bundle_data and
                    // true otherwise.
                    if (arguments?.containsKey("key_bundle_data")
                            .toBooleanOrFalse()
                    ) {
                        intent.putExtra(
                            "LAUNCHED_FROM_MORE",
                            false
                        )
                    } else {
                        intent.putExtra(
                            "LAUNCHED_FROM_MORE",
                            true
                        )
                    }
                    intent.putExtra("keyLauncher", "more")
                    // Result is handled in onActivityResult
                    startActivityForResult(
                        intent,
                        1001
                    )
                }
            }


            // Both steps can run: a profile with no first name and no title is refetched, and a
            // logged-in user without a card is also sent to the share-card screen.
            actionName == ServiceType.UMS.value -> {

                val basePreference = basePreferences
                if (basePreference.getFirstName().isNullOrEmpty() && basePreference.getTitle().isNullOrEmpty()) {
                    refreshMyServices()
                }
                if (basePreferences.isUserLoggedIn() && TextUtils.isEmpty(carrefourCardNumber)) {
                    openLoyaltyCardToShare()
                }
            }
            // Logs the click under the feature name with an in-store suffix, then opens the
            // feature's main screen with "more" as launcher.
            actionName == ServiceType.MFTG.value -> {
                EventTracker.getInstance(requireContext()).track(
                    AnalyticsEventFactory.buildMoreScreenClickEvent(
                        AppFeature.MFTG.featureName + "_(in-store)",
                        AppFeature.MFTG.featureName
                    )
                )
                NavigationUtils.openFtgMain(
                    requireContext(),
                    launcher = "more"
                )
            }
            // The is_female_gender extra is derived from the stored title by InStoreHelper.
            actionName == ServiceType.FACE_PAY.value -> {
                EventTracker.getInstance(requireContext()).track(
                    AnalyticsEventFactory.buildMoreScreenClickEvent(AppFeature.FACE_PAY.featureName + "_(in-store)", AppFeature.FACE_PAY.featureName)
                )
                val intent =
                    Intent(requireContext(), FacePayOnBoardingActivity::class.java)
                intent.putExtra(
                    "keyLauncher",
                    "more"
                )
                val gender = basePreferences.getTitle()
                intent.putExtra(
                    "is_female_gender",
                    InStoreHelper.isFemaleTitle(gender)
                )
                startActivity(intent)
            }

        }
    }

    /**
     * Receipts need a card number; without one the user lands on the loyalty card screen. The
     * "receipts" route handler calls this.
     */
    private fun openReceiptsOrLoyaltyCard() {
        val carrefourCardNumber: String = basePreferences.getCardNumber()
        if (carrefourCardNumber.isNotEmpty()) {
            val intent: Intent = StoreReceiptsActivity.createIntent(getContext())
            intent.putExtra(
                "zionToken",
                basePreferences.getZionToken()
            )
            intent.putExtra(
                "myClubCard",
                basePreferences.getCardNumber()
            )
            startActivity(intent)
        } else {
            startActivity(Intent(getContext(), LoyaltyCardActivity.activityClass()))
        }
    }

    /**
     * The moreToShareCard flag separates this entry from the plain loyalty route, which passes
     * only an analytics screen name.
     */
    private fun openLoyaltyCardToShare() {
        val handleIntent = Intent(getContext(), LoyaltyCardActivity.activityClass())
        handleIntent.putExtra("moreToShareCard", true)
        startActivity(handleIntent)
    }

    /**
     * Set before calling super so the handler is already in place when the base configuration
     * runs. The method and route maps filled in onViewCreated go into this same instance through
     * flutterChannelHandler.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        flutterChannelHandler = FlutterChannelHandler(requireContext(), basePreferences)
        super.configureFlutterEngine(flutterEngine)
    }

    /**
     * The address is sent as a JSON string made by Gson, so Flutter parses it on its side; the
     * reply callback is empty. getProfilePageData calls this on every invocation.
     */
    private fun sendProfileData() {
        flutterApiChannel.invokeMethod(
            "sendProfilePageLoadData", mapOf(
                "notificationCount" to basePreferences.getNotificationCount(),
                "addressDescription" to Gson().toJson(basePreferences.getAddress())
            )
        ) { }
    }

    /**
     * Does nothing for logged-out users; otherwise the fetch uses the store id from
     * tryToGetStoreID and the current language.
     */
    fun refreshMyServices() {
        if (basePreferences.isUserLoggedIn()) {
            val storeId = basePreferences.tryToGetStoreID()
            val language = basePreferences.getCurrentLanguage()
            myServicesViewModel.fetchProfile(storeId, language)
        }
    }

    /**
     * Only the Scan & Go request code with its matching result code reaches the host activity; any
     * other result is left to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001: Scan & Go request, 1002: its result code
        if (requestCode == 1001 && resultCode == 1002) {
            (context as BaseActivity).onFendeMexResult()
        }
    }

    /**
     * The parameter only sets profileShown; the getProfilePageData handler passes true exactly
     * when the action is "profile".
     */
    fun setProfileShown(myServicesShown: Boolean) {
        profileShown = myServicesShown
    }

    /**
     * After the base back handling, the profile is no longer treated as shown.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        profileShown = false
    }

    /**
     * Injection happens here so that otpViewModel and myServicesViewModel exist before
     * onViewCreated observes them and registers handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentLanguage = basePreferences.getCurrentLanguage()
        // Applies the stored language to the context before the channel is created and the route
        // is opened.
        applyLanguage(currentLanguage, requireContext())
        flutterApiChannel =
            FlutterEngineLauncher.createMessageChannel("profile", "teldatec", requireContext())
        // The address bridge shares this channel; its handlers are merged into methodHandlers
        // later in this method, so it must be built first.
        addressFlutterBase = AddressBridge(requireContext(), basePreferences, flutterApiChannel)

        // The launch action runs before navigateToRoute, so it can start another screen, or finish
        // the activity in the Scan & Go path, before the profile route is requested.
        arguments?.let { arg ->
            val launchedFrom = arg.getString("key_bundle_data")
            if (!launchedFrom.isNullOrEmpty()) {
                handleLaunchAction(launchedFrom)
            }
        }

        // The refresh token falls back to an empty string when none is stored; the environment
        // flag comes from FeatureToggle and gift card support from the country config.
        navigateToRoute(
            "profile", requireContext(),
            FlutterRouteConfig(
                routeParams = mapOf(
                    refreshTokenKey to basePreferences.getSharedPreferences()
                        .getString(auth0RefreshTokenKey, ""),
                    loginTypeKey to basePreferences.getLoginType(),
                    appVersionKey to "25.7.2",
                    devEnvironmentKey to FeatureToggle.isEnabled,
                    debugBuildKey to false,
                    giftCardSupportedKey to CountryConfigManager.isGiftCardSupported()
                )
            )
        )

        mainCPViewModel = AppComponentHolder.getComponent().getCPayMainViewModel()

        // Null emissions are skipped; each non-null result sends its retry interval and uuid to
        // Flutter.
        otpViewModel.otpSentLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                flutterApiChannel.invokeMethod(
                    "sendSMSApiData", mapOf(
                        "retryInterval" to it.retryInterval,
                        "uuid" to it.uuid,
                    )
                ) {}
            }
        }

        // Example: the phone-conflict resource maps to 409 and the max-attempts resource to 429;
        // any other non-zero resource sends -1, and 0 sends nothing.
        otpViewModel.otpErrorMessage.observe(viewLifecycleOwner) { otpError ->
            val otpErrorCode: Int = when (otpError) {
                R.string.error_phone_number_conflict -> {
                    409
                }
                R.string.otp_error_message_reach_max_attempts -> {
                    429
                }
                else -> {
                    -1
                }
            }
            if (otpError != 0) {
                flutterApiChannel.invokeMethod(
                    "sendSMSApiData", mapOf(
                        "otpErrorCode" to otpErrorCode
                    )
                ) {}
            }
        }

        // Keyed by the method name Flutter calls; each handler receives the call's argument map,
        // which may be null.
        flutterChannelHandler.methodHandlers.apply {
            // A missing mode or action becomes an empty string while email and phone stay null;
            // the outcome reaches Flutter through the otpSentLiveData and otpErrorMessage
            // observers, not through the return value.
            put("sendSMSOtpFromNative") { arguments ->
                val mode = arguments?.get("mode") as? String
                val email = arguments?.get("email") as? String
                val action = arguments?.get("action") as? String
                val phoneNumber = arguments?.get("phoneNumber") as? String
                otpViewModel.sendOtpRequest(
                    mode ?: "",
                    email,
                    phoneNumber,
                    action ?: ""
                )
            }

            // The sensor data goes back as a separate "sendSensorData" call instead of a return
            // value.
            put("getSensorDataFromNative") { _ ->
                flutterApiChannel.invokeMethod(
                    "sendSensorData",
                    mapOf("sensorData" to AkamaiSensorHelper.getSensorData())
                ) { }
            }

            // A missing or empty customerId leaves the stored id unchanged.
            put("passCustomerId") { arguments ->
                val carrefourCardNumber = arguments?.get("customerId") as? String
                if (!carrefourCardNumber.isNullOrEmpty()) {
                    basePreferences.setCustomerId(carrefourCardNumber)
                }
            }

            // Example: "profile" sets profileShown true and shows the toggle; "buy_again" sets it
            // false but still shows the toggle; any other action hides it. With a null actionName
            // the toggle is untouched, but profile data is still sent.
            put("getProfilePageData") { arguments ->
                val actionName = arguments?.get("actionName") as? String
                if (actionName != null) {
                    val shouldShowToggle = (actionName == "profile")
                    setProfileShown(shouldShowToggle)
                    (activity as MoreActivity).let { moreActivity ->
                        val toggleView = moreActivity.getToggleView()
                        toggleView?.let {
                            if ((actionName == "buy_again") || (actionName == "profile")) {
                                // The visibility is set only when it differs from the target
                                // value, and the same holds for GONE below.
                                if (toggleView.visibility != View.VISIBLE) toggleView.visibility =
                                    View.VISIBLE
                            } else {
                                if (toggleView.visibility != View.GONE) toggleView.visibility =
                                    View.GONE
                            }
                        }
                    }
                }
                sendProfileData()
            }
            // Merged after this fragment's own entries, so an address handler with the same name
            // replaces the one put above.
            @Suppress("UNCHECKED_CAST")
            putAll(addressFlutterBase.getListingHandlers() as Map<String, (Map<String, Any?>?) -> Any?>)
        }

        // Maps route names from Flutter to native screens; every handler here ignores its
        // arguments.
        flutterChannelHandler.routeHandlers.apply {
            put("my-orders") { _ ->
                startActivity(Intent(getContext(), MyOrdersActivityV3::class.java))
            }

            put("returns") { _ ->
                startActivity(Intent(getContext(), ReturnOrderActivity::class.java))
            }

            put("buy-again") { _ ->
                startActivity(Intent(getContext(), CategoryProductListingActivity::class.java))
            }

            // Passes false and the current login state to the selector's start intent, built from
            // the host MoreActivity.
            put("change-country") { _ ->
                startActivity(
                    CountryAndLanguageSelectorActivity.getStartIntent(
                        requireActivity() as MoreActivity, false, basePreferences.isUserLoggedIn()
                    )
                )
            }

            put("notification") { _ ->
                startActivity(Intent(getContext(), ContentCardActivity::class.java))
            }

            // The opener hands back a context and hideProgress; hideProgress is wrapped in a
            // lambda passed to IntFlowHelper before the wallet flow starts.
            put("wallet") { _ ->
                LorleTixActivity.open(
                    getContext()
                ) { context, hideProgress ->
                    IntFlowHelper(
                        context as AppCompatActivity,
                        mainCPViewModel,
                        basePreferences,
                        { hideProgress(it) }
                    ).startWalletFlow()
                }
            }

            put("topUp") { _ ->
                startActivity(Intent(getContext(), GiftCardActivity::class.java))
            }

            put("edit-profile") { _ ->
                startActivity(Intent(getContext(), MyProfileActivity::class.java))
            }

            // Uses the same view model and preferences as the wallet route but calls
            // showSavedCards instead of the wallet flow.
            put("saved-cards") { _ ->
                IntFlowHelper(
                    getContext() as BaseActivity, mainCPViewModel, basePreferences
                ).showSavedCards()
            }

            // The offers screen gets the stored token as the zionToken extra, as the receipts
            // screen does.
            put("my-offers") { _ ->
                startActivity(
                    MyClubOffersActivity.createIntent(getContext())
                        .putExtra(
                            "zionToken",
                            basePreferences.getZionToken()
                        )
                )
            }

            // Tags the loyalty screen with "more" as its analytics screen name.
            put("loyalty") { _ ->
                val bundle = Bundle()
                    .apply {
                        putString("analyticsScreenName", "more")
                    }

                startActivity(Intent(getContext(), LoyaltyCardActivity.activityClass()).putExtras(bundle))
            }

            put("currency") { _ ->
                startActivity(Intent(getContext(), CurrencyActivity::class.java))
            }

            // The receipts route resolves to receipts or the loyalty card screen depending on
            // whether a card number is stored.
            put("receipts") { _ -> openReceiptsOrLoyaltyCard() }

            put("customer-service") { _ ->
                startActivity(Intent(getContext(), CustomerCareActivity::class.java))
            }

            put("privacy-policy") { _ ->
                startActivity(Intent(getContext(), PrivacyPolicyActivity::class.java))
            }

            put("terms-and-conditions") { _ ->
                startActivity(Intent(getContext(), TermsAndConditionsActivity::class.java))
            }

            put("about-us") { _ ->
                startActivity(Intent(getContext(), AboutUsActivity::class.java))
            }

            put("featureToggle") { _ ->
                startActivity(Intent(getContext(), FeatureTestActivity::class.java))
            }
            put("environmentToggle") { _ ->
                startActivity(Intent(getContext(), EnvironmentActivity::class.java))
            }
            put("networkLogs") { _ ->
                EmptyActivityHelper.dismissActivity(context as MoreActivity)
            }

            // Reuses the privacy policy screen, pointing it at the URL held in the account
            // deletion config value.
            put("accountDeletion") { _ ->
                val intent = Intent(getContext(), PrivacyPolicyActivity::class.java)
                intent.putExtra(
                    "page_url",
                    FeatureToggleHelperImp.getStringValueFromConfig(
                        "common.account_deletion.config"
                    )
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Fetched from the component holder on every access instead of being stored in a field.
     */
    override val basePreferences: BaseSharedPreferences
        get() = AppComponentHolder.getInstance().getPreferences()

    /**
     * Exposes the handler created in configureFlutterEngine, the same instance whose maps
     * onViewCreated fills.
     */
    override val channelHandler: FlutterChannelHandler
        get() = flutterChannelHandler

    /**
     * Returns the flag last set by setProfileShown or cleared by onBackPressed.
     */
    fun isProfileShown(): Boolean {
        return profileShown
    }

    companion object {
        /**
         * The cast holds only if the builder returns an instance of the class it is given, here
         * ProfileFragment with route "profile" and the optional bundle.
         */
        fun newInstance(bundle: Bundle? = null): ProfileFragment {
            val fragment: FlutterFragment =
                BundledFragmentBuilder(ProfileFragment::class.java, "profile", bundle).build()
            return fragment as ProfileFragment
        }
    }
}
