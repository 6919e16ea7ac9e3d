/*
 * Nested immutable value types describe an add-on response: an optional data block holding an
 * optional product list, and a required meta block. Every product field and image URL defaults to
 * null, so a product can be built from any subset of values.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

/**
 * Only meta has no default, so every instance must be given one; data may be absent.
 */
data class FtgAddOnResponse(
    val data: Data? = null,
    val meta: Meta,
) {
    data class Data(
        val products: List<Product>? = null,
    ) {
        /**
         * Price, vegetarian flag and prep timing are held as strings, while stock and
         * category-active are nullable Booleans, so null stays distinct from false.
         */
        data class Product(
            val addon_allergens: String? = null,
            val addon_barcode: String? = null,
            val addon_cuisine: String? = null,
            val addon_cuisine_ar: String? = null,
            val addon_description_ar: String? = null,
            val addon_image_url: String? = null,
            val addon_images: AddonImages? = null,
            val addon_is_in_stock: Boolean? = null,
            val addon_is_vegetarian: String? = null,
            val addon_item_desc: String? = null,
            val addon_name: String? = null,
            val addon_name_ar: String? = null,
            val addon_prep_timing: String? = null,
            val addon_prep_timing_ar: String? = null,
            val addon_price: String? = null,
            val closecategorytime: String? = null,
            val iscategoryactive: Boolean? = null,
            val product_category_id: String? = null,
            val product_id: String? = null,
            val startcategorytime: String? = null,
            val store_key: String? = null,
        ) {
            data class AddonImages(
                val addon_imageUrl: String? = null,
                val addon_plpUrl: String? = null,
                val addon_thumbnailUrl: String? = null,
            )
        }
    }

    /**
     * Both fields are non-null and have no defaults.
     */
    data class Meta(
        val message: String,
        val statusCode: Int,
    )
}
