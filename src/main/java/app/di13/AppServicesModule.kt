/*
 * Builds a CartViewModel from its collaborators and creates two Retrofit-backed API
 * implementations from a supplied Retrofit instance. Each method keeps no state and returns a new
 * object on every call, so the caller decides on any sharing or scoping.
 */
package app.di13

import android.app.Application
import app.cart.substitution.OosSubstitutionService
import app.cart4.CartApi
import app.cart7.CartViewModel
import app.remote.api.RichRelevanceApi
import app.tracking.api.AddToCartApi
import cart.api.CartRxApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import retrofit2.Retrofit

class AppServicesModule {
    fun provideCartRepository(
        app: Application?,
        dataSourceProvider: DataSourceProvider?,
        sharedPreferences: BaseSharedPreferences?,
        richRelevanceRepo: RichRelevanceApi?,
        addToCartRepo: AddToCartApi?,
        cartService: CartRxApi?,
        cartServiceV3: CartApi,
        cartServiceV4: OosSubstitutionService
    ): CartViewModel {
        // Each nullable argument is forced with !!, so a null for any of the six nullable
        // parameters throws NullPointerException here. The cartService argument is passed fourth,
        // ahead of richRelevanceRepo and addToCartRepo, which is not this method's parameter
        // order.
        return CartViewModel(
            app!!,
            dataSourceProvider!!,
            sharedPreferences!!,
            cartService!!,
            richRelevanceRepo!!,
            addToCartRepo!!,
            cartServiceV3,
            cartServiceV4
        )
    }

    fun provideSubstitutionApi(retrofit: Retrofit): RichRelevanceApi {
        return retrofit.create(RichRelevanceApi::class.java)
    }

    fun provideBagApi(retrofit: Retrofit): AddToCartApi {
        return retrofit.create(AddToCartApi::class.java)
    }
}
