/*
 * Handles Akamai bot-manager challenges on OkHttp traffic sent to the configured telemetry URLs.
 * sensorHeaders adds sensor data to requests that match those URLs. When a matching request comes
 * back as 428 with a challenge context header, handleChallengeResponse blocks the network thread
 * on a dialog shown over the current activity. If the user confirms, it closes the response and
 * retries the request with fresh sensor data. Telemetry needs API 23 or later and at least one URL
 * in the feature toggle.
 */
package app.network2

import android.os.Build
import app.base.AppComponentHolder
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.impression.getContextString
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import sensor.AkamaiSensorHelper
import kotlin.coroutines.resume

object AkamaiChallengeHandler {

    // Blocks the calling thread until the user answers the challenge dialog.
    private fun confirmChallenge(context: String): Boolean = runBlocking {
        // Cancelling the continuation makes the suspend call throw, so a missing or finishing
        // activity or a cancelled dialog ends up here and counts as a refusal.
        try {
            suspendCancellableCoroutine<Boolean> { cont ->
                displayChallengeDialog(cont, context)
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun displayChallengeDialog(
        cont: CancellableContinuation<Boolean>,
        context: String
    ) {
        val activity = AppComponentHolder.getInstance().currentActivity
        if (activity == null || activity.isFinishing) {
            cont.cancel()
            return
        }
        AkamaiSensorHelper.showDialog(
            activity,
            context,
            activity.getContextString(R.string.akamai_bmp_title),
            activity.getContextString(R.string.akamai_bmp_description),
            activity.getContextString(R.string.cancel),
            object : AkamaiSensorHelper.Callback {
                override fun onConfirm() = cont.resume(true)

                override fun onCancel() = cont.cancel()

                override fun onError(error: String) = cont.resume(false)
            },
        )
    }

    /**
     * True only when telemetry is enabled and some configured URL fragment occurs in the request
     * URL.
     */
    fun isBmpTelemetryRequest(request: Request): Boolean {
        val matchedUrl = FeatureToggleHelperImp.getBmpTelemetryUrls()
            .firstOrNull { request.url.toString().contains(it) }
        return isTelemetryEnabled() && !matchedUrl.isNullOrEmpty()
    }

    fun sensorHeaders(request: Request): Map<String, String> {
        return if (isBmpTelemetryRequest(request)) {
            mapOf("X-acf-sensor-data" to AkamaiSensorHelper.getSensorData())
        } else {
            emptyMap()
        }
    }

    fun handleChallengeResponse(
        originalRequest: Request,
        response: Response,
        chain: Interceptor.Chain
    ): Response {
        val context = response.header("Akamai-BM-Challenge-Context")
        // Any response other than a 428 that carries a challenge context passes through unchanged.
        if (context.isNullOrEmpty() || response.code != 428) {
            return response
        }
        if (!confirmChallenge(context)) {
            return response
        }
        // The rejected response is closed before proceeding again, so its body and connection are
        // released.
        response.close()
        val updatedRequest = chain.call().clone().request().newBuilder()
            .headers(originalRequest.headers)
            .header("X-acf-sensor-data", AkamaiSensorHelper.getSensorData())
            .build()
        return chain.proceed(updatedRequest)
    }

    fun isTelemetryEnabled(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            FeatureToggleHelperImp.getBmpTelemetryUrls().isNotEmpty()
    }
}
