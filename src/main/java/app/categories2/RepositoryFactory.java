package app.categories2;

import app.categories.AggregatorRepository2;

import com.jalladex.persistence.data.cms.categories.AggregatorDao;
import com.cysanex.base.utils.BaseSharedPreferences;

import network.api.CmsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<AggregatorRepository2> {
  /**
   * Builds the repository through the module with the arguments passed straight through, and the
   * result goes through Preconditions.checkNotNull.
   */
  public static AggregatorRepository2 provideRepository(CategoriesModule module, CmsApi mApi,
      AggregatorDao mDao, BaseSharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(module.provideRepository(mApi, mDao, sharedPreferences));
  }
}
