package com.cysanex.base.helper.core

import com.cysanex.base.viewmodel.SingleLiveEvent2

/**Singleton holder for the single selectable filters used for sorting*/
object SortController {
    /**
     * Any-typed payload; every observer must test its runtime type before use.
     */
    var singleSelectableFiltersForSort = SingleLiveEvent2<Any>()
}
