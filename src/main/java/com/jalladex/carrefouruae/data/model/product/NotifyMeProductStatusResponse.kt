/*
 * Response that names a product by productId, pos and productType, all nullable, so callers must
 * handle missing values; it implements IAcceptableResponse.
 */
package com.jalladex.carrefouruae.data.model.product

import com.jalladex.persistence.data.base.IAcceptableResponse

data class NotifyMeProductStatusResponse(
    val productId: String?,
    val pos: String?,
    val productType: String?
): IAcceptableResponse
