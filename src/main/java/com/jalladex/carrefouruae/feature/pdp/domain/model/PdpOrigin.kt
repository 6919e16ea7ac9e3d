/*
 * Two singleton origins, each with one mutable value shared by all callers.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

sealed class PdpOrigin {
    object PdpOriginCategory : PdpOrigin() {
        var value: String? = null
    }

    object PdpOriginSearch : PdpOrigin() {
        var value: String? = null
    }
}
