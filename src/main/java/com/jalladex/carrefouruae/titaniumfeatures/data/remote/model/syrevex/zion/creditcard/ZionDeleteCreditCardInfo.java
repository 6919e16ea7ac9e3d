/*
 * Marked deprecated; a BaseResponse with an EmptyData payload that also maps a ZionBaseError and a
 * boolean result flag from the response.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.EmptyData;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.model.data.ZionBaseError;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Deprecated
public class ZionDeleteCreditCardInfo extends BaseResponse<EmptyData> {
    public ZionBaseError error;
    public boolean result;
}
