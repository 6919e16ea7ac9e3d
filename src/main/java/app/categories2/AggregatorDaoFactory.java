/*
 * Dagger factory that produces the categories AggregatorDao. get() fetches the AppDatabase from
 * its provider and passes it, with the stored module, to the static provideAggregatorDao.
 */
package app.categories2;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.categories.AggregatorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AggregatorDaoFactory implements Factory<AggregatorDao> {
  private final CategoriesModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AggregatorDaoFactory(CategoriesModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AggregatorDao get() {
    // The database provider is queried again on every get(); this class caches nothing.
    return provideAggregatorDao(module, appDatabaseProvider.get());
  }

  /**
   * Returns the module's DAO for this database, passed through Preconditions.checkNotNull.
   */
  public static AggregatorDao provideAggregatorDao(CategoriesModule module,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(module.provideAggregatorDao(appDatabase));
  }
}
