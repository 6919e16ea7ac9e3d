package app.di15;

import android.content.Context;

import postorder.returns.analytics.ReturnTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static method only; ReturnTracker comes from provideDeliveryStore(context).
 */
public final class PrimaryDatabaseFactory implements Factory<ReturnTracker> {
  public static ReturnTracker providePrimaryDatabase(AppProvidersModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryStore(context));
  }
}
