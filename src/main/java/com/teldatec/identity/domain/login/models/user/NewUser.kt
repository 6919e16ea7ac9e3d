/*
 * Extends User with a mobile number and a policy acceptance value, both nullable.
 */
package com.teldatec.identity.domain.login.models.user

open class NewUser : User() {
    var mobileNumber: String? = null
    var policyAccept: String? = null
}
