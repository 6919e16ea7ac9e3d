/*
 * Supplies a TransferPointsTracker by resolving a Context on every get() and passing it to
 * IdentityModule.provideAuthAnalytics. That method wraps the Context in a new
 * TransferPointsTrackerImpl, so no instance is shared between calls.
 */
package app.di12;

import android.content.Context;

import app.rewards.tracking.TransferPointsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthAnalyticsFactory implements Factory<TransferPointsTracker> {
  private final IdentityModule module;

  private final Provider<Context> contextProvider;

  public AuthAnalyticsFactory(IdentityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferPointsTracker get() {
    return provideInstance(module, contextProvider.get());
  }

  public static AuthAnalyticsFactory create(IdentityModule module,
      Provider<Context> contextProvider) {
    return new AuthAnalyticsFactory(module, contextProvider);
  }

  public static TransferPointsTracker provideInstance(IdentityModule module, Context context) {
    // The module method uses new, so the null check here never fires for this binding.
    return Preconditions.checkNotNullFromProvides(module.provideAuthAnalytics(context));
  }
}
