/*
 * Gson wrapper for the in-store products children list, typed as a PersistenceBaseResponse.
 */
package com.jalladex.persistence.data.cms.instore.model

import com.jalladex.persistence.data.base.PersistenceBaseResponse
import com.google.gson.annotations.SerializedName

data class InStoreProductsResponse(

    @SerializedName("children")
    val children: List<InStoreProductsChildren>? = null
) : PersistenceBaseResponse {

    /**
     * The new response shares the same children list reference; the list is not duplicated.
     */
    fun copy(): InStoreProductsResponse {
        return InStoreProductsResponse(children)
    }
}
