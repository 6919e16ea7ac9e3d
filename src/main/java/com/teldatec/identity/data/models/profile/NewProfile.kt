/*
 * Holds the profile fields being edited. All of them are mutable and nullable except birthday,
 * which defaults to an empty string instead of null.
 */
package com.teldatec.identity.data.models.profile

data class NewProfile(
    var firstName: String? = null,
    var lastName: String? = null,
    var nationality: String? = null,
    var birthday: String = "",
    var newMobileNumber: String? = null,
    var mobileType: String? = null,
    var username: String? = null,
    var newEmail: String? = null,
    var title: String? = null,
    var uuid: String? = null
)
