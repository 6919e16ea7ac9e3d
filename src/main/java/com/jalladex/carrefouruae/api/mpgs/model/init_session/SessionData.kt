/*
 * Data payload of the session reply, nesting a Session object beside the merchant, result, region
 * and apiVersion strings.
 */
package com.jalladex.carrefouruae.api.mpgs.model.init_session

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SessionData {
    @JsonProperty("session")
    var session: Session? = null

    /**
     * These four strings default to empty rather than null, so a missing key reads as "".
     */
    @JsonProperty("merchant")
    var merchant: String = ""

    @JsonProperty("result")
    var result: String = ""

    @JsonProperty("region")
    var region: String = ""

    @JsonProperty("apiVersion")
    var apiVersion: String = ""
}
