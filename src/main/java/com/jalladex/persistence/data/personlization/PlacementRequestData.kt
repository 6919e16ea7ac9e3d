/*
 * One placement entry. Gson writes categoryId under the key category-id, and filters as arbitrary
 * key-value pairs.
 */
package com.jalladex.persistence.data.personlization

import com.google.gson.annotations.SerializedName

data class PlacementRequestData(

        @SerializedName("filters")
        val filters: Map<String, Any>? = null,

        @SerializedName("category-id")
        val categoryId: String? = null,

        @SerializedName("placement")
        val placement: String

)
