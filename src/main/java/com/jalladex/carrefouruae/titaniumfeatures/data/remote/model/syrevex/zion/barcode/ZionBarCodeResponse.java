/*
 * BaseResponse whose payload is ZionBarCodeData, with its error typed as ZionBarCodeError so
 * remainingTime is parsed along with it.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.barcode;

import com.jalladex.persistence.data.base.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZionBarCodeResponse extends BaseResponse<ZionBarCodeData> {
    public ZionBarCodeError error;
}
