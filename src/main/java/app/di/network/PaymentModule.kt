/*
 * Wires the wallet payment flow for Dagger. The Retrofit-built MpesaPaymentApi produced here is
 * then passed, along with the application, scheduler provider and phone number source, into the
 * WalletPaymentViewModel provider.
 */
package app.di.network

import android.app.Application
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.Labeled
import dagger.Module
import dagger.Provides
import paymentapi.MpesaPaymentApi
import walletpayment.WalletPaymentViewModel
import retrofit2.Retrofit

@Module
class PaymentModule {
    @Provides
    fun providePaymentWalletService(retrofit: Retrofit): MpesaPaymentApi {
        return retrofit.create(MpesaPaymentApi::class.java)
    }
    
    /**
     * Builds a new view model on each injection, because the provider has no scope annotation.
     */
    @Provides
    fun providePaymentRepository(
        application: Application,
        schedulersProvider: DataSourceProvider,
        paymentWalletService: MpesaPaymentApi,
        phoneNumberRepo: Labeled
    ): WalletPaymentViewModel {
        val viewModel =
            WalletPaymentViewModel(application, schedulersProvider, paymentWalletService, phoneNumberRepo)
        return viewModel
    }
}
