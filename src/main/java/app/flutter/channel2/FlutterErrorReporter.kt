/*
 * Turns an ErrorCode into a Flutter channel error, either as the reply to a method call or pushed
 * onto an event stream. Both use the code's string form as the error code and its message as the
 * text, with no details.
 */
package app.flutter.channel2

import app.flutter.error.ErrorCode
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

class FlutterErrorReporter {

    companion object {
        fun replyError(result: MethodChannel.Result, errorCode: ErrorCode) {
            result.error(
                errorCode.toString(),
                errorCode.message,
                null
            )
        }

        fun sendError(events: EventChannel.EventSink, errorCode: ErrorCode) {
            events.error(
                errorCode.toString(),
                errorCode.message,
                null
            )
        }
    }

}
