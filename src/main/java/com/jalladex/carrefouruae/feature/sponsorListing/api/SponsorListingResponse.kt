/*
 * Sponsored product results returned by either listing call, with an error list whose element type
 * is left open.
 */
package com.jalladex.carrefouruae.feature.sponsorListing.api

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.base.AcceptableResponse

data class SponsorListingResponse(val data: List<SingleSourceProduct>, val errors : List<Any>):AcceptableResponse
