/*
 * Typed through ZionBaseResponse rather than BaseResponse, carrying ZionCardsListResponseData;
 * null fields are dropped on serialization and unknown ones are ignored on read.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard;

import com.cysanex.base.model.data.ZionBaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZionCardsListResponse extends ZionBaseResponse<ZionCardsListResponseData> {
}
