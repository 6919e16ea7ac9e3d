/*
 * Response body whose componentList defaults to empty when no list is supplied.
 */
package com.jalladex.carrefouruae.data.model.sysarix

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class LeafletResponse(@SerializedName("componentList") val componentList: List<Component> = listOf()) : AcceptableResponse
