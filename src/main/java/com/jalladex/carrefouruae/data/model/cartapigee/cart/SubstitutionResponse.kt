/*
 * Carries a substitution call's reply as one result string taken from the result key.
 */
package com.jalladex.carrefouruae.data.model.cartapigee.cart

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

class SubstitutionResponse: AcceptableResponse {

    @SerializedName("result")
    lateinit var  result: String
}
