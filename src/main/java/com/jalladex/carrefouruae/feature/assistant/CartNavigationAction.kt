/*
 * Opens the cart screen from the assistant. A feature toggle picks which cart activity is
 * launched.
 */
package com.jalladex.carrefouruae.feature.assistant

import android.content.Intent
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

class CartNavigationAction(private val activity: CarrefourAssistantActivity) : () -> Unit {
    override fun invoke() {

        // CartActivityV2 is started when this toggle key is supported; any other answer falls back
        // to CartActivity.
        if(FeatureToggleHelperImp.isFeatureSupported("cart.cart_revamp_flutter.enabled")){
            activity.startActivity(Intent(activity, CartActivityV2::class.java))
        }else {
            activity.startActivity(Intent(activity, CartActivity::class.java))
        }
    }
}
