/*
 * Fixes BaseResponse's type parameter to StoreReceiptsData so Jackson sees a concrete type,
 * ignoring unknown JSON properties.
 */
package com.cysanex.base.model.data.store_receipts;

import com.jalladex.persistence.data.base.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreReceiptsResponse extends  BaseResponse<StoreReceiptsData>{

}
