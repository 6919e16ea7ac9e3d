/*
 * Specializes BaseResponse with BarCodeModel as its type argument, adding nothing else.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode;

import com.jalladex.persistence.data.base.BaseResponse;

public class BarCodeResponse extends BaseResponse<BarCodeModel> {
}
