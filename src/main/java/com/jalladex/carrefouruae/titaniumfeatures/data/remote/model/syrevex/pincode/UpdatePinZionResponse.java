/*
 * BaseResponse with an EmptyData payload plus a ZionBaseError field read from the response;
 * unknown properties are ignored.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.EmptyData;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.model.data.ZionBaseError;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL makes Jackson omit null fields, such as an absent error, when this object is
 * serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdatePinZionResponse extends BaseResponse<EmptyData>{
    public ZionBaseError error;
}
