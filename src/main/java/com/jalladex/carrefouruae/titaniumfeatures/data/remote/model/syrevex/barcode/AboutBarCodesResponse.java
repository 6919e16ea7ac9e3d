package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode;

import com.jalladex.persistence.data.base.BaseResponse;

/**
 * Response class for the about Bar Codes page
 */
public class AboutBarCodesResponse extends BaseResponse<AboutBarCodesModel> {
}
