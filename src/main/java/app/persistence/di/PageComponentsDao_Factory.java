/*
 * Produces PageComponentsDao objects by fetching the AppDatabase from its provider and asking
 * DatabaseModule for the DAO. The module in turn asks the database's pageComponentsDao accessor
 * rather than constructing a DAO.
 */
package app.persistence.di;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.clpcomponent.PageComponentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageComponentsDao_Factory implements Factory<PageComponentsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public PageComponentsDao_Factory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PageComponentsDao get() {
    return providePageComponentsDao(module, databaseProvider.get());
  }

  public static PageComponentsDao_Factory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new PageComponentsDao_Factory(module, databaseProvider);
  }

  public static PageComponentsDao providePageComponentsDao(DatabaseModule instance,
      AppDatabase database) {
    // Throws if the database accessor returns null, so callers of get() never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.providePageComponentsDao(database));
  }
}
