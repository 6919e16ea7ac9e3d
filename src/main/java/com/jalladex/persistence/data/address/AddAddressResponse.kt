package com.jalladex.persistence.data.address

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON fields are ignored, so extra server properties don't fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AddAddressResponse : Address(), IAcceptableResponse {
    // The saved address, as the reply carries it.
    var response: Address? = null
}
