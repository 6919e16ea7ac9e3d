/*
 * Callback interface that receives the new list of amendable orders, which may be null.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import java.util.ArrayList

interface AmendableOrdersListener {
    fun onAmendableOrdersChanged(newAmendableOrders: ArrayList<ProductAmendableOrder>?)
}
