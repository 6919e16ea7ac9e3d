/*
 * Turns an Android `Bundle` into a `JSONObject` and posts JSON events in the background.
 * `bundleToJson` copies every key except "items" unchanged. It then rebuilds "items" recursively
 * from a nested `Bundle` or a list of `Bundle`s. `sendEvent` collects the result flow for one post
 * and maps `Loading`, `Success` and `Failure` to the matching optional callbacks.
 */
package app.events

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.logE
import network.ApiResult
import network.processApiResponse
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiClient

object EventSender {

    fun bundleToJson(bundle: Bundle): JSONObject {
        val json = JSONObject()
        bundle.keySet().forEach { key ->
            if (key != "items") {
                json.put(key, bundle.get(key))
            }
        }
        bundle.get("items")?.let {
            val jsonArray = JSONArray()
            when (it) {
                is Bundle -> {
                    // A single nested `Bundle` is still wrapped in a one-element array.
                    jsonArray.put(bundleToJson(it))
                    json.put("items", jsonArray)
                }

                is ArrayList<*> -> {
                    // Non-`Bundle` elements are skipped; if none are `Bundle`s, the result has no
                    // "items" key at all.
                    it.forEach { item ->
                        if (item is Bundle) {
                            jsonArray.put(bundleToJson(item))
                            json.put("items", jsonArray)
                        }
                    }
                }

                is String -> {
                    // A string value is kept as a plain string; "items" of any other type is left
                    // out.
                    json.put("items", it)
                }
            }

        }

        return json
    }

    fun sendEvent(
        params: JSONObject,
        apiKey: String,
        url: String,
        onRenderSuccess: (() -> Unit)?,
        onRenderFailure: (() -> Unit)?,
        onLoader: (() -> Unit)?
    ) {
        // Each call launches in a new scope on the IO dispatcher and returns at once, so the
        // callbacks run on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            logE("KafkaEventManager $params")
            // A service is created for the given `url` on every call.
            processApiResponse {
                ApiClient.createService(url).postEvent(params, apiKey)
            }.collect {
                when (it) {
                    is ApiResult.Loading -> {
                        logE("KafkaEventManager onLoader ")
                        onLoader?.invoke()
                    }

                    is ApiResult.Success -> {
                        logE("KafkaEventManager RenderSuccess ")
                        onRenderSuccess?.invoke()

                    }

                    is ApiResult.Failure -> {
                        logE("KafkaEventManager RenderFailure ")
                        onRenderFailure?.invoke()
                    }
                }
            }
        }

    }
}
