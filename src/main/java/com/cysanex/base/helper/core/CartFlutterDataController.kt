/*
 * Shares one PublishSubject of cart data across the app; subscribers see only values emitted after
 * they subscribe.
 */
package com.cysanex.base.helper.core

import com.jalladex.persistence.data.checkout.cart.CartFlutterData
import io.reactivex.rxjava3.subjects.PublishSubject

object CartFlutterDataController {
    val cartFlutterDataPublishSubject: PublishSubject<CartFlutterData> = PublishSubject.create<CartFlutterData>()
}
