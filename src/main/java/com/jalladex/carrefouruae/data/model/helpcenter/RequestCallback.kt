/*
 * Bundles a mobile number with a topic type and a numeric topic id.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

data class RequestCallback(
    val mobileNumber: String,
    val topicType: String,
    val topicId: Int
)
