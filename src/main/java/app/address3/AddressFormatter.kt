/*
 * Formats saved addresses and amounts for display and reports the delivery location to Braze.
 * getSavedAddress reads the saved address as JSON from the app preferences. getDeliveryLabel then
 * builds either a full line from buildAddressLine or an area-and-town label, depending on whether
 * the map-based address feature is on. In the same call it passes coordinates or an area code to
 * BrazeEventTracker through openLocation. The object holds no mutable state, so each call rereads
 * the preferences and feature toggles.
 */
package app.address3

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.jalladex.carrefouruae.address.R
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.DeliveryArea
import com.cysanex.base.feature.address.AddressUtils
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.StringUtils
import com.google.gson.Gson
import java.text.DecimalFormat
import java.util.Locale
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.braze.BrazeEventTracker
import app.logging.Logger

/**
 * Helper used to format addresses, delivery labels and amounts
 */
object AddressFormatter {

    /**
     * The regex pattern for address fields to validate against
     */
    private val addressPattern =
        "^[A-Za-z0-9 ,.\u0621-\u064a\u0660-\u0669 \u10d0\u10d1\u10d2\u10d3\u10d4\u10d5\u10d6\u10d7\u10d8\u10d9\u10da\u10db\u10dc\u10dd\u10de\u10df\u10e0\u10e1\u10e2\u10e3\u10e4\u10e5\u10e6\u10e7\u10e8\u10e9\u10ea\u10eb\u10ec\u10ed\u10ee\u10ef\u10f0\u10f2\u10f1\u10f3\u10f4\u10f5\u10f6]+\$"



    /**
     * Formats the amount with two decimals
     *
     * @param context The context
     * @param amount The amount to format
     */
    fun formatAmount(context: Context?, amount: String): String {
        var amount = amount
        // A null context returns the input untouched, without any formatting.
        if (context == null) return amount
        if (!StringUtils.isNullOrEmpty(amount)) {
            val numericAmount = amount.toDouble()
            amount = String.format(Locale.ENGLISH, "%.2f", numericAmount)
        }
        return amount
    }

    /**
     * Formats the address line
     *
     * @param address The address object
     */
    fun buildAddressLine(address: Address): String {
        val aptNumber: String
        val landmark: String
        val building: String
        // A missing apartment, landmark or building becomes an empty string, so the concatenations
        // below never insert the text null.
        aptNumber = if (!StringUtils.isNullOrEmpty(address.apartment)) {
            address.apartment
        } else {
            ""
        }
        landmark = if (!StringUtils.isNullOrEmpty(address.landMarkData)) {
            address.landMarkData
        } else {
            ""
        }
        building = if (!StringUtils.isNullOrEmpty(address.building)) {
            address.building
        } else {
            ""
        }
        val ret: String
        // With coordinates, the parts are joined by spaces with a comma before the town. For
        // example, apartment 12, landmark Tower, street Main St, district Marina and town Dubai
        // give "12 Tower Main St Marina, Dubai". The district comes from the delivery area's name,
        // or is empty when there is no area.
        if (hasCoordinates(address)) {
            val landmarkApp = StringUtils.nullToEmpty(address.landMarkData)
            val streetNameApp = StringUtils.nullToEmpty(address.streetName)
            val areaApp = address.deliveryArea
            val district = StringUtils.nullToEmpty(areaApp?.name)
            val cityTown = StringUtils.nullToEmpty(address.town)
            ret = (aptNumber + " " + landmarkApp + " " + streetNameApp
                    + " " + district + ", " + cityTown).trim()
        } else {
            // Without a landmark the street follows without a comma
            if (StringUtils.isNullOrEmpty(landmark)) ret = (aptNumber
                    + ", " + building + ", " + landmark + " " + StringUtils.nullToEmpty(address.streetName)).trim()
            else ret = (aptNumber
                    + ", " + building + ", " + landmark + ", " + StringUtils.nullToEmpty(address.streetName)).trim()
        }
        return ret
    }

    /**
     * True when either longitude or latitude has text, so one coordinate alone selects the
     * coordinate-style line.
     */
    fun hasCoordinates(address: Address): Boolean {
        return StringUtils.hasText(address.longitude, true) || StringUtils.hasText(address.latitude, true)
    }

    /**
     * Returns the anchored character-class pattern above, which matches only a non-empty string
     * made entirely of the listed characters.
     */
    fun getAddressPattern(): String {
        return addressPattern
    }

    /**
     * The stored JSON is reread on each call. Any parse or lookup exception is logged and turns
     * into null, which getDeliveryLabel treats as having no saved address.
     */
    fun getSavedAddress(): Address? {
        return try {
            val gson = Gson()
            gson.fromJson(
                AppComponentHolder.getInstance().getPreferences().getSavedAddressJson(),
                Address::class.java
            )
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }

    }

    /**
     * Gets the delivery label of the saved address and reports the delivery location
     * @param context
     */
    fun getDeliveryLabel(context: Context, deliveryFormatter: String): String {
        val address = getSavedAddress()
        val ret: String
        // In map mode the label is the full address line and coordinates are reported. Otherwise
        // deliveryFormatter is filled with the area name and then the town, so it must take two
        // string arguments.
        if (isMapSupported(context)) {
            if (address != null) {
                ret = buildAddressLine(address)
                openLocation(context, isMapSupported(context), address)
            } else {
                // With no saved address, the default area code is shown with hyphens turned into
                // commas, so "A-B" becomes "A,B". The same value is reported as the area code, and
                // a null default gives an empty label.
                ret = CountryConfigManager.getDefaultAreaCode()?.replace("-", ",") ?: ""
                BrazeEventTracker.updateAreaCode(
                    context,
                    CountryConfigManager.getDefaultAreaCode()?.replace("-", ",") ?: ""
                )
            }
        } else {
            // A saved address without a delivery area falls back to the default location, because
            // the area name and code are both needed here.
            if (address != null && address.deliveryArea != null) {
                openLocation(context, isMapSupported(context), address)
                ret = String.format(
                    deliveryFormatter,
                    address.deliveryArea.name,
                    address.town
                )
            } else {
                ret = CountryConfigManager.getDefaultLocation().replace("-", ",")
                BrazeEventTracker.updateAreaCode(
                    context,
                    CountryConfigManager.getDefaultLocation().replace("-", ",")
                )
            }
        }
        return ret
    }

    /**
     * supportMap chooses between reporting coordinates and reporting the area code. The non-map
     * caller has already checked that deliveryArea is non-null before the dereference below.
     */
    private fun openLocation(context: Context, supportMap: Boolean, address: Address) {
        if (supportMap) {
            BrazeEventTracker.updateLocation(context, address.getLatitude(), address.getLongitude())
        } else {
            BrazeEventTracker.updateAreaCode(context, address.getDeliveryArea().getCode())
        }
    }

    fun getAreaCode(area: DeliveryArea?): String {
        // Gives an empty string when the area or its code is null.
        return area?.code ?: ""
    }

    fun getFlagResId(code: String, context: Context): Int? {
        return try {
            val res = context.resources
            // The code is lowercased into a drawable name, so "AE" looks up flag_ae. getIdentifier
            // returns 0 when no such drawable exists, and any exception also yields 0.
            val drawableName = "flag_" + code.lowercase(Locale.ENGLISH)
            return res.getIdentifier(drawableName, "drawable", context.packageName)
        } catch (e: Exception) {
            0
        }

    }

    fun formatCashback(context: Context, price: String): String {
        var cashbackFormatted: String = price
        try {
            // The price is reformatted only when the cashback toggle is on. The pattern drops
            // decimals and adds grouping with the default locale's separators, so 1234567.6
            // becomes "1,234,568". A non-numeric price or any other exception is swallowed, and
            // the input is returned unchanged.
            if (FeatureToggleHelperImp.isFeatureSupported("cashback")) {

                val formatter = DecimalFormat("#,###,###")
                val yourFormattedString = formatter.format(price.toDouble())
                cashbackFormatted = String.format(
                    Locale.ENGLISH,
                    yourFormattedString
                )
            }
        } catch (e: Exception) {
        }

        return cashbackFormatted
    }

    fun isMapSupported(context: Context): Boolean {
        return FeatureToggleHelperImp.isAddressesWithMapSupported(context)
    }

    fun isDecoupleForceLocation(context: Context): Boolean {
        return AddressUtils.isDecoupleForceLocation
    }

    /**
     * Shows a short toast at the bottom, raised by the toast_y_offset integer resource.
     */
    fun showToast(context: Context, message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM,
            0, context.resources.getInteger(R.integer.toast_y_offset))
        toast.show()
    }

    /**
     * True whenever the map feature is on, even with a null area. Otherwise it is true only when
     * an area is given.
     */
    fun hasLocationOrArea(context: Context, deliveryArea: DeliveryArea?): Boolean {
        return isMapSupported(context) || deliveryArea != null
    }

}
