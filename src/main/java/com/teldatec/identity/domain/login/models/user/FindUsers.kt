/*
 * Only this class can change customerExist; the other two flags are fixed at true.
 */
package com.teldatec.identity.domain.login.models.user

class FindUsers {
    var customerExist: Boolean = false
        private set
    val isReachable: Boolean = true
    val isPhoneAvailable: Boolean = true
}
