/*
 * BaseResponse typed with EmptyData; it adds no fields and maps no error object.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.EmptyData;
import com.jalladex.persistence.data.base.BaseResponse;

public class UpdatePinResponse extends BaseResponse<EmptyData> {
}
