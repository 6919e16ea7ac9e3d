/*
 * Reads values out of a GrowthBook feature result. Booleans come from the on flag. Strings and
 * ints use safe casts with empty or zero defaults. Structured values are deserialized with Gson
 * into either a Class or a reflective Type. The JSON readers never throw: they log the exception
 * and return null. Callers therefore cannot tell a malformed payload from a missing one.
 */
package com.cysanex.base.feature.featuretoggle

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.sdk.growthbook.model.GBFeatureResult
import kotlinx.serialization.json.JsonPrimitive
import app.picker.toIntOrZero
import app.logging.Logger
import java.lang.reflect.Type

@Instrumented
object GrowthBookHelper {

    fun getFeatureBoolean(gbFeature: GBFeatureResult): Boolean {
        return gbFeature.on
    }

    fun getFeatureString(gbFeature: GBFeatureResult) = gbFeature.value as? String ?: ""

    fun <T> getFeatureDataFromJson(gbFeatureResult: GBFeatureResult, classType: Class<T>): T? {

        return try {
            // A JsonPrimitive is unwrapped to its content first, so a string value that holds JSON
            // text is parsed as JSON rather than as a quoted string.
            if (gbFeatureResult.value is JsonPrimitive) {
                Gson().fromJson<T>(
                    (gbFeatureResult.value as JsonPrimitive).content, classType
                )
            } else {
                // Any other value goes through its string form, so it only parses if that string
                // is valid JSON.
                Gson().fromJson<T>("${gbFeatureResult.value}", classType)
            }
        } catch (exception: Exception) {
            Logger.d(exception)
            null
        }
    }

    /**
     * The safe cast yields null for any non-Int value, such as a Double, before it is passed to
     * toIntOrZero.
     */
    fun getIntValue(gbFeature: GBFeatureResult) = (gbFeature.value as? Int).toIntOrZero()

    fun getStringValue(gbFeature: GBFeatureResult) = gbFeature.value as? String ?: ""


    /**
     * This overload takes a reflective Type, which lets Gson build generic targets such as
     * parameterized lists that a plain Class cannot describe.
     */
    fun <T> getFeatureDataFromJson(gbFeatureResult: GBFeatureResult, type: Type): T? {
        return try {
            if (gbFeatureResult.value is JsonPrimitive){
                Gson().fromJson<T>((gbFeatureResult.value as JsonPrimitive).content, type)
            }else{
                Gson().fromJson<T?>("${gbFeatureResult.value}", type)
            }
        } catch (exception: Exception) {
            Logger.d(exception)
            null
        }
    }
}
