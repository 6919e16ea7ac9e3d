package com.cysanex.base.helper.core

import com.cysanex.base.viewmodel.SingleLiveEvent2

/**Singleton class to act as common controller for the entire application**/
object UpSellCarouselController {
    /**
     * Declared var; reassigning detaches observers registered on the previous instance.
     */
    var addToCartData = SingleLiveEvent2<Any>()
    var upSellDeleteCarousel = SingleLiveEvent2<Any>()
    var smoothScrollToUpSellCarousel = SingleLiveEvent2<String>()
}
