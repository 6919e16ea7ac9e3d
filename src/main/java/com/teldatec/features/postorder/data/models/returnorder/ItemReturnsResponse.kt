/*
 * Wraps a Gson-decoded list of return orders and a flag telling whether returns exist; outside
 * code can only read both.
 */
package com.teldatec.features.postorder.data.models.returnorder

import com.google.gson.annotations.SerializedName

class ItemReturnsResponse {
    @SerializedName("returns")
    var returns: List<ReturnOrder>? = null
        private set
    @SerializedName("returnsExist")
    var returnsExist = false
        private set
    var checkReturnsExist = false
}
