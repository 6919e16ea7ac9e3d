package app.di15;

import android.content.Context;

import app.returns.analytics.ReturnsAnalytics;

import zn0.d_2;
import zn0.g_2;

/**
 * Static method only; ReturnsAnalytics comes from MiscModule.provideFeatureStore(context).
 */
public final class LocationProviderFactory implements d_2<ReturnsAnalytics> {

  public static ReturnsAnalytics provideLocationProvider(MiscModule instance, Context context) {
    return g_2.f(instance.provideFeatureStore(context));
  }
}
