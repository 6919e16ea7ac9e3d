package app.categories2;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.categories.AggregatorDao;

import di.Factory;
import di.Preconditions2;

public final class AggregatorDaoFactory implements Factory<AggregatorDao> {
  /**
   * Returns the module's DAO for this database, passed through Preconditions2.checkNotNull.
   */
  public static AggregatorDao provideAggregatorDao(CategoriesModule module,
      AppDatabase appDatabase) {
    return Preconditions2.checkNotNull(module.provideAggregatorDao(appDatabase));
  }
}
