// Stand-in for the GrowthBook Kotlin SDK (io.growthbook.sdk:GrowthBook, the 1.x builder API the app
// calls): fetches the features from {hostURL}api/features/{apiKey} with OkHttp and gives each
// feature its default value (strings, booleans and numbers as Kotlin values: String, Boolean, Int,
// Long or Double; objects and arrays as JSON elements); targeting rules and experiments are not evaluated, so the tracking
// callback is never called. The refresh handler hears (true, null) after a fetch, or
// (false, error) when it fails, on the main thread.
package com.sdk.growthbook

import android.os.Handler
import android.os.Looper
import com.sdk.growthbook.Utils.GBError
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.model.GBFeatureResult
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.jsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

typealias GBTrackingCallback = (GBExperiment, GBExperimentResult) -> Unit
typealias GBCacheRefreshHandler = (Boolean, GBError?) -> Unit

class GBSDKBuilder(
    private val apiKey: String,
    private val hostURL: String,
    private val attributes: HashMap<String, Any>,
    private val trackingCallback: GBTrackingCallback
) {
    private var refreshHandler: GBCacheRefreshHandler? = null

    fun setRefreshHandler(refreshHandler: GBCacheRefreshHandler): GBSDKBuilder {
        this.refreshHandler = refreshHandler
        return this
    }

    fun initialize(): GrowthBookSDK =
        GrowthBookSDK(apiKey, hostURL, attributes, refreshHandler).also { it.refreshCache() }
}

class GrowthBookSDK internal constructor(
    private val apiKey: String,
    private val hostURL: String,
    private var attributes: HashMap<String, Any>,
    private val refreshHandler: GBCacheRefreshHandler?
) {
    @Volatile
    private var features: Map<String, JsonElement> = emptyMap()

    /**
     * Nothing in this stub reads the stored attributes, so changing them leaves every feature's
     * value and on flag as they were, while the GrowthBook SDK evaluates features against them.
     */
    fun setAttributes(attributes: HashMap<String, Any>) {
        this.attributes = attributes
    }

    fun refreshCache() {
        val request = Request.Builder().url(hostURL + "api/features/" + apiKey).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                report(false, GBError(e.message ?: e.toString()))
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body?.string()
                    if (!it.isSuccessful || body == null) {
                        report(false, GBError("HTTP ${it.code}"))
                        return
                    }
                    try {
                        val root = Json.parseToJsonElement(body).jsonObject
                        val all = root["features"] as? JsonObject ?: JsonObject(emptyMap())
                        features = all.mapValues { (_, f) -> (f as? JsonObject)?.get("defaultValue") ?: JsonNull }
                        report(true, null)
                    } catch (e: Exception) {
                        report(false, GBError(e.message ?: e.toString()))
                    }
                }
            }
        })
    }

    /** An unknown feature is null and off. */
    fun feature(id: String): GBFeatureResult {
        val value = features[id]?.takeUnless { it is JsonNull }
        return GBFeatureResult(value = value?.let(::typed), on = isTruthy(value))
    }

    private fun typed(value: JsonElement): Any = when {
        value !is JsonPrimitive -> value
        value.isString -> value.content
        value.booleanOrNull != null -> value.boolean
        else -> value.intOrNull ?: value.longOrNull ?: value.double
    }

    private fun report(isRemote: Boolean, error: GBError?) {
        val handler = refreshHandler ?: return
        mainThread.post { handler(isRemote, error) }
    }

    private fun isTruthy(value: JsonElement?): Boolean = when (value) {
        null, JsonNull -> false
        is JsonPrimitive -> when {
            value.isString -> value.content.isNotEmpty()
            value.booleanOrNull != null -> value.booleanOrNull == true
            else -> (value.doubleOrNull ?: 0.0) != 0.0
        }
        else -> true
    }

    private companion object {
        val client = OkHttpClient()
        val mainThread = Handler(Looper.getMainLooper())
    }
}
