/*
 * Wraps the share link id string that GetShareIdResponse carries as a nullable payload.
 */
package com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share

data class ShareId(
    var link_share_id: String
)
