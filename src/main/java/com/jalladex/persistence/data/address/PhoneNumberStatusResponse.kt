/*
 * Jackson reads the reply into a result flag and a Data payload, ignoring unknown fields.
 */
package com.jalladex.persistence.data.address

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PhoneNumberStatusResponse(val data: Data, val result: Boolean) : IAcceptableResponse
