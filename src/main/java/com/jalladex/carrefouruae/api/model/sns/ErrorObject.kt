/*
 * Wraps one optional ErrorEntity; the null default also yields a no-argument constructor.
 */
package com.jalladex.carrefouruae.api.model.sns

data class ErrorObject(
    var error: ErrorEntity? = null
)
