/*
 * Response that wraps a single non-null Meta status block and implements IAcceptableResponse.
 */
package com.jalladex.carrefouruae.data.model.product

import com.jalladex.persistence.data.base.IAcceptableResponse

data class NotifyMeResponse(
    val meta: Meta
):IAcceptableResponse
