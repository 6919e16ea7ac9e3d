/*
 * Carries an event name and product id as an AcceptableResponse.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import com.jalladex.persistence.data.base.AcceptableResponse

data class FlexDataResponse(val event: String, val productId: String) : AcceptableResponse
