/*
 * All three fields default to null, which also yields a no-argument JVM constructor.
 */
package com.jalladex.carrefouruae.api.model.sns

data class ErrorEntity(
    var code: String? = null,
    var message: String? = null,
    var detail: String? = null
)
