package storagemodel

import android.net.Uri

/** The answer to a picker request: Ready with the location, or Unavailable when storage is not mounted. */
sealed class FileStatus {
    class Ready(val uri: Uri?) : FileStatus()

    object Unavailable : FileStatus()
}
