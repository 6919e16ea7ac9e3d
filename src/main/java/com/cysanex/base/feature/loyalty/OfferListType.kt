/*
 * A closed set of two offer layouts, each carrying its view-type string.
 */
package com.cysanex.base.feature.loyalty

sealed class OfferListType(val viewType: String) {
    object GridView : OfferListType("grid_view")
    object ListView : OfferListType("list_view")
}
