/*
 * Carries one error from the checkout service, with each field filled by Gson from its matching
 * JSON key.
 */
package com.jalladex.persistence.data.checkout.error

import com.google.gson.annotations.SerializedName

class Error {

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Defaults to an empty string, but an explicit JSON null still overwrites it with null.
     */
    @SerializedName("subject")
    var subject: String? = ""

}
