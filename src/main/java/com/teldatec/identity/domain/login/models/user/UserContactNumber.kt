/*
 * One phone number of a user; number defaults to an empty string, not null.
 */
package com.teldatec.identity.domain.login.models.user

data class UserContactNumber(
    var number: String = "",
    var isVerified: Boolean = false,
    var type: String? = null
)
