package app.di15;

import android.content.Context;

import postorder.returns.analytics.ReturnTracker;

import zn0.d_2;
import zn0.g_2;

/**
 * Static method only; ReturnTracker comes from provideDeliveryStore(context).
 */
public final class PrimaryDatabaseFactory implements d_2<ReturnTracker> {
  public static ReturnTracker providePrimaryDatabase(AppProvidersModule instance,
      Context context) {
    return g_2.f(instance.provideDeliveryStore(context));
  }
}
