package app.di.usecase;

import dagger.internal.Factory;

import giftcard.data.GiftCardRepository;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<PaymentRemoteRepository> {
    private final Provider<GiftCardRepository> modelProvider;

    public UseCaseFactory(Provider<GiftCardRepository> model) {
        modelProvider = model;
    }

    public static UseCaseFactory create(Provider<GiftCardRepository> model) { return new UseCaseFactory(model); }

    public static PaymentRemoteRepository provideUseCase(GiftCardRepository model) {
        return new PaymentRemoteRepository(model);
    }

    @Override
    public PaymentRemoteRepository get() {
        // Each get() builds a new PaymentRemoteRepository around the GiftCardRepository the
        // provider returns at that moment, and nothing is cached here.
        return provideUseCase(modelProvider.get());
    }
}
