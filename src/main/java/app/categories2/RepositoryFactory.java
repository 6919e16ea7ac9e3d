package app.categories2;

import app.categories.AggregatorRepository2;

import com.jalladex.persistence.data.cms.categories.AggregatorDao;
import com.cysanex.base.utils.BaseSharedPreferences;

import network.api.CmsApi;

import di.Factory;
import di.Preconditions2;

public final class RepositoryFactory implements Factory<AggregatorRepository2> {
  /**
   * Builds the repository through the module with the arguments passed straight through, and the
   * result goes through Preconditions2.checkNotNull.
   */
  public static AggregatorRepository2 provideRepository(CategoriesModule module, CmsApi mApi,
      AggregatorDao mDao, BaseSharedPreferences sharedPreferences) {
    return Preconditions2.checkNotNull(module.provideRepository(mApi, mDao, sharedPreferences));
  }
}
