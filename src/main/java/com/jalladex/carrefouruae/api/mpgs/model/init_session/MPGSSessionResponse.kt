/*
 * Fixes the envelope's data type to SessionData, so Jackson can resolve the generic payload type
 * from the superclass.
 */
package com.jalladex.carrefouruae.api.mpgs.model.init_session

import com.jalladex.carrefouruae.api.mpgs.model.MPGSResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MPGSSessionResponse : MPGSResponse<SessionData>()
