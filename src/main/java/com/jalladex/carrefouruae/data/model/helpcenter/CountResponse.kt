/*
 * Response carrying only a Meta block of message and status code.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import com.jalladex.persistence.data.base.IAcceptableResponse

data class CountResponse(
    val meta: Meta
) : IAcceptableResponse
