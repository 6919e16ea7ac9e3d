/*
 * Builds the navigation directions out of the cart screen. The product-list route carries its
 * request in a Bundle, and the payment route is a bare action with no arguments.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.cart.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel

/**
 * The food-to-go cart screen's routes (ftg_main_nav); the product list reads its request as
 * "requestObject".
 */
object FtgCartFragmentDirections {
    fun actionFragmentCartToProductListFragment(requestObject: GarriRixListRequestModel): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_fragment_cart_to_product_list_fragment
            // The key must match the name the destination reads. bundleOf throws if the model is
            // neither Parcelable nor Serializable.
            override val arguments: Bundle = bundleOf("requestObject" to requestObject)
        }

    fun actionFragmentCartToFragmentPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_cart_to_fragment_payment)
}
