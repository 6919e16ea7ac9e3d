/*
 * Dagger factory that wraps a GiftCardRepository in a new PaymentRemoteRepository on every get().
 * It calls the constructor directly, with no module and no null check.
 */
package app.di.usecase;

import dagger.internal.Factory;

import giftcard.data.GiftCardRepository;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<PaymentRemoteRepository> {
    private final Provider<GiftCardRepository> remoteDataSourceProvider;

    public UseCaseFactory(Provider<GiftCardRepository> remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    public static UseCaseFactory create(Provider<GiftCardRepository> remoteDataSourceProvider) { return new UseCaseFactory(remoteDataSourceProvider); }

    /**
     * The parameter is named as a remote data source, but it is the GiftCardRepository passed
     * straight to the PaymentRemoteRepository constructor.
     */
    public static PaymentRemoteRepository provideUseCase(GiftCardRepository remoteDataSource) {
        return new PaymentRemoteRepository(remoteDataSource);
    }

    @Override
    public PaymentRemoteRepository get() {
        return provideUseCase(remoteDataSourceProvider.get());
    }
}
