package com.jalladex.persistence.data.address

import com.jalladex.persistence.data.base.EmptyJsonResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Ignores unknown JSON fields so any reply body parses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class EditAddressResponse : EmptyJsonResponse() {
    // The edited address, as the reply carries it.
    var response: Address? = null
}
