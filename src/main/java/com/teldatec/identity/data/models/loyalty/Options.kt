/*
 * Holds one option made of a numeric id, a type and a phone number.
 */
package com.teldatec.identity.data.models.loyalty

data class Options(
    val id: Int,
    val type: String,
    val phoneNumber: String
) {
    override fun toString(): String {
        return "Options(id=$id, type=$type, phoneNumber=$phoneNumber)"
    }
}
