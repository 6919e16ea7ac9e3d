/*
 * Base user record that NewUser and MyProfileDataDetails extend. Every field is mutable, and
 * readers need null checks on all of them except the two non-null flags and the contact list,
 * which defaults to empty.
 */
package com.teldatec.identity.domain.login.models.user

open class User {
    var id: String? = null
    var username: String? = null
    var password: String? = null
    var otp: String? = null
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var birthday: String? = null
    var nationality: String? = null
    var preferredLanguage: String? = null
    var countryOfOperation: String? = null
    var isPrivacyPolicyAccepted: Boolean = false
    var isPhoneVerified: Boolean = false
    var mobileFendeMexEnabled: Boolean? = null
    var userContactNumberList: List<UserContactNumber> = emptyList()
    var userLoyalty: UserLoyalty? = null
    /**
     * The elements are typed Any, so callers must cast each address themselves.
     */
    var userAddressList: List<Any>? = null
}
