/*
 * Dagger factory that produces a WalletPaymentViewModel from the payment module. get resolves the
 * application, the scheduler provider, the MpesaPaymentApi and the Labeled feature from their
 * providers, in that order. It then hands them to the static provideRepository, which calls
 * providePaymentRepository and rejects a null result.
 */
package app.di.network;

import android.app.Application;

import com.cysanex.base.utils.Labeled;
import com.cysanex.base.utils.SchedulerProvider;

import javax.inject.Provider;

import walletpayment.WalletPaymentViewModel;

import paymentapi.MpesaPaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<WalletPaymentViewModel> {
    private final PaymentModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<SchedulerProvider> utilsProvider;

    private final Provider<MpesaPaymentApi> retrofitServiceProvider;

    private final Provider<Labeled> featureProvider;

    /**
     * Stores the providers without resolving them; nothing is fetched until get runs.
     */
    public RepositoryFactory(PaymentModule module, Provider<Application> applicationProvider,
                             Provider<SchedulerProvider> utilsProvider,
                             Provider<MpesaPaymentApi> retrofitServiceProvider,
                             Provider<Labeled> featureProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.utilsProvider = utilsProvider;
        this.retrofitServiceProvider = retrofitServiceProvider;
        this.featureProvider = featureProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static RepositoryFactory create(PaymentModule module, Provider<Application> applicationProvider,
                                           Provider<SchedulerProvider> utilsProvider,
                                           Provider<MpesaPaymentApi> retrofitServiceProvider,
                                           Provider<Labeled> featureProvider) {
        return new RepositoryFactory(module, applicationProvider, utilsProvider, retrofitServiceProvider,
                featureProvider);
    }

    /**
     * Static form taking resolved values; whatever providePaymentRepository returns is passed
     * through Preconditions.f.
     */
    public static WalletPaymentViewModel provideRepository(PaymentModule module, Application application,
                                                           SchedulerProvider utils, MpesaPaymentApi retrofitService,
                                                           Labeled feature) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentRepository(application, utils, retrofitService, feature));
    }

    @Override
    public WalletPaymentViewModel get() {
        // The factory keeps no instance. Every get resolves all four providers again and calls the
        // module again.
        return provideRepository(module, applicationProvider.get(), utilsProvider.get(), retrofitServiceProvider.get(), featureProvider.get());
    }
}
