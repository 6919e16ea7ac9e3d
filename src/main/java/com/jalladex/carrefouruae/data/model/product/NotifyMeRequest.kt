/*
 * Request body carrying appId and userId, both nullable and reassignable after construction.
 */
package com.jalladex.carrefouruae.data.model.product

data class NotifyMeRequest(
    var appId: String?,
    var userId: String?
)
