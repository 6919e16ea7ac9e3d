/*
 * Registration payload where uuid, policy acceptance, marketing flag and profile extras may be
 * omitted.
 */
package com.teldatec.identity.data.models.register

data class RegisterRequestBody(
    val uuid: String? = null,
    val firstName: String,
    val lastName: String,
    val mobileNumber: String,
    val password: String,
    val username: String,
    val optInLoyalty: Boolean,
    val policyAccept: String = "y",
    val marketingCommunicationAccept: Boolean? = null,
    var birthday: String = "",
    var nationality: String = "",
    var title: String? = null
)
