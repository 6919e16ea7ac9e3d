package app.picker

import android.content.Context
import android.net.Uri
import android.os.Environment
import storagemodel.FileStatus
import storagemodel.PickerAccess
import storagemodel.PickerRequests

/** Hands out the app's storage folders (the splash video's cache folder) and the public Downloads (the leaflets). */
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
            PickerAccess.Downloads -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        }
        callback(if (directory != null) FileStatus.Ready(Uri.fromFile(directory)) else FileStatus.Unavailable)
    }
}
