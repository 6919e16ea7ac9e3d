/*
 * Produces an ICountrySelectorAnalytics by passing a Context from contextProvider to
 * SwitchCountryModule.getCountrySelectorAnalytics. Every get() call resolves the Context again and
 * asks the module again.
 */
package com.teldatec.identity.ui.location.di.module;

import android.content.Context;

import com.teldatec.identity.ui.location.analytics.ICountrySelectorAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchCountryModule_GetCountrySelectorAnalyticsFactory implements Factory<ICountrySelectorAnalytics> {
  private final SwitchCountryModule module;

  /**
   * This is typed as Context rather than Application, so the module receives whichever Context the
   * graph binds.
   */
  private final Provider<Context> contextProvider;

  public SwitchCountryModule_GetCountrySelectorAnalyticsFactory(SwitchCountryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ICountrySelectorAnalytics get() {
    return getCountrySelectorAnalytics(module, contextProvider.get());
  }

  public static SwitchCountryModule_GetCountrySelectorAnalyticsFactory create(
      SwitchCountryModule module, Provider<Context> contextProvider) {
    return new SwitchCountryModule_GetCountrySelectorAnalyticsFactory(module, contextProvider);
  }

  public static ICountrySelectorAnalytics getCountrySelectorAnalytics(
      SwitchCountryModule instance, Context context) {
    // checkNotNullFromProvides turns a null analytics object from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getCountrySelectorAnalytics(context));
  }
}
