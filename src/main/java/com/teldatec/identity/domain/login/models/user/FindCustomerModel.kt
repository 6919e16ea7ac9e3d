/*
 * Mutable flags and sign-in sources for a found customer; every field has a default, so a
 * no-argument construction works.
 */
package com.teldatec.identity.domain.login.models.user

data class FindCustomerModel(
    var isAuthUser: Boolean? = false,
    var isResetPasswordCase: Boolean?=false,
    var forgetPasswordMode:String="",
    var isAccountVerificationRequired:Boolean?=false,
    var socialSources:List<String> = ArrayList()
)
