/*
 * Holds the min and max price as shared mutable strings, both empty until assigned.
 */
package com.cysanex.base.helper.core

object PriceRangeFilterQuery {
    var minPrice: String = ""
    var maxPrice: String = ""
}
