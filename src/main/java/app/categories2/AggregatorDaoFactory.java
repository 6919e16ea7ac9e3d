package app.categories2;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.categories.AggregatorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AggregatorDaoFactory implements Factory<AggregatorDao> {
  /**
   * Returns the module's DAO for this database, passed through Preconditions.checkNotNull.
   */
  public static AggregatorDao provideAggregatorDao(CategoriesModule module,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(module.provideAggregatorDao(appDatabase));
  }
}
