/*
 * Mutable holder of registration details. Every field is nullable but must still be passed to the
 * constructor.
 */
package com.teldatec.identity.data.models.register

class Card(
    var language: String?,
    var countryCode: String?,
    var address: String?,
    var mobileNumber: String?,
    var email: String?,
    var securityAnswer: String?,
    var securityQuestion: String?,
    var title: String?
)
