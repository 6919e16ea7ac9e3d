/*
 * Logger3 implementation that sends each log level to New Relic's LogInstrumentation after
 * formatting the message with its arguments. Every call first passes the raw message to
 * recordApiMessage. That method keeps a timestamped copy in memory when the message starts with
 * API.
 */
package app.logging

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.IllegalFormatException

@Instrumented
class TimestampedLogger : Logger3 {

    private var messages = ArrayList<String>()
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

    /**
     * indexOf equal to 0 means the message begins with API. A null message gives null, fails the
     * comparison and is skipped. A match is stored as the yyyy-MM-dd HH:mm:ss.SSS time, a space,
     * then the message.
     */
    private fun recordApiMessage(message: String?) {
        if (message?.indexOf("API") == 0) {
            val nowString = timestampFormat.format(Date())
            messages.add("$nowString ${message}")
        }
    }

    override fun warn(tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        LogInstrumentation.w(tag, formatMessage(message, *args))
    }

    override fun info(tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        LogInstrumentation.i(tag, formatMessage(message, *args))
    }

    override fun errorWithThrowable(
        throwable: Throwable?,
        tag: String?,
        message: String?,
        vararg args: Any?
    ) {
        recordApiMessage(message)
        LogInstrumentation.e(tag, formatMessage(message, *args), throwable)
    }

    override fun warnWithThrowable(
        throwable: Throwable?,
        tag: String?,
        message: String?,
        vararg args: Any?
    ) {
        recordApiMessage(message)
        LogInstrumentation.w(tag, formatMessage(message, *args), throwable)
    }

    override fun debug(tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        LogInstrumentation.d(tag, formatMessage(message, *args))
    }

    override fun error(tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        LogInstrumentation.e(tag, formatMessage(message, *args))
    }

    protected fun formatMessage(
        message: String?,
        vararg args: Any?
    ): String {
        // Formats only when both arguments and a message are present. With no arguments the
        // message is returned as is, so a literal percent sign survives, and a null message
        // becomes an empty string. Example: message count %d with argument 3 gives count 3.
        return try {
            if (args.isNotEmpty() && message != null) String.format(
                message,
                *args
            ) else message ?: ""
        } catch (ex: IllegalFormatException) {
            // A malformed pattern or mismatched arguments fall back to the unformatted message.
            // message is non-null here, because String.format runs only when it is.
            message!!
        }
    }

}
