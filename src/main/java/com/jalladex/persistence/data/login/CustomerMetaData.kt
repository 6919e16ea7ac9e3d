/*
 * Immutable customer profile fields, each nullable with a null default, so any subset can be
 * given.
 */
package com.jalladex.persistence.data.login

data class CustomerMetaData(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val title: String? = null,
    val nationality: String? = null,
    val birthdate: String? = null,
    val phoneNumber: String? = null
)
