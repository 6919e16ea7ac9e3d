/*
 * Dagger factory that builds a new CouponAnalyticsTracker from the Context its provider returns.
 * get() asks the provider again on each call, and newInstance builds one from a Context the caller
 * already holds.
 */
package app.analytics.coupon;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextProviderFactory implements Factory<CouponAnalyticsTracker> {
  private final Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  public static CouponAnalyticsTracker newInstance(Context context) {
    return new CouponAnalyticsTracker(context);
  }

  @Override
  public CouponAnalyticsTracker get() {
    return newInstance(contextProvider.get());
  }
}
