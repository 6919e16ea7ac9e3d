/*
 * Shipment helpers for order screens. They translate API shipment codes into internal shipment
 * type codes, show FC-only views, load images with Glide and build the call-to-action button
 * background from the configured color. The two sealed classes hold the code strings that
 * getFcVisibility and mapShipmentType compare against and return.
 */
package orders.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import app.config2.CartConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.JvmStatic

object ShipmentUiHelper {
    @JvmStatic
    fun getFcVisibility(shipmentType: String?): Int {
        return if (shipmentType == ApiShipmentType.ApiFc.code) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @JvmStatic
    fun loadImageInto(context: Context?, url: String?, placeholder: Int, imageView: ImageView?) {
        // The context and imageView must be non-null. The placeholder resource shows while the url
        // loads.
        Glide.with(context!!).load(url).apply(RequestOptions().placeholder(placeholder)).into(imageView!!)
    }

    /**
     * Example: "FEX" maps to "EXP". Any unknown code, such as "XYZ", falls back to the standard
     * food code.
     */
    fun mapShipmentType(shipmentTypeFromAPI: String): String? {
        when (shipmentTypeFromAPI) {
            ApiShipmentType.ApiFood.code -> return ShipmentType.StandardFoodShipment.code
            ApiShipmentType.ApiNonFood.code -> return ShipmentType.StandardNonFoodShipment.code
            ApiShipmentType.ApiFc.code -> return ShipmentType.FcShipment.code
            ApiShipmentType.ApiFexpress.code -> return ShipmentType.ExpressShipment.code
            ApiShipmentType.ApiQuickCommerce.code -> return ShipmentType.QuickCommerceShipment.code
            ApiShipmentType.ApiQuickElectronics.code -> return ShipmentType.QuickElectronicsShipment.code
            ApiShipmentType.ApiMarketplace.code -> return ShipmentType.MarketplaceShipment.code
            ApiShipmentType.ApiQuickMarketplace.code -> return ShipmentType.QuickMarketplaceShipment.code
            else -> return ShipmentType.StandardFoodShipment.code
        }
    }

    fun createButtonBackground(): StateListDrawable? {
        val context = CartConfig.postOrderCtaColor
        // Color.parseColor throws IllegalArgumentException if the configured string is not a valid
        // color.
        val buttonColor = Color.parseColor(context)

        val defaultBackground = PaintDrawable(buttonColor).apply {
            intrinsicWidth = -1  // No intrinsic width
            intrinsicHeight = -1  // No intrinsic height
            setCornerRadius(8.0f)  // Rounded corners
        }

        // Built from the same color and shape as the default, then dimmed.
        val disabledBackground = PaintDrawable(buttonColor).apply {
            intrinsicWidth = -1
            intrinsicHeight = -1
            setCornerRadius(8.0f)
            alpha = 40  // 15.7% opacity (40/255)
        }

        // States are matched in order; an enabled button matches the first entry whether pressed or not.
        val selector = StateListDrawable().apply {
            // Enabled, pressed or not
            addState(
                intArrayOf(android.R.attr.state_enabled),
                defaultBackground
            )
            // Disabled state
            addState(intArrayOf(-android.R.attr.state_enabled), disabledBackground)
        }

        // A drawable is always returned, even though the return type allows null.
        return selector
    }

    /**
     * Codes as received from the API. FC, MKP, QCOMM, QELEC and QMKP are the same strings as their
     * internal counterparts, while F, NF and FEX differ.
     */
    sealed class ApiShipmentType(val code: String) {
        object ApiFood : ApiShipmentType("F")
        object ApiFc : ApiShipmentType("FC")
        object ApiFexpress : ApiShipmentType("FEX")
        object ApiMarketplace : ApiShipmentType("MKP")
        object ApiNonFood : ApiShipmentType("NF")
        object ApiQuickCommerce : ApiShipmentType("QCOMM")
        object ApiQuickElectronics : ApiShipmentType("QELEC")
        object ApiQuickMarketplace : ApiShipmentType("QMKP")
    }

    /**
     * Internal codes returned by mapShipmentType.
     */
    sealed class ShipmentType(val code: String) {
        object StandardFoodShipment : ShipmentType("STD_FOOD")
        object FcShipment : ShipmentType("FC")
        object ExpressShipment : ShipmentType("EXP")
        object MarketplaceShipment : ShipmentType("MKP")
        object StandardNonFoodShipment : ShipmentType("STD_NONFOOD")
        object QuickCommerceShipment : ShipmentType("QCOMM")
        object QuickElectronicsShipment : ShipmentType("QELEC")
        object QuickMarketplaceShipment : ShipmentType("QMKP")
    }
}
