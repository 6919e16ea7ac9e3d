/*
 * Holds the reply from an OTP check: a uuid plus optional customer metadata.
 */
package com.jalladex.persistence.data.login

import com.google.gson.annotations.SerializedName

data class OtpVerifyResponse(
        val uuid: String,

        @SerializedName("customerMetadata")
        val customerMetadata: CustomerMetaData? = null
)
