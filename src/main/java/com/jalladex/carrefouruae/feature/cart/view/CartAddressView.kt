/*
 * Shows the cart's delivery address as a Compose bar and starts the address change flow when it is
 * tapped. Callers set the screen info and an optional header callback, then call
 * setCartAddressText or showDeliveryAddress. Both build the text from DeliveryHelper's cached
 * address or the country's default location, and render it through showCartAddressBarView. A tap
 * runs the header callback and then launchAddressFlow. That method chooses between AddressActivity
 * and the address bottom sheet based on guest status and the cached address, then logs an
 * analytics event. screenName and screenType are the state shared by the bottom sheet and that
 * event.
 */
package com.jalladex.carrefouruae.feature.cart.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import theme.AppTheme
import app.cart.ui.CartAddressBarView
import app.address3.AddressFormatter
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker
import app.analytics3.DeliveryHelper
import app.base.AppComponentHolder
import app.braze.BrazeEventTracker
import app.country.CountryConfigManager
import app.locale.LocaleHelper
import address.form.SelectAddressBottomSheet
import cart.CartUtils
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.persistence.data.address.Address
import com.cysanex.base.compose.ui.BaseComposeView
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.StringUtils

class CartAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseComposeView(context, attrs) {

    /**
     * Both default to empty strings, so setScreenInfo must run before a tap or the bottom sheet
     * and analytics event receive empty values.
     */
    private var screenName: String = ""
    private var screenType: String = ""
    /**
     * Optional; when set it runs before the address flow starts and cannot stop it.
     */
    private var headerClickCallback: (() -> Unit)? = null

    /**
     * Precondition: the view must be created with an AppCompatActivity context, because the cast
     * throws otherwise and is repeated on every access.
     */
    private val baseActivityContext: AppCompatActivity
        get() = context as AppCompatActivity

    /**
     * Returns the label and address line. With a cached address, the label is null and the line is
     * empty unless label, building and apartment are all set, and the location is also sent to
     * BrazeEventTracker. With no cached address, the country's default location is used with
     * "-" turned into ",", so "A-B" becomes "A,B", and it is also recorded as the area code.
     */
    private fun getDeliveryAddress(): Pair<String?, String> {
        val address = DeliveryHelper.getCachedAddress()
        return if (address != null) {
            val addressPair = buildAddressPair(address)
            showAddressOnMap(address)
            Pair(
                addressPair?.first,
                addressPair?.second ?: ""
            )
        } else {
            Pair(
                null,
                CountryConfigManager.getDefaultLocation().replace("-", ",").also {
                    BrazeEventTracker.updateAreaCode(
                        context,
                        CountryConfigManager.getDefaultLocation().replace("-", ",")
                    )
                }
            )
        }
    }

    /**
     * Falls back to the raw default location with its dashes kept, unlike getDeliveryAddress. It
     * also falls back when a cached address exists but has no deliveryArea. Only the analytics
     * event uses this value.
     */
    private fun getDeliveryAreaCode(): String? {
        val address = DeliveryHelper.getCachedAddress()
        return if (address?.deliveryArea != null) address.deliveryArea.code else CountryConfigManager.getDefaultLocation()
    }

    /**
     * Fields are checked with StringUtils.isEmpty, so one missing field, such as the apartment,
     * makes the whole result null. The line itself comes from CartUtils.buildAddressLine.
     */
    private fun buildAddressPair(address: Address): Pair<String?, String>? {
        return if (!StringUtils.isEmpty(address.addressLabel) &&
            !StringUtils.isEmpty(address.building) &&
            !StringUtils.isEmpty(address.apartment)
        ) {
            Pair(address.addressLabel, CartUtils.buildAddressLine(address))
        } else {
            null
        }
    }

    private fun showAddressBottomSheet() {
        baseActivityContext.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                val bottomSheet = SelectAddressBottomSheet.SelectAddressLauncher.newInstance(
                    screenName, screenType
                )
                if (!bottomSheet.isAdded) {
                    bottomSheet.isCancelable = true
                    bottomSheet.show(activity.supportFragmentManager, "Address_BottomSheet_Fragment")
                }
            }
        }
    }

    /**
     * Each call replaces the view's whole Compose content, so the most recent call wins. The bar's
     * tap is routed back to onAddressBarClick.
     */
    private fun showCartAddressBarView(label: String?, text: String) {
        setContent {
            AppTheme {

                CartAddressBarView(
                    addressText = label,
                    address = text,
                    onClick = { onAddressBarClick() }
                )
            }
        }
    }

    private fun showAddressOnMap(address: Address) {
        // Coordinates are forwarded only when both are non-empty and non-zero, so a latitude of
        // "0" skips the Braze location update entirely.
        if (!StringUtils.isEmptyOrZero(address.latitude, true) &&
            !StringUtils.isEmptyOrZero(address.longitude, true)
        ) {
            BrazeEventTracker.updateLocation(context, address.latitude, address.longitude)
        }
    }

    fun onAddressBarClick() {
        headerClickCallback?.invoke()
        launchAddressFlow()
    }

    fun launchAddressFlow() {
        val preferences = AppComponentHolder.getInstance().getBaseSharedPreferences()
        val activity = baseActivityContext

        // Signed-in users always open AddressActivity. Guests get the bottom sheet only when the
        // cached address is marked completed; otherwise they open AddressActivity with the first
        // flag true. Request code 3 is the code the host activity receives in its result callback.
        if (!preferences.isGuest) {
            activity.startActivityForResult(
                AddressActivity.createIntent(context, false, true, screenType, screenType, true),
                3
            )
        } else {
            val address = DeliveryHelper.getCachedAddress()
            if (address?.isAddressCompleted == true) {
                showAddressBottomSheet()
            } else {
                activity.startActivityForResult(
                    AddressActivity.createIntent(context, true, true, screenType, screenType, true),
                    3
                )
            }
        }

        // Logged after navigation on every branch. isGuest is sent as "true" or "false", and a
        // null area code becomes an empty string.
        val tracker = AnalyticsTracker.getInstance(context)
        val event = FirebaseEvents.addressFlowStepEvent(
            "change_address_click",
            screenType,
            screenName,
            preferences.isGuest.toString(),
            null,
            getDeliveryAreaCode() ?: "",
            CountryConfigManager.getSelectedCurrency()
        )
        tracker.track(event)
    }

    fun setScreenInfo(screenName: String, screenType: String) {
        this.screenName = screenName
        this.screenType = screenType
    }

    fun setCartAddressText(address: Address) {
        val isAddressSupported = AddressFormatter.isMapSupported(context)
        // When maps are supported, the passed address is ignored and the cached address is shown
        // instead.
        if (isAddressSupported) {
            showDeliveryAddress()
        } else {
            val streetName = address.streetName
            // A null or empty street name renders nothing, leaving any earlier bar content in
            // place.
            if (!streetName.isNullOrEmpty()) {

                val addressLabel: String?
                val addressText: String

                // Missing building, street or makani values pass through StringUtils.safeString.
                // The area label is built only when deliveryArea is non-null, so otherwise the
                // text ends with a trailing space.
                if (FeatureToggleHelperImp.isFeatureSupported("zone_number")) {
                    val spcDeliveringToText = context.getString(R.string.delivering_to_spc_zone_checkout_header)
                    val addressFormattedText = String.format(
                        spcDeliveringToText,
                        StringUtils.safeString(address.building),
                        StringUtils.safeString(address.streetName),
                        StringUtils.safeString(address.makani)
                    )

                    val zoneAreaLabel = address.deliveryArea?.let {
                        context.getString(R.string.delivering_to_cart).format(
                            StringUtils.safeString(it.name),
                            StringUtils.safeString(address.town)
                        )
                    }.orEmpty()

                    addressLabel = null
                    addressText = "$addressFormattedText $zoneAreaLabel"
                } else {
                    // This path mixes the cached address with the passed street name. For example,
                    // deliveringTo "A,B" and street "X" give "A,B X", while an incomplete cached
                    // address gives " X".
                    val (label, deliveringTo) = getDeliveryAddress()
                    addressLabel = label
                    addressText = "$deliveringTo ${address.streetName}"
                }

                // Show the formatted address on the cart
                showCartAddressBarView(addressLabel, addressText)
            }
        }
    }

    fun setHeaderClickCallback(clickCallback: () -> Unit) {
        headerClickCallback = clickCallback
    }

    /**
     * Renders from the cached address, or from the country's default location when no address is
     * cached.
     */
    fun showDeliveryAddress() {
        val (label, text) = getDeliveryAddress()
        showCartAddressBarView(label, text)
    }

}
