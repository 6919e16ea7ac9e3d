/*
 * Checkout user read from JSON, with a nullable uid and a nullable name.
 */
package com.jalladex.carrefouruae.api.model.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class User : Serializable {
    /**
     * Both fields stay null when their keys are missing from the JSON.
     */
    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("name")
    var name: String? = null
}
