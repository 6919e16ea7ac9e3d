/*
 * Holds one isPointsCredited flag, with value-based equality and copy.
 */
package com.teldatec.identity.data.models.profile

data class UserProfileUpdateResponse (
    val isPointsCredited : Boolean
)
