/*
 * Obtains a CartSummaryService implementation by passing its interface to the given Retrofit's
 * create.
 */
package app.lorletix.network

import cart.summary.CartSummaryService
import retrofit2.Retrofit

class ServiceFactory {
    fun createApi(retrofit: Retrofit): CartSummaryService {
        return retrofit.create(CartSummaryService::class.java)
    }
}
