/*
 * Generic envelope shared by the payment replies. It holds a typed data payload, an error object
 * read from the errorData key, and a result string, each null when its key is absent.
 */
package com.jalladex.carrefouruae.api.mpgs.model

import com.jalladex.persistence.data.base.AcceptableResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class MPGSResponse<T> : AcceptableResponse {

    @JsonProperty("data")
    var data: T? = null

    @JsonProperty("errorData")
    var error: MPGSError? = null

    @JsonProperty("result")
    var result: String? = null
}
