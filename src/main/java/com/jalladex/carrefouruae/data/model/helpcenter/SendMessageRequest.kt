/*
 * Carries name, phone, email, topic type and id, issue text and a type string.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

data class SendMessageRequest(
    val name: String,
    val mobileNumber: String,
    val email: String, val topicType: String, val topicId: Int, val issueText: String, val type: String
)
