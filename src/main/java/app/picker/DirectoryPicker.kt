package app.picker

import android.content.Context
import android.net.Uri
import storagemodel.FileStatus
import storagemodel.PickerAccess
import storagemodel.PickerRequests

/** Hands out the app's storage folders (the splash video's cache folder). */
object ContentPicker {

    @JvmStatic
    fun requestDirectory(
        context: Context,
        access: PickerAccess,
        request: PickerRequests,
        callback: (FileStatus) -> Unit
    ) {
        val directory = when (access) {
            PickerAccess.Default -> context.getExternalFilesDir(request.directory)
        }
        callback(if (directory != null) FileStatus.Ready(Uri.fromFile(directory)) else FileStatus.Unavailable)
    }
}
