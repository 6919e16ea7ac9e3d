/*
 * Holds one number string, with value-based equality from the data class.
 */
package com.teldatec.identity.data.models.profile

data class ProfileNumberRequest (
    val number : String
)
