/*
 * Factory methods that build the cart's Retrofit API clients, a CoalescingLoader for add/update
 * responses, and an AddUpdateCartViewModel from those pieces. The two API methods only call
 * Retrofit.create on the given instance; the view model method forwards what it receives without
 * changing it.
 */
package app.cart5

import android.app.Application
import app.cart7.AddUpdateCartViewModel
import app.cart7.CoalescingLoader
import app.tracking.api.AddToCartApi
import cart.api.CartMutationApi
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateResponse
import com.cysanex.base.utils.BaseSharedPreferences
import retrofit2.Response
import retrofit2.Retrofit

class CartModule {

    /**
     * This passes the arguments to AddUpdateCartViewModel in a different order than declared here.
     */
    fun createAddUpdateCartViewModel(
        baseSharedPreferences: BaseSharedPreferences,
        api: CartMutationApi,
        richRelevanceApiInterface: AddToCartApi,
        application: Application,
        concurrencyHelper: CoalescingLoader<Response<CartServiceAddUpdateResponse>>
    ): AddUpdateCartViewModel {
        return AddUpdateCartViewModel(
            application,
            api,
            baseSharedPreferences,
            richRelevanceApiInterface,
            concurrencyHelper
        )
    }

    fun createCartApi(retrofit: Retrofit): CartMutationApi {
        return retrofit.create(CartMutationApi::class.java)
    }

    /**
     * Returns a new loader on every call, so callers that need one shared loader must keep and
     * reuse a single instance.
     */
    fun createConcurrencyHelper(): CoalescingLoader<Response<CartServiceAddUpdateResponse>> =
        CoalescingLoader()

    fun createRichRelevanceApi(retrofit: Retrofit): AddToCartApi {
        return retrofit.create(AddToCartApi::class.java)
    }
}
