/*
 * Response that wraps the list under the services key, with each entry a MyServicesData.
 */
package com.jalladex.carrefouruae.api.model.myservices

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class MyServicesDataMain(
        @SerializedName("services") val services: List<MyServicesData>) : AcceptableResponse
