/*
 * Supplies a BuyAgainTracker built from a Context, for Dagger. create() stores the module and the
 * Context provider. get() feeds the resolved Context to the static provide method, which calls the
 * module and rejects a null result.
 */
package app.di15;

import android.content.Context;

import app.analytics5.BuyAgainTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BuyAgainTracker from AppProvidersModule.provideBuyAgainTracker, resolving the Context
 * again on each get().
 */
public final class LocalStoreFactory implements Factory<BuyAgainTracker> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public LocalStoreFactory(AppProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BuyAgainTracker get() {
    return provideBuyAgainTracker(module, contextProvider.get());
  }

  public static LocalStoreFactory create(AppProvidersModule module,
      Provider<Context> contextProvider) {
    return new LocalStoreFactory(module, contextProvider);
  }

  public static BuyAgainTracker provideBuyAgainTracker(AppProvidersModule instance, Context context) {
    // Throws NullPointerException if provideBuyAgainTracker returns null; otherwise the module's
    // tracker is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideBuyAgainTracker(context));
  }
}
