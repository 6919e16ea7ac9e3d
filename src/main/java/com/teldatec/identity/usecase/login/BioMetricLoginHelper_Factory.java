/*
 * Supplies BioMetricLoginHelper objects to Dagger through its Factory interface, building each one
 * from the BaseSharedPreferences that its single stored provider yields.
 */
package com.teldatec.identity.usecase.login;

import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BioMetricLoginHelper_Factory implements Factory<BioMetricLoginHelper> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public BioMetricLoginHelper_Factory(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public BioMetricLoginHelper get() {
    // The preferences are fetched on each get() rather than at construction, so the provider is
    // not asked until an instance is needed.
    return newInstance(baseSharedPreferencesProvider.get());
  }

  public static BioMetricLoginHelper_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new BioMetricLoginHelper_Factory(baseSharedPreferencesProvider);
  }

  public static BioMetricLoginHelper newInstance(
      BaseSharedPreferences baseSharedPreferences) {
    return new BioMetricLoginHelper(baseSharedPreferences);
  }
}
