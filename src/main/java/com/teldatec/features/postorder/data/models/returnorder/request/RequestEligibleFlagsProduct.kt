/*
 * One product entry in that body: a product code with its own return reason, both optional.
 */
package com.teldatec.features.postorder.data.models.returnorder.request

import com.google.gson.annotations.SerializedName

class RequestEligibleFlagsProduct(
    @SerializedName("productCode")
    var productCode: String? = null,

    @SerializedName("returnReason")
    var returnReason: String? = null
)
