/*
 * String constants naming payment gateways; the CyberSource value has no underscore.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard

object GatewayType {
    const val CHECKOUT = "CHECKOUT"

    const val CYBER_SOURCE = "CYBERSOURCE"
}
