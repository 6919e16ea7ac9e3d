/*
 * Bridges a quantity update's result back to the adapter and the fragment. The adapter's callback
 * always receives the product and state, and only a SUCCESS result posts the new free-delivery
 * message to the fragment on the main thread.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.manage.edit

import com.jalladex.carrefouruae.api.model.sns.SubscriptionProduct
import com.jalladex.carrefouruae.api.model.sns.UpdateSubscriptionProductsData
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.runOnMainThread

internal class ProductUpdateCallback(
    val callback: ((SubscriptionProduct?, Int) -> Unit)?,
    private val fragment: EditSubscriptionProductsFragment
) :
    (DataWrapper<UpdateSubscriptionProductsData>?) -> Unit {
    override fun invoke(result: DataWrapper<UpdateSubscriptionProductsData>?) {
        // A missing result or status is reported as ERROR, with a null product.
        callback?.invoke(result?.data?.product, result?.status?.currentState ?: DataState.State.ERROR)
        if (result?.status?.currentState == DataState.State.SUCCESS) {
            runOnMainThread {
                fragment.updateFreeDeliveryMessage(result?.data?.freeDeliveryMessage)
            }
        }
    }
}
