/*
 * Reads cart settings from remote config through RemoteConfigHolder. Every value is a getter, so
 * it is read again on each access. Several settings come from the JSON object stored under
 * cartAddRemoveButtonsColor, and when parsing or a key lookup throws, they fall back to fixed
 * defaults. getDefaultSelectedTab maps a store id to a tab index, logging any failure and
 * returning 0.
 */
package app.config2

import android.util.Log
import org.json.JSONObject
import app.logging.Logger2

class CartConfig {
    companion object {
        /**
         * This is a case-insensitive substring check, so a value such as "cart,Shipment" yields
         * true.
         */
        val isSubstitutionOnCartShipment:Boolean get() = RemoteConfigHolder.getStringValue("allowSubstitutionControlPositionOnCart").contains(CART_SHIPMENT,true)

        val addToCartColor: String get() {
            return try {
                // Malformed JSON makes the JSONObject constructor throw, and a missing key makes
                // getString throw; both cases return the default color.
                val addCartColorObject =  JSONObject(RemoteConfigHolder.getStringValue("cartAddRemoveButtonsColor"))
               addCartColorObject.getString(CART_ADD_COLOR)
            } catch (e: Exception) {
                "#DD2326"
            }
        }

        val cartColorVariant: String get() = RemoteConfigHolder.getStringValue("cartColorVariant")

        val removeFromCartColor: String
            get() {
                return try {
                    val addCartColorObject =
                        JSONObject(RemoteConfigHolder.getStringValue("cartAddRemoveButtonsColor"))
                    addCartColorObject.getString(CART_DELETE_COLOR)
                } catch (e: Exception) {
                    "#FAC8C8"
                }
            }

        val cartTutorialShowTime: String
            get() = RemoteConfigHolder.getStringValue("cart_tutorial_overlay_showtime")

        /**
         * A missing store id key or a non-integer value is logged and yields tab 0.
         */
        fun getDefaultSelectedTab(storeId: String) : Int {
            return try {
                val defaultSelectedTabObject = JSONObject (RemoteConfigHolder.getStringValue("defaultSelectedTab"))
                return defaultSelectedTabObject.getInt(storeId)
            } catch (e: Exception) {
                    Logger2.error(Log.getStackTraceString(e))
                0
            }
        }

        val postOrderCtaColor: String get() = RemoteConfigHolder.getStringValue("postOrderCTAColor")

        /**
         * The default is true, so add-to-cart remains supported whenever the JSON can't be parsed
         * or lacks the flag.
         */
        val isAddToCartSupported: Boolean get() {

            return try {
                val isAddToCartSupportedObject = JSONObject(RemoteConfigHolder.getStringValue("cartAddRemoveButtonsColor"))
                return isAddToCartSupportedObject.getBoolean(IS_ADD_TO_CART_SUPPORTED)
            }catch (e: Exception){
                true
            }
        }

        const val IS_ADD_TO_CART_SUPPORTED = "is_add_to_cart_supported"

        const val CART_SHIPMENT : String = "shipment"
        const val CART_ADD_COLOR : String = "add_to_cart_color"
        const val CART_DELETE_COLOR : String = "remove_from_cart_color"
    }
}
