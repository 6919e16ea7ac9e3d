/*
 * Supplies CheckoutAnalytics by resolving a Context and the shared preferences on every get(). It
 * passes them to IdentityModule.provideProfileService, which returns a new CheckoutAnalyticsImpl.
 */
package app.di12;

import android.content.Context;

import app.cart6.CheckoutAnalytics;
import com.cysanex.base.utils.BaseSharedPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartServiceFactory implements Factory<CheckoutAnalytics> {
  private final IdentityModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the BaseSharedPreferences that becomes provideProfileService's second argument.
   */
  private final Provider<BaseSharedPreferences> utilsProvider;

  public CartServiceFactory(IdentityModule module, Provider<Context> contextProvider,
      Provider<BaseSharedPreferences> utilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CheckoutAnalytics get() {
    return provideInstance(module, contextProvider.get(), utilsProvider.get());
  }

  public static CartServiceFactory create(IdentityModule module,
      Provider<Context> contextProvider, Provider<BaseSharedPreferences> utilsProvider) {
    return new CartServiceFactory(module, contextProvider, utilsProvider);
  }

  public static CheckoutAnalytics provideInstance(IdentityModule module, Context context,
      BaseSharedPreferences baseSharedPreferences) {
    // provideProfileService is package-private in IdentityModule, so this call depends on the
    // class sharing package app.di12.
    return Preconditions.checkNotNullFromProvides(module.provideProfileService(context, baseSharedPreferences));
  }
}
