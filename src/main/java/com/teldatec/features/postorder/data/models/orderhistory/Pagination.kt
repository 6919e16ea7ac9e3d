/*
 * Holds the paging counters of an order history response, read by Gson; each defaults to zero when
 * built in Kotlin.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("currentPage") var currentPage: Int ? = 0,
    @SerializedName("pageSize") var pageSize: Int ? = 0,
    @SerializedName("totalPages") var totalPages: Int? = 0,
    @SerializedName("totalResults") var totalResults: Int ? = 0
)
