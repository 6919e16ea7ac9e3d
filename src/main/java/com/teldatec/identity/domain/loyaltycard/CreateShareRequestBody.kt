/*
 * Request body whose single type field Gson writes under the key type.
 */
package com.teldatec.identity.domain.loyaltycard

import com.google.gson.annotations.SerializedName

class CreateShareRequestBody(
    @field:SerializedName("type")
    var type: String
)
