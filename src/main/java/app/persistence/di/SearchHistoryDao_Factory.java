/*
 * Produces SearchHistoryDao objects by fetching the AppDatabase from its provider and passing it
 * to DatabaseModule.provideSearchHistoryDao, which constructs a new SearchHistoryDao_Impl.
 */
package app.persistence.di;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.search.SearchHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchHistoryDao_Factory implements Factory<SearchHistoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SearchHistoryDao_Factory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchHistoryDao get() {
    // Because the database is resolved inside get(), the provider is asked once per request rather
    // than once per factory.
    return provideSearchHistoryDao(module, databaseProvider.get());
  }

  /**
   * Stores its arguments as given; a null module or provider would fail only later, inside get().
   */
  public static SearchHistoryDao_Factory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new SearchHistoryDao_Factory(module, databaseProvider);
  }

  public static SearchHistoryDao provideSearchHistoryDao(DatabaseModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoryDao(database));
  }
}
