/*
 * Dagger factory that creates the LanguageService from Retrofit. Its get() resolves the Retrofit
 * provider and passes it to the static provideLanguageService, which delegates to the
 * IdentityModule and throws NullPointerException on a null result.
 */
package app.di.identity;

import com.teldatec.identity.data.repository.location.LanguageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LanguageServiceFactory implements Factory<LanguageService> {
    private final IdentityModule module;
    private final Provider<Retrofit> retrofitProvider;

    public LanguageServiceFactory(
    IdentityModule m,
    Provider<Retrofit> r
    ) {
        module = m;
        retrofitProvider = r;
    }

    public static LanguageServiceFactory create(
    IdentityModule m,
    Provider<Retrofit> r
    ) { return new LanguageServiceFactory(m, r); }

    public static LanguageService provideLanguageService(
    IdentityModule instance,
    Retrofit retrofit
    ) {
        // Any exception from the module method propagates unchanged; only a null return is turned
        // into NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLanguageService(retrofit));
    }

    @Override
    public LanguageService get() {
        return provideLanguageService(module, retrofitProvider.get());
    }
}
