/*
 * Supplies IAddressAnalytics objects by delegating to AddressModule with a Context. get() fetches
 * the Context from its provider on each call and passes it, with the stored module, to the static
 * provideAddressAnalytics, which can also be called without a factory instance.
 */
package app.di5;

import android.content.Context;

import com.cysanex.base.feature.address.analytics.IAddressAnalytics;

import javax.inject.Provider;

public final class AddressAnalyticsFactory implements dagger.internal.Factory<IAddressAnalytics> {

    private final AddressModule module;
    private final Provider<Context> contextProvider;
    public AddressAnalyticsFactory(AddressModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AddressAnalyticsFactory create(AddressModule addressModule, Provider<Context> contextProvider) {
        return new AddressAnalyticsFactory(addressModule, contextProvider);
    }

    public static IAddressAnalytics provideAddressAnalytics(AddressModule addressModule, Context context) {
        IAddressAnalytics iAddressAnalytics = addressModule.provideAddressAnalytics(context);
        // Throws NullPointerException if the module method returns null, so a null analytics
        // object never leaves this factory.
        return dagger.internal.Preconditions.checkNotNullFromProvides(iAddressAnalytics);
    }

  @Override
  public IAddressAnalytics get() {
    return provideAddressAnalytics(module, contextProvider.get());
  }
}
