/*
 * Supplies CollectFromStoreEvents by resolving a Context on each get() and passing it to
 * IdentityModule.provideSessionService, which returns a new CollectFromStoreTracker.
 */
package app.di12;

import android.content.Context;

import app.checkout.analytics.CollectFromStoreEvents;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationServiceFactory implements Factory<CollectFromStoreEvents> {
  private final IdentityModule module;

  private final Provider<Context> contextProvider;

  public NotificationServiceFactory(IdentityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectFromStoreEvents get() {
    return provideInstance(module, contextProvider.get());
  }

  public static NotificationServiceFactory create(IdentityModule module,
      Provider<Context> contextProvider) {
    return new NotificationServiceFactory(module, contextProvider);
  }

  public static CollectFromStoreEvents provideInstance(IdentityModule module, Context context) {
    // The call compiles only from app.di12 because provideSessionService is package-private, and
    // that method's use of new keeps the null check from firing.
    return Preconditions.checkNotNullFromProvides(module.provideSessionService(context));
  }
}
