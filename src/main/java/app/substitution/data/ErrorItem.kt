/*
 * One API error entry; each field keeps an empty string when its key is absent.
 */
package app.substitution.data

import com.google.gson.annotations.SerializedName

class ErrorItem {
    @SerializedName("errorCode")
    var errorCode: String = ""
        private set

    @SerializedName("errorMessage")
    val errorMessage: String = ""
}
