/*
 * Holds a nullable cancellation flag, so null must be handled apart from false.
 */
package com.jalladex.carrefouruae.api.model.sns

data class CancelSubscriptionResponse(val isCancelled: Boolean?)
