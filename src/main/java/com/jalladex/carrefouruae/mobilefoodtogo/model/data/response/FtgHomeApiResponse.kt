/*
 * Gson maps a home-screen JSON payload into these classes, with BaseResponse typed on Components
 * as its payload. Data nests three levels: Components holds an optional list of Item, and each
 * Item may carry SubItem entries under "values".
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

import com.jalladex.persistence.data.base.BaseResponse
import com.google.gson.annotations.SerializedName

class FtgHomeApiResponse : BaseResponse<FtgHomeApiResponse.Components>() {
    data class Components(
        @SerializedName("components")
        val components: List<Item>?
    ) {
        /**
         * One component entry; position is a primitive Int, so when the JSON omits it Gson leaves
         * 0 rather than null.
         */
        data class Item(
            @SerializedName("hideTitle")
            val hideTitle: Boolean?,
            @SerializedName("mobileComponentType")
            val mobileComponentType: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("uid")
            val uid: String?,
            @SerializedName("visible")
            val visible: Boolean?,
            @SerializedName("position")
            val position: Int,
            @SerializedName("values")
            val values: List<SubItem>? = null
        ) {
            /**
             * Category open and close times stay raw strings here; nothing in this class parses or
             * compares them.
             */
            data class SubItem(
                @SerializedName("id")
                val id: String?,
                @SerializedName("imageURL")
                val imageURL: String?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("startcategorytime")
                val startCategoryTime: String?,
                @SerializedName("closecategorytime")
                val closeCategoryTime: String?,
                @SerializedName("iscategoryactive")
                val isCategoryActive: Boolean?
            )
        }
    }

}
