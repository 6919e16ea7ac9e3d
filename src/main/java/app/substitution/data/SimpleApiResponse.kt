/*
 * Reply carrying only a success flag and optional errors; Gson reads the "data" string, but
 * nothing here exposes it.
 */
package app.substitution.data

import com.jalladex.persistence.data.base.PersistenceBaseResponse
import com.google.gson.annotations.SerializedName

class SimpleApiResponse : PersistenceBaseResponse {

    @SerializedName("success")
    var success: Boolean = false
        private set

    @SerializedName("errors")
    var errors: ArrayList<ErrorItem>? = null
        private set

    @SerializedName("data")
    private var data: String? = null
}
