/*
 * Supplies OosReplacementAnalytics to Dagger: get() requests a Context and passes it to
 * CartModule2.provideContextService, which wraps it in a new OosReplacementAnalyticsImpl.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import replacement.OosReplacementAnalytics;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextServiceFactory implements Factory<OosReplacementAnalytics> {
  private final CartModule2 module;

  // Typed as Context rather than the Application that the view-model factories in this package ask
  // for.
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(CartModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OosReplacementAnalytics get() {
    return provideContextService(module, contextProvider.get());
  }

  public static ContextServiceFactory create(CartModule2 module,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static OosReplacementAnalytics provideContextService(CartModule2 instance,
      Context context) {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContextService(context));
  }
}
