package com.cysanex.base.network.models

import androidx.annotation.Keep

/**
 * Response body of Rippl authentication.
 * The param token is the auth token returned by Rippl.
 */
@Keep
data class RipplAuthResponseBody(val token: String)
