/*
 * BaseResponse typed with EmptyData, so its payload slot carries no fields of its own.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.EmptyData;
import com.jalladex.persistence.data.base.BaseResponse;

public class CheckPinResponse extends BaseResponse<EmptyData> {
}
