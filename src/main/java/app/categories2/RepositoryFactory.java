/*
 * Dagger factory for AggregatorRepository2. get() pulls the CMS API, the DAO and the shared
 * preferences from their providers and passes them with the stored module to the static
 * provideRepository, which asks the module to build the repository.
 */
package app.categories2;

import app.categories.AggregatorRepository2;

import com.jalladex.persistence.data.cms.categories.AggregatorDao;
import com.cysanex.base.utils.BaseSharedPreferences;

import network.api.CmsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<AggregatorRepository2> {
  private final CategoriesModule module;

  private final Provider<CmsApi> mApiProvider;

  private final Provider<AggregatorDao> mDaoProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  public RepositoryFactory(CategoriesModule module, Provider<CmsApi> mApiProvider,
      Provider<AggregatorDao> mDaoProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.mApiProvider = mApiProvider;
    this.mDaoProvider = mDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AggregatorRepository2 get() {
    // Each get() queries all three providers again and calls the module again. Any reuse of
    // instances therefore depends on the providers and the module, not on this class.
    return provideRepository(module, mApiProvider.get(), mDaoProvider.get(),
        sharedPreferencesProvider.get());
  }
  /**
   * Builds the repository through the module with the arguments passed straight through, and the
   * result goes through Preconditions.checkNotNull.
   */
  public static AggregatorRepository2 provideRepository(CategoriesModule module, CmsApi mApi,
      AggregatorDao mDao, BaseSharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(module.provideCategoriesRepository(mApi, mDao, sharedPreferences));
  }
}
