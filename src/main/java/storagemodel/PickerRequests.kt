package storagemodel

import android.os.Environment

/** What a picker request asks for: Default is the folder for the app's videos. */
sealed class PickerRequests(val directory: String) {
    class Default : PickerRequests(Environment.DIRECTORY_MOVIES)
}
