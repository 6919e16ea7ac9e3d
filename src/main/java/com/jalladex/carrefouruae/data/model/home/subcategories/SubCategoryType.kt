/*
 * Pairs a type label with a list of ISubCategories items.
 */
package com.jalladex.carrefouruae.data.model.home.subcategories

class SubCategoryType {
    var type: String? = null
    var subCategories: MutableList<ISubCategories> = ArrayList()

    /**
     * Leaves type null and starts with an empty list.
     */
    constructor() {}
    constructor(type: String?, subCategories: MutableList<ISubCategories>) {
        this.type = type
        // Keeps a reference to the caller's list rather than a copy, so later edits through either
        // reference are shared.
        this.subCategories = subCategories
    }
}
