/*
 * Dagger factory that builds SwitchCountryServices from Retrofit through the IdentityModule. Its
 * get() resolves the Retrofit provider and goes through the static provideSwitchCountryServices,
 * which throws NullPointerException if the module returns null.
 */
package app.di.identity;

import com.teldatec.identity.data.repository.location.SwitchCountryServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SwitchCountryServicesFactory implements Factory<SwitchCountryServices> {
    private final IdentityModule module;
    private final Provider<Retrofit> retrofitProvider;

    public SwitchCountryServicesFactory(
    IdentityModule m,
    Provider<Retrofit> r
    ) {
        module = m;
        retrofitProvider = r;
    }

    public static SwitchCountryServicesFactory create(
    IdentityModule m,
    Provider<Retrofit> r
    ) { return new SwitchCountryServicesFactory(m, r); }

    public static SwitchCountryServices provideSwitchCountryServices(
    IdentityModule instance,
    Retrofit retrofit
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideSwitchCountryServices(retrofit));
    }

    @Override
    public SwitchCountryServices get() {
        // SwitchCountryViewModelFactory takes this type through a Provider<SwitchCountryServices>.
        return provideSwitchCountryServices(module, retrofitProvider.get());
    }
}
