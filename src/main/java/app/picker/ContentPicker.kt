/*
 * Starts a MediaPicker pick in the receiver's lifecycleScope and reports one FileStatus to a
 * callback. The three public pick functions each pass a suspending pick lambda to
 * launchWithCallback. That function runs the lambda on Dispatchers.IO and gives its status to
 * callback. If the pick throws, ErrorHandler passes a FileStatus.Failed to the same callback
 * instead.
 */
package app.picker

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.r_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import media.MediaPicker
import model.DataType
import model.FileStatus
import model.PickAccess
import model.PickError

/**
 * Registered under the CoroutineExceptionHandler key, so launch routes uncaught exceptions here
 * instead of rethrowing them.
 */
private class ErrorHandler(private val callback: (FileStatus) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        callback(FileStatus.Failed(PickError.Unexpected(exception)))
    }
}

// Runs pick on the IO dispatcher and hands its result, or any thrown error, to callback.
private fun r_2.launchWithCallback(
    pick: suspend () -> FileStatus,
    callback: (FileStatus) -> Unit
) {
    lifecycleScope.launch(ErrorHandler(callback)) {
        // withContext moves only the pick to IO; once it returns, callback runs back on the
        // scope's own dispatcher.
        val status = withContext(Dispatchers.IO) { pick() }
        callback(status)
    }
}

fun r_2.pickWithIntents(
    dataType: DataType,
    intents: Array<Intent>?,
    callback: (FileStatus) -> Unit
) = launchWithCallback(
    pick = { MediaPicker.pickWithIntents(this, dataType, intents) },
    callback = callback
)

fun r_2.pickWithAccess(
    access: PickAccess,
    dataType: DataType,
    callback: (FileStatus) -> Unit
) = launchWithCallback(
    pick = { MediaPicker.pickWithAccess(this, access, dataType) },
    callback = callback
)

fun r_2.pickPhoto(
    dataType: DataType,
    photoUri: Uri,
    callback: (FileStatus) -> Unit
) = launchWithCallback(
    pick = { MediaPicker.pickPhoto(this, dataType, photoUri) },
    callback = callback
)
