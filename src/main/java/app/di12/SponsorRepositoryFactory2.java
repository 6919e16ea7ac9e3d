/*
 * Provides a FilterModelFactory built by FeatureModule2.createFilterModelFactory over a
 * BaseSharedPreferences from the provider. get() reads the preferences and calls the static
 * provideSponsorRepository. There is no create method, so the factory comes from its constructor.
 */
package app.di12;

import com.cysanex.base.utils.BaseSharedPreferences;

import product.filters.FilterModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SponsorRepositoryFactory2 implements Factory<FilterModelFactory> {
  private final FeatureModule2 module;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public SponsorRepositoryFactory2(FeatureModule2 module,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.module = module;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public FilterModelFactory get() {
    // The preferences are read on each call, and because the module builds a new mapper each time,
    // no two calls share a FilterModelFactory.
    return provideSponsorRepository(module, baseSharedPreferencesProvider.get());
  }

  /**
   * Static entry. createFilterModelFactory returns a new ProductFilterMapper on each call.
   */
  public static FilterModelFactory provideSponsorRepository(FeatureModule2 featureModule2,
      BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNull(featureModule2.createFilterModelFactory(baseSharedPreferences));
  }
}
