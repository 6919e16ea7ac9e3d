/*
 * Holds one token string, marked @Keep so shrinking tools leave the class and field names intact.
 */
package com.cysanex.base.model.data

import androidx.annotation.Keep

@Keep
data class DeRegisterTokenBody(
    val token: String
)
