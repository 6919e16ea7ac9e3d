/*
 * Builds a PaymentService implementation from the given Retrofit instance's configuration.
 */
package app.network.service

import payment.PaymentService
import retrofit2.Retrofit

class RetrofitServiceFactory {
    fun createService(retrofit: Retrofit): PaymentService {
        return retrofit.create(PaymentService::class.java)
    }
}
