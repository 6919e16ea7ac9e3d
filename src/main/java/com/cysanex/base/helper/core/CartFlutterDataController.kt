package com.cysanex.base.helper.core

import com.jalladex.persistence.data.checkout.cart.CartFlutterData
import yq0.b_2

object CartFlutterDataController {
    /**
     * Lives on a singleton, so the whole process shares this one instance.
     */
    val cartFlutterDataPublishSubject: b_2<CartFlutterData> = b_2.d<CartFlutterData>()
}
