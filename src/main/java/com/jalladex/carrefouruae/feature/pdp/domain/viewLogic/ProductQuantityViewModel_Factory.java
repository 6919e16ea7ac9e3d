/*
 * Builds ProductQuantityViewModel instances under Dagger's Factory contract. The factory holds
 * three providers, and each get() asks every provider for a value and passes the three to
 * newInstance. create wraps providers into a factory, while newInstance builds directly from ready
 * values.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic;

import android.app.Application;

import com.jalladex.persistence.data.product.dao.ProductQuantityRepo;
import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProductQuantityViewModel_Factory implements Factory<ProductQuantityViewModel> {
  private final Provider<ProductQuantityRepo> repoProvider;

  private final Provider<BaseSharedPreferences> sharedPreferenceProvider;

  private final Provider<Application> appMainProvider;

  public ProductQuantityViewModel_Factory(Provider<ProductQuantityRepo> repoProvider,
                                          Provider<BaseSharedPreferences> sharedPreferenceProvider,
                                          Provider<Application> appMainProvider) {
    this.repoProvider = repoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appMainProvider = appMainProvider;
  }

  @Override
  public ProductQuantityViewModel get() {
    // Arguments follow newInstance's order: repository, shared preferences, application; nothing
    // is cached, so every get() returns a new view model.
    return newInstance(repoProvider.get(), sharedPreferenceProvider.get(), appMainProvider.get());
  }

  public static ProductQuantityViewModel_Factory create(Provider<ProductQuantityRepo> repoProvider,
                                                        Provider<BaseSharedPreferences> sharedPreferenceProvider,
                                                        Provider<Application> appMainProvider) {
    return new ProductQuantityViewModel_Factory(repoProvider, sharedPreferenceProvider, appMainProvider);
  }

  /**
   * Public and static so code that already holds the three dependencies can build the view model
   * without providers.
   */
  public static ProductQuantityViewModel newInstance(ProductQuantityRepo repo, BaseSharedPreferences sharedPreferences, Application appMain) {
    return new ProductQuantityViewModel(repo, sharedPreferences, appMain);
  }
}
