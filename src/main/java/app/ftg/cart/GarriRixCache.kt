/*
 * Keeps barcode-keyed product details in a concurrent in-memory map that is mirrored to shared
 * preferences as one JSON string. loadFromPrefs merges the stored map into memory, and
 * saveProducts merges new entries and then writes the whole map back, so entries build up across
 * saves; clearCache empties only memory, not the stored JSON. getProduct never returns null: an
 * unknown or null barcode gives one shared placeholder with empty image URLs and description. It
 * also fills analytics item parameters for a cart item.
 */
package app.ftg.cart

import android.content.Context
import app.analytics.tracker.AnalyticsTracker
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixLocalItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.GarriRixUiResponse
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

object GarriRixCache {
    private val prefs = AppComponentHolder.component().baseSharedPreferences().sharedPreferences
    private val productsCache = ConcurrentHashMap<String, GarriRixLocalItem>()
    private val emptyProduct = GarriRixLocalItem(
        images = GarriRixUiResponse.Images(
            plpUrl = "",
            thumbnailUrl = ""
        ),
        description = ""
    )
    fun clearCache() {
        productsCache.clear()
    }

    fun getProduct(barcode: String?): GarriRixLocalItem {
        return productsCache[barcode ?: ""] ?: emptyProduct
    }

    /**
     * When nothing is stored or the JSON cannot be read, the exception is swallowed and the cache
     * keeps what it already had.
     */
    fun loadFromPrefs() {
        try {
            val json = prefs.getString("ftg_products_map_key_2", null)
            val type = object : TypeToken<Map<String, GarriRixLocalItem>>() {}.type
            val map: Map<String, GarriRixLocalItem> = gson.fromJson(json, type)
            productsCache.putAll(map)
        } catch (_: Exception) {
        }
    }

    fun saveProducts(productsMap: Map<String, GarriRixLocalItem>) {
        try {
            productsCache.putAll(productsMap)
            val json = gson.toJson(productsCache)
            prefs.edit().putString("ftg_products_map_key_2", json).apply()
        } catch (_: Exception) {
        }
    }


    fun addAnalyticsParams(
        context: Context,
        orderCartEntryItem: GarriRixItem,
        params: MutableMap<String?, Any?>?
    ) {
        val country = CountryConfigManager.loadSelectedCountry(context)
        // The item id joins barcode and country code, e.g. barcode 123 with country code AE gives
        // 123_AE; a null params map leaves nothing filled.
        val analyticsItemId = orderCartEntryItem.barcode + "_" + country?.code
        if (params != null) {
            params["item_name"] = AnalyticsTracker.truncateScreenName(orderCartEntryItem.product?.name)
            params["item_id"] = analyticsItemId
            params["price"] = orderCartEntryItem.product?.price ?: 0.0
            params["quantity"] = orderCartEntryItem.quantity.toDouble()
            params["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        }
    }
}
