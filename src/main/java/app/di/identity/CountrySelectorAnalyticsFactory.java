/*
 * Dagger factory that supplies ICountrySelectorAnalytics from a Context. Its get() resolves the
 * context provider and calls the static provideCountrySelectorAnalytics, which delegates to the
 * IdentityModule and throws NullPointerException if the module returns null.
 */
package app.di.identity;

import android.content.Context;

import com.teldatec.identity.ui.location.analytics.ICountrySelectorAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountrySelectorAnalyticsFactory implements Factory<ICountrySelectorAnalytics> {
    private final IdentityModule module;
    private final Provider<Context> contextProvider;

    public CountrySelectorAnalyticsFactory(
    IdentityModule m,
    Provider<Context> c
    ) {
        module = m;
        contextProvider = c;
    }

    public static CountrySelectorAnalyticsFactory create(
    IdentityModule m,
    Provider<Context> c
    ) { return new CountrySelectorAnalyticsFactory(m, c); }

    public static ICountrySelectorAnalytics provideCountrySelectorAnalytics(
    IdentityModule instance,
    Context context
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideCountrySelectorAnalytics(context));
    }

    @Override
    public ICountrySelectorAnalytics get() {
        // A Context is requested from the provider on each call, and nothing is stored between
        // calls.
        return provideCountrySelectorAnalytics(module, contextProvider.get());
    }
}
