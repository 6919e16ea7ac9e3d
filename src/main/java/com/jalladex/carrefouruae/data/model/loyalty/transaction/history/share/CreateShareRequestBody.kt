package com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share

import com.google.gson.annotations.SerializedName

/**
 * create share request body
 */
class CreateShareRequestBody(
    @field:SerializedName("type") var type: String
)
