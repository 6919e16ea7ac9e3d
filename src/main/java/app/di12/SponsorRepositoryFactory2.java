package app.di12;

import com.cysanex.base.utils.BaseSharedPreferences;

import product.filters.FilterModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SponsorRepositoryFactory2 implements Factory<FilterModelFactory> {
  /**
   * Static entry only. createCartRepository returns a new ProductFilterMapper on each call.
   */
  public static FilterModelFactory provideSponsorRepository(FeatureModule2 featureModule2,
      BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNull(featureModule2.createCartRepository(baseSharedPreferences));
  }
}
