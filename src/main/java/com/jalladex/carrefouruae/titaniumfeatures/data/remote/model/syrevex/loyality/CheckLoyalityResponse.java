package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.loyality;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.EmptyData;
import com.jalladex.persistence.data.base.BaseResponse;

/**
 * Check Loyality Card Response Model
 */
public class CheckLoyalityResponse extends BaseResponse<EmptyData> {
}
