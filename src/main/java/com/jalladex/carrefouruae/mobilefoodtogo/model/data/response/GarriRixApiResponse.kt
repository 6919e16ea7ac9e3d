/*
 * Gson-mapped model for a product-list response: it extends BaseResponse with Products as its
 * payload type, so the parsed body carries a list of Item entries. Each Item can nest an Images
 * object and a list of AddOns groups, and each group holds Value options. JSON keys map to
 * properties through SerializedName, and several keys differ from the property names, such as
 * prep_timing to prepTime.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

import com.jalladex.persistence.data.base.BaseResponse
import com.google.gson.annotations.SerializedName

class GarriRixApiResponse : BaseResponse<GarriRixApiResponse.Products>() {
    /**
     * The products field is a nullable var, so callers must handle both a null list and an empty
     * one.
     */
    data class Products(
            @SerializedName("products")
            var products: List<Item>? = null
    ){
        /**
         * Numeric and flag-like fields such as price, isInStock and isVegetarian are nullable
         * Strings, so callers have to parse them. The _ar fields are Arabic counterparts of name,
         * description, cuisine and prep timing, and the category start and close times are also
         * kept as raw strings.
         */
        data class Item(
                @SerializedName("categoryId")
                val categoryId: String?,
                @SerializedName("description")
                val description: String?,
                @SerializedName("imageUrl")
                val imageUrl: String?,
                @SerializedName("images")
                val images: Images? = null,
                @SerializedName("name")
                val name: String?,
                @SerializedName("price")
                val price: String?,
                @SerializedName("barcode")
                val barcode: String?,
                @SerializedName("cuisine")
                val cuisine: String?,
                @SerializedName("addons")
                val addons: List<AddOns>? = null,
                @SerializedName("isInStock")
                val isInStock: String? = null,
                @SerializedName("prep_timing")
                val prepTime: String? = null,
                @SerializedName("is_vegetarian")
                val isVegetarian: String? = null,
                @SerializedName("name_ar")
                val nameAr: String? = null,
                @SerializedName("description_ar")
                val descriptionAr: String? = null,
                @SerializedName("cuisine_ar")
                val cuisineAr: String? = null,
                @SerializedName("prep_timing_ar")
                val prepTimingAr: String? = null,
                @SerializedName("startcategorytime")
                val startCategoryTime: String? = null,
                @SerializedName("closecategorytime")
                val closeCategoryTime: String? = null,
                @SerializedName("iscategoryactive")
                val iscategoryactive : Boolean? = true

            ) {
            // The multiple flag and the values list are copied from the server as sent, and both
            // may be null.
            data class AddOns(
                    @SerializedName("id")
                    val id: String?,
                    @SerializedName("subTitle")
                    val subTitle: String?,
                    @SerializedName("title")
                    val title: String?,
                    @SerializedName("multiple")
                    val multiple: Boolean?,
                    @SerializedName("values")
                    val values: List<Value>?
            ) {
                /**
                 * An option's price is a String, like Item.price, and needs parsing before any
                 * arithmetic.
                 */
                data class Value(
                        @SerializedName("id")
                        val id: String?,
                        @SerializedName("name")
                        val name: String?,
                        @SerializedName("price")
                        val price: String?
                )
            }

            // Holds three optional URL variants for an item, kept apart from the item's own
            // top-level imageUrl.
            data class Images(
                    @SerializedName("imageUrl")
                    val imageUrl: String? = null,
                    @SerializedName("plpUrl")
                    val plpUrl: String? = null,
                    @SerializedName("thumbnailUrl")
                    val thumbnailUrl: String? = null
            )
        }
    }
}
