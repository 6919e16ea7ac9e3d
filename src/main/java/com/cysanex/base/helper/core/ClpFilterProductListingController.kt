/*
 * Groups four shared SingleLiveEvent2 channels for filter and sort actions, each with its own
 * payload class. The channels are var, so after a reassignment, code reading the property gets the
 * new instance while observers stay on the old one.
 */
package com.cysanex.base.helper.core

import com.cysanex.base.viewmodel.SingleLiveEvent2

object ClpFilterProductListingController {

    var filterListingListener = SingleLiveEvent2<FilterListingListenerObject>()

    var applyFilters = SingleLiveEvent2<String>()
    var priceRangeFilterListner = SingleLiveEvent2<PriceRangeFilterObject>()
    var applyFiltersWithReset = SingleLiveEvent2<ApplyFiltersWithResetObject>()

    /**
     * Both lists are lateinit, so reading either before it is set throws
     * UninitializedPropertyAccessException.
     */
    class FilterListingListenerObject {
        lateinit var selectedFilters: List<String>
        lateinit var filterValues : List<Any>
    }

    class PriceRangeFilterObject {
        var filterCallBack: Any? = null
        var queryFilters: String? = null
    }

    class ApplyFiltersWithResetObject {
        lateinit var filterList: String
        lateinit var selectedSortValue: String
        var isReset: Boolean = false
    }
}
