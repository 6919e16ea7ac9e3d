/*
 * Mutable holder of three non-null strings: id, message and frequency.
 */
package com.jalladex.carrefouruae.api.model.sns

data class CreateSubscriptionResponse(var id: String, var message: String, var frequency: String)
