/*
 * Gives Dagger the two payment Retrofit service interfaces, each built by the shared Retrofit
 * instance, so callers get them by injection rather than creating them.
 */
package app.di.api

import app.payment.data.PaymentService
import app.payment.data.PaymentV3Service
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class MallServiceModule {
    @Provides
    fun providePaymentService(retrofit: Retrofit): PaymentService {
        return retrofit.create(PaymentService::class.java)
    }

    @Provides
    fun providePaymentV3Service(retrofit: Retrofit): PaymentV3Service {
        return retrofit.create(PaymentV3Service::class.java)
    }
}
