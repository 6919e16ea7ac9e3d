package com.teldatec.identity.domain.login.models.user

data class UserContactNumber(
    var number: String? = null,
    var isVerified: Boolean = false
)
