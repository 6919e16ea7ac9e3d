/*
 * Logs messages at info level under a fixed tag, only while debug logging is enabled; a null
 * message prints as "null".
 */
package image.compress

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import logging.LogConfig

internal fun logDebug(message: Any?) {
  if (LogConfig.debugLog.isEnabled) {
    LogInstrumentation.i("flutter_image_compress", message?.toString() ?: "null")
  }
}
