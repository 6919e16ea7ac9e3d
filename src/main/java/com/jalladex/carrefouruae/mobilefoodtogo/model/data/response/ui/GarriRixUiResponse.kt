/*
 * Immutable item model for display, bundling English and Arabic texts, a raw and a formatted
 * price, stock and category-time fields, add-on groups and two image URLs.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui

/**
 * Only isVeg and isCategoryActive have defaults, null and true, so every other field must be
 * supplied on construction.
 */
data class GarriRixUiResponse(
    val categoryId:String,
    val description: String,
    val images: Images,
    val name:String,
    val price:Double,
    val priceWithCurrency:String,
    val barcode: String,
    val cuisine:String,
    val addons: List<AddOns>,
    val isOutOfStock:Boolean,
    val prepTime:String,
    val isVeg: Boolean? = null,
    val nameAr:String,
    val descriptionAr:String,
    val cuisineAr:String,
    val prepTimingAr:String,
    val startCategoryTime:String,
    val closeCategoryTime:String,
    val isCategoryActive:Boolean? = true
) {
    data class AddOns(
        val id: String,
        val subTitle: String,
        val title: String,
        val multiple:Boolean,
        val values:List<Value>
    ){
        /**
         * Each add-on value carries its own Double price, separate from the item's price.
         */
        data class Value(
            val id: String,
            val name: String,
            val price:Double
        )
    }

    data class Images(
        val plpUrl: String,
        val thumbnailUrl: String
    )
}
