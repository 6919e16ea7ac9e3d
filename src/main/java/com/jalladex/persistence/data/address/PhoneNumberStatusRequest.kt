/*
 * Carries the single phone number sent when asking for its status.
 */
package com.jalladex.persistence.data.address

data class PhoneNumberStatusRequest(val phoneNumber: String)
