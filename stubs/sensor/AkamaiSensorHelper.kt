// Stand-in for the app's helper around Akamai's Bot Manager SDK (not served by any registry): the
// sensor data for the telemetry header is empty, and a challenge cannot be answered (onError).
package sensor

import android.app.Activity

object AkamaiSensorHelper {

    interface Callback {
        fun onConfirm()

        fun onCancel(): Boolean

        fun onError(error: String)
    }

    fun getSensorData(): String = ""

    fun showDialog(
        activity: Activity,
        context: String,
        title: String,
        description: String,
        cancel: String,
        callback: Callback
    ) {
        callback.onError("Akamai Bot Manager is not available")
    }
}
