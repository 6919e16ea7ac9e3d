/*
 * Gson-serialized request body with an order code, one overall return reason and a per-product
 * list, all optional.
 */
package com.teldatec.features.postorder.data.models.returnorder.request

import com.google.gson.annotations.SerializedName

class RequestBodyEligibleFlags(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("returnReason")
    var returnReason: String? = null,

    @SerializedName("products")
    var products: List<RequestEligibleFlagsProduct>? = null
)
