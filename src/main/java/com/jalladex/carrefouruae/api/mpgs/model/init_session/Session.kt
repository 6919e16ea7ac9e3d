/*
 * Session details from the createsession reply: id, update status and version, each a nullable
 * string that stays null when its JSON key is missing.
 */
package com.jalladex.carrefouruae.api.mpgs.model.init_session

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Session {
    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("updateStatus")
    var updateStatus: String? = null

    @JsonProperty("version")
    var version: String? = null
}
