/*
 * Supplies the primary MyClubServices by calling LoyaltyCardModule.provideMyClubServices with a
 * Retrofit from the stored provider. The static proxy holds the module call and null check, so it
 * can be used without an instance.
 */
package identity.loyalty.di;

import com.teldatec.identity.data.repository.loyaltycard.MyClubServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideMyClubServicesFactory implements Factory<MyClubServices> {
    private final LoyaltyCardModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideMyClubServicesFactory(LoyaltyCardModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MyClubServices get() {
        // Asks the Retrofit provider on every call; this factory caches nothing.
        return proxyProvideMyClubServices(module, retrofitProvider.get());
    }

    public static MyClubServices proxyProvideMyClubServices(LoyaltyCardModule loyaltyCardModule, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.provideMyClubServices(retrofit));
    }
}
