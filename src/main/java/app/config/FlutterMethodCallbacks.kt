/*
 * Bridges a Flutter screen embedded in the native app: every incoming call name is looked up in
 * one of two string-keyed tables of lambdas, and the matching lambda reads its arguments out of
 * the loosely typed parameter map. unitHandlers holds navigation routes that return nothing,
 * mostly by publishing an AppNavigatorObject carrying a numeric flag to AppNavigatorController.
 * eventHandlers holds calls whose return value goes back to Flutter: session logout, token and
 * config exchange, cart and quantity updates, analytics, and window tweaks. Both tables share the
 * injected Context and BaseSharedPreferences, and several handlers also reach the shared
 * preferences through AppComponentHolder instead.
 */
package app.config

import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LinkShareCardActivity
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.jalladex.carrefouruae.feature.carrefournow.NowOrderSummaryDetailActivity
import com.jalladex.persistence.data.checkout.cart.CartFlutterData
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.cysanex.base.feature.address.AddressUtils
import com.cysanex.base.feature.featuretoggle.FeatureToggleDataManager
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.helper.core.AppNavigatorController
import com.cysanex.base.helper.core.CartFlutterDataController
import com.cysanex.base.helper.core.ProductItemQuantityController
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.ProductPriceHelper
import com.google.gson.Gson
import app.base.AppComponentHolder
import analytics.AnalyticsTracker
import app.braze.BrazeHelper
import app.braze2.BrazePropertyExtensions
import app.picker.toBooleanOrFalse
import app.picker.toDoubleOrZero
import pagestructure.PageStructureProvider
import analytics.event.AnalyticsEventHandler
import analytics.event.FirebaseAnalyticsTracker
import analytics.event.GenericEvent
import destinations.DeepLinkNavigator
import app.logging.Logger

/**
 * Holds no mutable state of its own beyond the lazily read toggle; callbacks may be null, in which
 * case "previous-page" does nothing.
 */
class FlutterMethodCallbacks(
    private val context: Context,
    private val callbacks: HostActivityCallbacks?,
    private val sharedPreferences: BaseSharedPreferences
) {

    /**
     * Created once per instance and reused by every "trackEvent" call.
     */
    private val eventTracker: AnalyticsEventHandler =
        FirebaseAnalyticsTracker(context, sharedPreferences)

    /**
     * Computed once at construction from the delivery type and offline-hours preferences, so later
     * preference changes are not reflected in what "getPlatformConfig" sends until a new instance
     * is built.
     */
    private val priceParams =
        ProductPriceHelper.buildDeliveryParams(
            sharedPreferences.getDeliveryTypeCategory(),
            sharedPreferences.isNowOfflineHours()
        )

    /**
     * Lazy so the feature toggle is read on the first "sendCartData" call rather than at
     * construction; after that the first answer is kept for the life of this object.
     */
    private val isDynamicPageSupported: Boolean by lazy {
        FeatureToggleHelperImp.getDynamicPageStructure().isSupported()
    }

    /**
     * Backs the "handleLogout" call, which therefore returns Unit to Flutter. Order matters:
     * address data is cleared before the address-change event is published so observers reading it
     * see the empty state, and toggles are refetched and marked dirty before tokens are dropped.
     */
    fun clearSessionData() {
        // Marks the session inactive and resets the per-user flags so a later login starts with
        // loyalty and profile state unset.
        sharedPreferences.setSessionActive(false)
        sharedPreferences.clearUserDetails()
        sharedPreferences.setLoyaltyLinked(false)
        sharedPreferences.setProfileCompleted(false)

        // Saving a null address wipes the stored address data; the following onNext(true) tells
        // subscribers to reload.
        AddressUtils.saveAddressRelatedData(null, sharedPreferences)
        AddressController.addressHasChangedPublishSubject.onNext(true)
        sharedPreferences.clearCart()

        // Toggles can differ per user, so they are refreshed here and the cached flags are flagged
        // as stale.
        FeatureToggleDataManager.fetchOrRefreshFeatureToggleData()
        FeatureToggleHelperImp.setFeatureFlagsDirty()
        sharedPreferences.clearAuthTokens()

        // Detaches analytics from the logged-out user by clearing the user id.
        AnalyticsTracker.getInstance(context).setUserId(null)
    }

    // Native routes that Flutter can ask to open; each handler only performs navigation.
    val unitHandlers: Map<String, (Map<String, Any?>?) -> Unit> =
        mapOf<String, (Map<String, Any?>?) -> Unit>(
            "login" to { startLoginActivity(context) },
            "previous-page" to { callbacks?.handleBackPress() },
            "home" to { openHomeScreen(context) },
            "my-returns" to { openReturnOrder(context) },
            "deepLinkPage" to { params ->
                val deepLinkUrl = params?.get("deepLinkUrl") as String?
                val isAdTechCTA = params?.get("isAdTechCTA") as Boolean?
                Logger.debug("ctaUrl $deepLinkUrl")
                // A missing deepLinkUrl is turned into an empty string, so navigate is still
                // called rather than skipped; isAdTechCTA is read but not passed on.
                DeepLinkNavigator.navigate(uri = deepLinkUrl.orEmpty())
            },
            "pdp-page" to { params ->
                val productId = params?.get("productId") as String?
                val categoryId = params?.get("categoryId") as String?
                val offerId = params?.get("offerId") as String?
                val searchQueryId = params?.get("searchQueryId") as String?
                val serviceProductId = params?.get("serviceProductId") as String?
                val source = params?.get("source") as String?

                val args = Bundle().apply {
                    // product_id and search_query_id are stored as given, possibly null, while the
                    // other keys fall back to an empty string; for example only productId "123"
                    // gives category_id "", offer_id "", service_id "" and SOURCE "".
                    putString("product_id", productId)
                    putString("category_id", categoryId.orEmpty())
                    putString("offer_id", offerId.orEmpty())
                    putString("search_query_id", searchQueryId)
                    putString("service_id", serviceProductId.orEmpty())
                    putString("SOURCE", source.orEmpty())
                }

                // Logs every argument, including nulls, before the navigation request is
                // published.
                Logger.debug(
                    "productId: $productId categoryId: $categoryId offerId: $offerId " +
                            "searchQueryId: $searchQueryId serviceProductId: $serviceProductId " +
                            "source: $source"
                )
                // The destination is chosen by the flag value; whatever subscribes to
                // appNavigatorPublishSubject reads the flag and the bundle.
                AppNavigatorController.AppNavigatorObject().apply {
                    this.bundle = args
                    flag = 9
                }.let { AppNavigatorController.appNavigatorPublishSubject.onNext(it) }
            },
            "slp-page" to { params ->
                val searchQueryText = params?.get("searchQueryText") as String?
                val args = Bundle().apply {
                    // The same search text is stored under both listingName and queryText, and
                    // extendedSearch is always true for this route.
                    putString("listingName", searchQueryText)
                    putString("queryText", searchQueryText)
                    putBoolean("extendedSearch", true)
                }
                // Logs the query text before publishing the navigation object with flag 37.
                Logger.debug("queryText: $searchQueryText")
                AppNavigatorController.AppNavigatorObject().apply {
                    this.bundle = args
                    flag = 37
                }.let { AppNavigatorController.appNavigatorPublishSubject.onNext(it) }
            },

            "login-page" to {
                // Logged by name so this route can be told apart from the plain "login" route,
                // which opens the login screen directly.
                Logger.debug("FlutterMethodCallbacks, FlutterCommunicationNativeRoutes.LOGIN_PAGE")
                // The login source is stored before the navigation request goes out, so the screen
                // reached with flag 12 can read it.
                AppComponentHolder.component().baseSharedPreferences().setLoginSource(8)
                AppNavigatorController.AppNavigatorObject().apply {
                    flag = 12
                }.let { AppNavigatorController.appNavigatorPublishSubject.onNext(it) }
            },

            "change-country" to {
                // From here on each route differs only in its flag and goes through notifyObserver
                // instead of onNext on appNavigatorPublishSubject; none of them passes a bundle or
                // reads params.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 40 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "my-orders" to {
                // Same pattern as "change-country": flag 42 with no bundle.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 42 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "returns" to {
                // Flag 43; this is distinct from "my-returns", which fires a package-scoped intent
                // instead.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 43 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "buy-again" to {
                // Flag 11 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 11 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "notification" to {
                // Flag 41 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 41 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "wallet" to {
                // Flag 31 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 31 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "topUp" to {
                // Flag 44 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 44 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "edit-profile" to {
                // Flag 45 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 45 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "saved-cards" to {
                // Flag 57 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 57 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "my-offers" to {
                // Flag 56 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 56 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "loyalty" to {
                // Flag 58 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 58 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "currency" to {
                // Flag 46 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 46 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "receipts" to {
                // Flag 52 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 52 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "customer-service" to {
                // Flag 47 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 47 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "privacy-policy" to {
                // Flag 48 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 48 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "terms-and-conditions" to {
                // Flag 49 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 49 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "about-us" to {
                // Flag 50 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 50 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "featureToggle" to {
                // Flag 53 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 53 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "environmentToggle" to {
                // Flag 54 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 54 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "networkLogs" to {
                // Flag 55 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 55 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },

            "accountDeletion" to {
                // Flag 51 published with no arguments.
                AppNavigatorController.AppNavigatorObject()
                    .apply { flag = 51 }
                    .run { AppNavigatorController.notifyObserver(this) }
            },
        )

    // Method calls from Flutter; handlers may return a value back to the Flutter side.
    val eventHandlers: Map<String, (Map<String, Any?>?) -> Any?> =
        mapOf<String, (Map<String, Any?>?) -> Any?>(
            "handleLogout" to { clearSessionData() },
            "updateRefreshTokenData" to { params ->
                val json = params?.get("refreshTokenData") as? String
                // Gson returns null for a null or empty JSON string, so a missing refreshTokenData
                // argument skips saving entirely.
                Gson().fromJson(json, ValueHolder::class.java)?.let { tokenData ->
                    val tokenStore = AuthTokenStore(sharedPreferences)
                    // Prefixes firstValue with fourthValue and a space before saving; for example
                    // fourthValue "X" and firstValue "abc" are stored as firstValue "X abc".
                    tokenData.firstValue = "${tokenData.fourthValue} ${tokenData.firstValue}"
                    // Whatever the lambda evaluates to, the saved object or null, is what Flutter
                    // receives.
                    tokenStore.saveTokens(tokenData)
                }
            },
            "joinShare" to { showJoinShareFlow() },
            "getPersistedConfig"
                    to { ConfigPayloadBuilder.buildRequestParams(sharedPreferences) },
            "getPlatformConfig" to {
                // Combines the context, preferences and the priceParams snapshot taken at
                // construction into the message sent back to Flutter.
                FlutterEngineLauncher.buildConfigMessage(
                    context,
                    sharedPreferences,
                    priceParams
                )
            },
            "parsePhoneNumber" to { params ->
                (params?.get("phoneNumber") as? String)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { formatPhoneNumber(it, context) }
            },
            "getGrowthBookFeatureValue" to { params ->
                val type = params?.get("gbFeatureValueType") as? String
                // Both the value type and the feature key must be non-empty; otherwise Flutter
                // gets null without touching the config.
                val feature = params?.get("gbFeature") as? String
                if (!type.isNullOrEmpty() && !feature.isNullOrEmpty()) {
                    // featureGetters is declared below this map, but it is only read when the
                    // lambda runs, after construction has finished. An unknown type such as "date"
                    // finds no getter and yields null; "boolean" with key "x" calls
                    // isFeatureSupported("x").
                    featureGetters[type]?.invoke(feature)
                } else null
            },
            "startCheckoutProcess" to { params ->
                val checkoutIdentifier = params?.get("identifier") as? String
                // A missing identifier is still passed through and ends up as a null
                // shipment_checkout_type in the bundle.
                navigateToCheckoutScreen(checkoutIdentifier)
                // Always reports true to Flutter; the navigation itself is asynchronous and its
                // outcome is not awaited.
                true
            },
            "sendCartData" to { params ->
                Logger.debug("FlutterMethodCallbacks, FlutterCommunicationMethods.SEND_CART_DATA")
                // Any exception from the casts or either Gson step is caught and logged, so
                // Flutter still receives true on malformed cart data.
                try {
                    // Gson cannot map the untyped Map straight onto the data class, so it is
                    // serialised to JSON and parsed back as CartFlutterData.
                    val cartDataMap = params?.get("cartData") as? Map<*, *>
                    val cartData = cartDataMap?.let { Gson().toJson(it) }?.let {
                        Gson().fromJson(
                            it,
                            CartFlutterData::class.java
                        )
                    }
                    // The isDynamicPageSupported value sent by Flutter is replaced with the native
                    // toggle before publishing; nothing is published when cartData is absent.
                    cartData?.copy(isDynamicPageSupported = checkDynamicPageSupported())
                        ?.let { CartFlutterDataController.cartFlutterDataPublishSubject.onNext(it) }
                } catch (error: Exception) {
                    Logger.error("FlutterMethodCallbacks, SEND_CART_DATA, Error parsing cart data")
                }
                true
            },

            "updateNativeGuid" to { params ->
                val guid = params?.get("guid") as? String
                // Logs the raw value, including null, before any check.
                Logger.debug("Received FlutterCommunicationMethods.UPDATE_NATIVE_GUID on native with guid: $guid")
                // Null or empty guids are ignored, so an existing stored guid is never cleared by
                // this call.
                guid?.takeIf { it.isNotEmpty() }?.let { AppComponentHolder.component().baseSharedPreferences().setGuid(it) }
                null
            },

            "openNativeOrderTracking" to { params ->
                val orderJson = params?.get("orderJson") as? String
                // Logs the JSON as received; it is handed to the next screen unparsed.
                Logger.debug("Received OPEN_NATIVE_ORDER_TRACKING with orderJson: $orderJson")
                // Only a non-empty JSON string opens the screen; otherwise the call just returns
                // null.
                orderJson?.takeIf { it.isNotEmpty() }
                    ?.let {
                        try {
                            val intent = Intent(context, NowOrderSummaryDetailActivity::class.java)
                            intent.putExtra("orderJson", it)
                            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is
                            // not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                null
            },
            "trackEvent" to { params ->
                val eventName = params?.get("eventName") as? String
                // The unchecked casts only verify that the values are a Map and a List, not their
                // element types.
                val eventParams = params?.get("eventParams") as? Map<String, Any>
                // items is pulled out of the params and defaults to an empty list, so a call
                // without items still sends an event.
                val items = eventParams?.get("items") as? List<Map<String, Any>> ?: emptyList()

                // Both a name and a params map are required; otherwise nothing is tracked and
                // Flutter receives null.
                if (eventName != null && eventParams != null) {
                    // items travels as its own argument and is filtered out of the params; for
                    // example {"value": 5, "items": [...]} becomes items [...] plus params
                    // {"value": 5}.
                    eventTracker.handleGenericEvent(
                        GenericEvent(
                            eventName, items,
                            eventParams
                                .filterKeys { key -> key != "items" }
                                .mapValues { (_, value) -> value }
                        )
                    )
                }
                // Always returns null to Flutter, tracked or not.
                null
            },
            "trackBrazeEvent" to { params ->
                val eventName = params?.get("eventName") as? String
                // Same shape as "trackEvent", but nested items are not split out; a list value
                // falls into the unsupported branch of toBrazeProperties.
                val eventParams = params?.get("eventParams") as? Map<String, Any>

                if (eventName != null && eventParams != null) {
                    // Values of unsupported types are dropped with a warning, so the logged event
                    // may carry fewer properties than Flutter sent.
                    val brazeProperties = eventParams.toBrazeProperties()
                    Braze.getInstance(context).logCustomEvent(eventName, brazeProperties)
                }
                null
            },

            "setPolygonId" to { params ->
                val polygonId = params?.get("polygon_id") as String
                // Stores the value under the fixed attribute key "polygon_id".
                BrazeHelper.setCustomStringAttribute(context, "polygon_id", polygonId)
            },
            "updateUserProperties" to { params ->
                val userProperties = params?.get("userProperties") as? Map<String, String>
                // Passes the map on even when the cast produced null.
                AnalyticsTracker.getInstance(context)
                    .setUserProperties(userProperties)
            },
            "trackAdjustEvent" to { params ->
                val eventName = params?.get("eventName") as? String?
                val eventToken =
                    params?.get("eventToken") as? String?
                val eventParams = params?.get("eventParams") as? Map<String, Any>

                if (eventName != null && eventParams != null) {
                    // A new tracker is built for each call with the shared context and
                    // preferences.
                    val adjustEventTracker = AdjustEventTracker(context, sharedPreferences)

                    // eventToken may be null here; only eventName and eventParams are checked
                    // beforehand.
                    adjustEventTracker.trackEvent(
                        eventName = eventName,
                        contentToken = eventToken,
                        eventParams = eventParams,
                    )
                }
                // Always returns null to Flutter.
                null
            },
            "updateProductItemQuantity" to { params ->
                val productId = params?.get("productId") as String?
                val offerId = params?.get("offerId") as String?
                val serviceProductId = params?.get("serviceProductId") as String?
                val productItemQuantity = params?.get("productItemQuantity") as Double?

                val args = Bundle().apply {
                    // Keys here are camelCase, unlike the snake_case keys that the "pdp-page"
                    // route uses for the same ids.
                    putString("productId", productId)
                    putString("offerId", offerId)
                    putString("serviceProductId", serviceProductId)
                    putDouble("productItemQuantity", productItemQuantity.toDoubleOrZero())
                }

                // Subscribers to productItemQuantityPublishSubject receive the bundle; returning
                // true only confirms it was published.
                ProductItemQuantityController.productItemQuantityPublishSubject.onNext(args)
                true
            },

            "openStoreService" to { params ->
                openUrl(params, context)
            },
            "updatePersistedConfigs" to { params ->
                Logger.debug("Received updatePersistedConfigs update from Flutter")
                // The value is persisted only when it arrives as a Boolean; a missing or wrongly
                // typed value leaves the stored setting unchanged.
                val isSingleUsePackagingOpted = params?.get("isSingleUsePackagingOpted") as? Boolean
                Logger.debug("Received isSingleUsePackagingOpted value: $isSingleUsePackagingOpted")
                isSingleUsePackagingOpted?.let {
                    AppComponentHolder.component().baseSharedPreferences().setSingleUsePackagingOpted(it)
                }
                // Returns null to Flutter whether or not anything was stored.
                null
            },

            "updateServiceAndProductType" to { params ->
                val serviceType = params?.get("serviceType") as? String?
                val productType = params?.get("productType") as? String?
                if (serviceType != null) {
                    // Reads the current page structure's top navigations to map the service type
                    // to a navigation id.
                    val items = PageStructureProvider.getRepository().getPageStructure().topNavigations
                    // The first matching entry wins, so duplicate service types resolve to the
                    // earliest item in the list.
                    val selectedTopNavItem = items.firstOrNull { navItem -> navItem.serviceType == serviceType }
                    // When no entry matches, none of the three values is stored, keeping the
                    // previous selection intact.
                    if (selectedTopNavItem != null) {
                        val persisted = AppComponentHolder.component().baseSharedPreferences()
                        persisted.let {
                            it.setSelectedTopNavigationId(selectedTopNavItem.id)
                            it.setSelectedServiceType(serviceType)
                            // productType is stored as given, including null, alongside the
                            // matched id and service type.
                            it.setSelectedProductType(productType)
                        }
                    }
                }
                null
            },
            "setSoftInputMode" to { params ->
                Logger.debug("Received updateSoftInputMode update from Flutter")
                // Only an explicit true counts as showing the filter dialog; null and false both
                // take the adjust-pan branch.
                val isFilterDialogShow = params?.get("isFilterDialogShow") as? Boolean
                Logger.debug("Received isFilterDialogShow value: $isFilterDialogShow")

                // Window access needs an Activity; with any other context the call logs and
                // changes nothing.
                val activity = context as? Activity
                if (activity == null) {
                    Logger.error("Context is not an Activity, cannot access window")
                } else {
                    if (isFilterDialogShow == true) {
                        // Android 11 (API 30) added the window insets controller, so only there
                        // can the navigation bar be hidden through it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val insetsController = activity.window.insetsController
                            if (insetsController != null) {
                                // Hides the navigation bars and resizes for the keyboard with an
                                // unspecified keyboard state.
                                insetsController.hide(WindowInsets.Type.navigationBars())
                                activity.window.setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                                            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
                                )
                            } else {
                                // Neither the navigation bar nor the soft input mode is changed
                                // when the controller is null.
                                Logger.error("WindowInsetsController is null, unable to adjust soft input mode")
                            }
                        } else {
                            // Older versions cannot hide the bars this way, so they only resize
                            // and start with the keyboard hidden.
                            activity.window.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            )
                        }
                    } else {
                        // Restores panning, where the window shifts to keep the focused field
                        // visible instead of resizing.
                        activity.window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        )
                    }
                }
                // Always returns null to Flutter.
                null
            }
        )

    // Feature config readers keyed by the value type requested from Flutter.
    private val featureGetters: Map<String, (String) -> Any?> = mapOf(
        "string" to FeatureToggleHelperImp::getStringValueFromConfig,
        "number" to FeatureToggleHelperImp::getIntValueFromConfig,
        "boolean" to FeatureToggleHelperImp::isFeatureSupported,
        "map" to FeatureToggleHelperImp::getMapValueFromConfig,
        "array" to FeatureToggleHelperImp::getListOfStringFromConfig,
        "object_array" to FeatureToggleHelperImp::getListOfObjectsFromConfig
    )

    /**
     * Starts the login activity class returned by LoginActivityV2.getActivityClass() with no flags
     * or extras.
     */
    private fun startLoginActivity(context: Context) =
        context.startActivity(
            Intent(context, LoginActivityV2.getActivityClass())
        )

    private fun openHomeScreen(context: Context) {
        // A custom-scheme VIEW intent resolved by the app's own manifest rather than by naming a
        // class.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://home")).apply {
            // Restricting the intent to this package keeps other apps that declare the same scheme
            // from receiving it.
            setPackage(context.packageName)
            // NEW_TASK allows a non-Activity context; CLEAR_TOP finishes activities above an
            // existing home instance instead of stacking a new one.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        context.startActivity(intent)
    }

    private fun openReturnOrder(context: Context) {
        // An implicit action limited to this package; unlike openHomeScreen it adds only
        // CLEAR_TOP.
        val intent = Intent("com.example.shop.RETURN_ORDER_ACTION").apply {
            setPackage(context.packageName)
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        context.startActivity(intent)
    }

    private fun openUrl(params: Map<String, Any?>?, context: Context) {
        // Without a "url" key the call returns before anything else is read.
        if (params == null || !params.containsKey("url")
            )
        {
            return
        }
        val url = params["url"] as? String
        val type = params["type"] as? String

        // type "app" sends the URL to the in-app deep link navigator; any other value, including
        // none, hands it to an external VIEW intent.
        if (type == "app") {
            url?.let {
                DeepLinkNavigator.navigate(uri = it)
            }
        } else {
            // When no installed app can handle the URL, the exception is logged instead of
            // propagating to the bridge.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                (context as Activity).startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.exception(e)
            }
        }
    }

    /**
     * Serves "parsePhoneNumber"; a null result reaches Flutter when the number cannot be parsed
     * for the context's locale.
     */
    private fun formatPhoneNumber(phoneNumber: String, context: Context): String? {
        val parsed =
            PhoneNumberUtils.parseNumberForLocale(phoneNumber.trim { it <= ' ' }, context)
        // Returns only the national significant number as digits, without country code; for
        // example a parsed nationalNumber of 501234567 gives "501234567".
        return parsed?.nationalNumber?.toString()
    }

    /**
     * Serves "joinShare", which returns Unit to Flutter. A logged-out user goes to login with
     * login source 9, a logged-in non-member goes to the card-linking screen, and a logged-in
     * member gets no navigation at all.
     */
    private fun showJoinShareFlow() {
        if (!AppComponentHolder.component().baseSharedPreferences().isUserLoggedIn()) {
            //If user is not logged in
            AppComponentHolder.component().baseSharedPreferences().setLoginSource(9)
            // The login source is set just before this so the login screen can read it.
            val intent = Intent(context, LoginActivityV2.getActivityClass())
            context.startActivity(intent)
        } else if (!AppComponentHolder.component().baseSharedPreferences().isLoyaltyMember()) {
            //If user is logged in but not a member
            val intent = Intent(context, LinkShareCardActivity::class.java)
            // The extra tells LinkShareCardActivity that it was opened for this join flow.
            intent.putExtra(
                "key_bundle_data",
                "JOIN_SHARE_FLOW_FLAG"
            )
            context.startActivity(intent)
        }
    }

    /**
     * Returns the lazily cached toggle, so the page structure toggle is only read once per
     * instance.
     */
    private fun checkDynamicPageSupported() = isDynamicPageSupported

    private fun navigateToCheckoutScreen(checkoutIdentifier: String?) {
        // Fixed payment architecture "v3" and shipment checkout set to true; only the checkout
        // type varies per call.
        val bundle = bundleOf(
            "payment_architecture_version" to "v3",
            "shipment_checkout" to true,
            "shipment_checkout_type" to checkoutIdentifier
        )
        // Logs the identifier, including null, before publishing.
        Logger.debug("FlutterMethodCallbacks, navigateToCheckoutScreen, checkoutIdentifier: $checkoutIdentifier")
        // Flag 35 with this bundle is pushed onto appNavigatorPublishSubject, the same path used
        // by "pdp-page".
        AppNavigatorController.AppNavigatorObject().apply {
            this.bundle = bundle
            flag = 35
        }.let { AppNavigatorController.appNavigatorPublishSubject.onNext(it) }
    }

    /**
     * Maps each entry by its runtime type: String, Int, Double and Boolean keep their kind, Float
     * and Long become doubles, and anything else is skipped with a warning.
     */
    private fun Map<String, Any>.toBrazeProperties(): BrazeProperties {
        val brazeProperties = BrazeProperties()
        // Keys are copied unchanged; there is no renaming or length check here.
        for ((key: String, value: Any) in this) {
            when (value) {
                is String -> {
                    // The add calls come from BrazePropertyExtensions and are brought into scope
                    // with with().
                    with(BrazePropertyExtensions) { brazeProperties.addStringProperty(key, value) }
                }

                is Int -> {
                    // Int keeps its own property kind; only Float and Long are widened.
                    with(BrazePropertyExtensions) { brazeProperties.addIntProperty(key, value) }
                }

                is Float -> with(BrazePropertyExtensions) { brazeProperties.addDoubleProperty(key, value.toDouble()) }

                is Double -> with(BrazePropertyExtensions) { brazeProperties.addDoubleProperty(key, value) }

                is Boolean -> with(BrazePropertyExtensions) { brazeProperties.addBooleanProperty(key, value) }

                is Long -> with(BrazePropertyExtensions) { brazeProperties.addDoubleProperty(key, value.toDouble()) }

                else -> {
                    // Unsupported values such as lists or nested maps only produce a warning;
                    // simpleName can be null for anonymous classes, hence the fallback text.
                    Logger.warn(
                        "Unsupported Braze property type for key: '%s', value: '%s' (%s)",
                        key, value.toString(), value::class.simpleName ?: "null"
                    )
                }
            }
        }
        // May be empty when every value had an unsupported type; the event is still logged with
        // it.
        return brazeProperties
    }
}
