/*
 * Binds the shared envelope to MPGS3DSecureData, so the enrollment reply's data key is read into
 * that concrete type.
 */
package com.jalladex.carrefouruae.api.mpgs.model.mpgs_3d_secure

import com.jalladex.carrefouruae.api.mpgs.model.MPGSResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MPGS3DSecureResponse : MPGSResponse<MPGS3DSecureData>()
