/*
 * Hosts a Flutter screen for address handling, opened with launch extras that control back
 * handling and the starting route. onCreate reads the extras, opens a message channel, wraps it in
 * an AddressBridge and seeds the bridge's unverified flag from stored preferences. It then sends
 * Flutter to a route chosen by the addressAction extra and registers the bridge's handlers with
 * the channel handler. onBackPressed reads the bridge's flags, so it relies on onCreate having
 * created the bridge.
 */
package com.jalladex.carrefouruae.address.ui

import android.os.Bundle
import com.jalladex.carrefouruae.app.CarrefourApplication
import address.bridge.AddressBridge
import app.address.AddressOrigin
import app.config.BaseFlutterActivity
import app.config.FlutterEngineLauncher
import app.country.CountryConfigManager
import app.flutter.channel.FlutterApi
import app.flutter.channel.FlutterRouteConfig
import com.cysanex.base.feature.address.AddressUtils

class AddressFlutterActivity : BaseFlutterActivity("teldatec", "teldatec") {

    private var isUserLoggedIn: Boolean? = false
    private var isFromDeliverySlotHeader = false
    private var fromScreenType = ""
    private var fromScreenName = ""
    private var addressCase = ""
    private var address = ""

    /**
     * Defaults to true, and readIntentExtras keeps true when the extra is absent, so back is
     * allowed unless a caller turns it off.
     */
    private var backPressAllowed = true

    private lateinit var flutterApiChannel: FlutterApi

    private lateinit var addressFlutterBase: AddressBridge

    /**
     * The keys are private; only four have getters for callers building launch intents, and the
     * screen type and name keys have none.
     */
    companion object {
        private const val loggedInExtraKey = "EXTRA_IS_USER_LOGGED_IN"
        private const val deliverySlotHeaderExtraKey = "EXTRA_IS_FROM_DELIVERY_SLOT_HEADER"
        private const val screenTypeExtraKey = "EXTRA_FROM_SCREEN_TYPE"
        private const val screenNameExtraKey = "EXTRA_FROM_SCREEN_NAME"
        private const val addressExtraKey = "EXTRA_ADDRESS"
        private const val backPressAllowedExtraKey = "EXTRA_IS_BACK_PRESS_ALLOW"

        fun getLoggedInExtraKey() = loggedInExtraKey
        fun getDeliverySlotHeaderExtraKey() = deliverySlotHeaderExtraKey
        fun getAddressExtraKey() = addressExtraKey
        fun getBackPressAllowedExtraKey() = backPressAllowedExtraKey
    }

    /**
     * Missing string extras become "" rather than null. addressCase is read under the literal key
     * "addressCase", not a companion constant.
     */
    private fun readIntentExtras() {
        isUserLoggedIn = intent.getBooleanExtra(loggedInExtraKey, false)
        isFromDeliverySlotHeader = intent.getBooleanExtra(deliverySlotHeaderExtraKey, false)
        backPressAllowed = intent.getBooleanExtra(backPressAllowedExtraKey, true)
        fromScreenType = intent.getStringExtra(screenTypeExtraKey) ?: ""
        fromScreenName = intent.getStringExtra(screenNameExtraKey) ?: ""
        addressCase = intent.getStringExtra("addressCase") ?: ""
        address = intent.getStringExtra(addressExtraKey) ?: ""
    }

    override fun onBackPressed() {
        // Back is swallowed when the launch extra disallows it, or when the address is both
        // unverified and selected.
        val allowBackPress = backPressAllowed && (!addressFlutterBase.isAddressUnverified || !addressFlutterBase.isAddressSelected)
        if (allowBackPress) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so basePreferences is set before the lines below
        // read it.
        CarrefourApplication.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)

        val baseSharedPreferences = basePreferences

        applyLanguage(baseSharedPreferences.getCurrentLanguage(), context)

        readIntentExtras()

        // A missing extra falls back to the "more" flow; a value matching neither branch below
        // navigates nowhere.
        val addressAction = intent.getIntExtra("addressAction", AddressOrigin.ADDRESS_FROM_MORE.value)

        // Uses the same two names passed to the base constructor.
        flutterApiChannel = FlutterEngineLauncher.createMessageChannel("teldatec", "teldatec", context)

        addressFlutterBase = AddressBridge(context, basePreferences, flutterApiChannel)

        addressFlutterBase.apply {
            // Seeded before navigation; onBackPressed reads it later.
            isAddressUnverified = AddressUtils.isSelectedAddressUnverified(baseSharedPreferences)
        }

        when (addressAction) {
            AddressOrigin.ADDRESS_FROM_MORE.value -> {
                val selectedAddressId = baseSharedPreferences.selectedAddress?.id

                navigateToRoute(
                    "my-address",
                    context,
                    FlutterRouteConfig(
                        routeParams = mapOf(
                            "selectedAddressId" to selectedAddressId
                        )
                    )
                )
            }

            // Logged-in users get the bottom-sheet route and the bridge is marked as having a
            // selected address; guests go straight to the map.
            AddressOrigin.ADDRESS_FROM_BOTTOM_SHEET.value -> {
                val route: String
                if (baseSharedPreferences.isUserLoggedIn()) {
                    addressFlutterBase.apply {
                        isAddressSelected = true
                    }
                    route = "address-bottom-sheet"
                } else {
                    route = "address-map"
                }

                val selectedAddressId = baseSharedPreferences.selectedAddress?.id

                navigateToRoute(
                    route,
                    context,
                    FlutterRouteConfig(
                        routeParams = mapOf(
                            "addressCase" to addressCase,
                            "selectedAddressId" to selectedAddressId,
                            "selectedAddressLatitude" to if (baseSharedPreferences.getSelectedLatitude() != CountryConfigManager.getDefaultLatitude()) baseSharedPreferences.getSelectedLatitude() else "",
                            "selectedAddressLongitude" to if (baseSharedPreferences.getSelectedLongitude() != CountryConfigManager.getDefaultLongitude()) baseSharedPreferences.getSelectedLongitude() else ""
                        )
                    )
                )
            }
        }

        flutterChannelHandler.attachHost(this)

        // putAll replaces any handler already registered under the same name.
        flutterChannelHandler.methodHandlers.putAll(addressFlutterBase.getListingHandlers() as Map<String, (Map<String, Any?>?) -> Any?>)
    }
}
