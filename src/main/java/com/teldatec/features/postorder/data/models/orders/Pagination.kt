/*
 * Paging state returned with the order history: page size, current page, total pages, total
 * results and the applied sort code, all read by Gson.
 */
package com.teldatec.features.postorder.data.models.orders

import com.google.gson.annotations.SerializedName

class Pagination(

    @SerializedName("pageSize")
    var pageSize: Int? = null,

    @SerializedName("currentPage")
    var currentPage: Int? = null,

    @SerializedName("sort")
    var sort: String,

    @SerializedName("totalPages")
    var totalPages: Int? = null,

    @SerializedName("totalResults")
    var totalResults: Int? = null
    )
{
}
