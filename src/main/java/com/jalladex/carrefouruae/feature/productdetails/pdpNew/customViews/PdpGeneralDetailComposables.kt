/*
 * Holds a composable lambda that renders PdpFreeDelivery for use elsewhere.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews

import androidx.compose.runtime.Composable

object PdpGeneralDetailComposables {
    val pdpGeneralDetailLambda = @Composable {
        PdpFreeDelivery()
    }

}
