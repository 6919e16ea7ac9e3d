/*
 * BaseResponse wrapper whose payload is typed as a list of MyClubOfferModel entries.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers;

import com.jalladex.persistence.data.base.BaseResponse;

import java.util.List;

public class MyClubOffersResponse extends BaseResponse<List<MyClubOfferModel>> {

}
