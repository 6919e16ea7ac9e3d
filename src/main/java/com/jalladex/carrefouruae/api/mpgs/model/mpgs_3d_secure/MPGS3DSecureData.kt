/*
 * Data payload of the enrollment check reply. It holds a secure id read from the _3dSecureId key,
 * an enrollment flag that reads false when its key is absent, and an optional HTML body string.
 */
package com.jalladex.carrefouruae.api.mpgs.model.mpgs_3d_secure

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MPGS3DSecureData {
    @JsonProperty("_3dSecureId")
    var _3dSecureId: String? = null

    @JsonProperty("cardEnrolled")
    var cardEnrolled: Boolean = false

    @JsonProperty("htmlBodyContent")
    var htmlBodyContent: String? = null
}
