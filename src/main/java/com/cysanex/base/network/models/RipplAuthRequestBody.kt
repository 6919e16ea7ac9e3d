package com.cysanex.base.network.models

import androidx.annotation.Keep

/**
 * Request body for Rippl authentication.
 */
@Keep
data class RipplAuthRequestBody(val uid: String)
