/*
 * Static helper that has OfferServicesModule build a TransactionHistoryApi from Retrofit and
 * throws NullPointerException if the module returns null.
 */
package identity.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.loyalty.TransactionHistoryApi;

import retrofit2.Retrofit;

public final class ProvideOfferServicesFactory implements Factory<TransactionHistoryApi> {
    public static TransactionHistoryApi proxyProvideOfferServices(OfferServicesModule offerServicesModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(offerServicesModule.provideOfferServices(retrofit));
    }
}
