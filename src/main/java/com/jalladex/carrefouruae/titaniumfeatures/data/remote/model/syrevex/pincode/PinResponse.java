/*
 * BaseResponse carrying PinData as its payload, plus a separate PinError field mapped from the
 * same response.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode;

import com.jalladex.persistence.data.base.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PinResponse extends BaseResponse<PinData> {
    public PinError error;
}
