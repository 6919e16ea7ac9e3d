/*
 * Wraps a picking-order reply, where Gson fills the success flag, an optional error list and the
 * order under "data"; the setters stay private, so readers cannot change them.
 */
package app.substitution.data

import com.jalladex.persistence.data.base.PersistenceBaseResponse
import com.google.gson.annotations.SerializedName

class PickingOrderResponse : PersistenceBaseResponse {
    @SerializedName("errors")
    var errors: List<ErrorItem>? = null
        private set

    @SerializedName("data")
    var data: PickingOrder? = null
        private set

    @SerializedName("success")
    var success: Boolean = false
        private set


}
