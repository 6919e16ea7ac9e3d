/*
 * Jackson-read payload holding only the phone-verified flag, skipping unknown JSON fields.
 */
package com.jalladex.persistence.data.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class Data(val isPhoneVerified: Boolean)
