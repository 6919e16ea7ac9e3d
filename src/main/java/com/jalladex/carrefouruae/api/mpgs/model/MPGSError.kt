/*
 * Holds the code and message of an error payload; Jackson skips unknown keys when reading and
 * leaves out null fields when writing.
 */
package com.jalladex.carrefouruae.api.mpgs.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class MPGSError {

    @JsonProperty("code")
    var code: String? = null

    @JsonProperty("message")
    var message: String? = null
}
