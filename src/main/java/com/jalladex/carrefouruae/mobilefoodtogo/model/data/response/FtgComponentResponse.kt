/*
 * Models a list of screen components; with no @SerializedName anywhere, JSON keys must equal the
 * property names.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

data class FtgComponentResponse(
    var data: List<Item>
) {
    /**
     * The var fields can be replaced after parsing.
     */
    data class Item(
        val hideTitle: Boolean,
        var mobileComponentType: String,
        val name: String,
        val uid: String,
        val visible: Boolean,
        val position: Int,
        var values: List<SubItem>
    ) {
        /**
         * Start and close times stay unparsed strings here.
         */
        data class SubItem(
            val id: String,
            val imageURL: String,
            val name: String,
            val startCategoryTime: String,
            val closeCategoryTime: String,
            val isCategoryActive: Boolean
        )
    }
}
