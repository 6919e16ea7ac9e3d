/*
 * Supplies a ComponentsDao by resolving an AppDatabase from its provider and passing it to the
 * module's provideComponentsDao. The constructor and create build a reusable factory, while the
 * static method serves callers that already hold both the module and the database.
 */
package app.components.di3;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.components.ComponentsDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsDaoFactory implements Factory<ComponentsDao> {
  private final ComponentsModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ComponentsDaoFactory(ComponentsModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ComponentsDao get() {
    // The database is fetched from its provider on each get(), and no DAO is kept here, so any
    // reuse depends on that provider.
    return provideComponentsDao(module, databaseProvider.get());
  }

  public static ComponentsDaoFactory create(ComponentsModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ComponentsDaoFactory(module, databaseProvider);
  }

  public static ComponentsDao provideComponentsDao(ComponentsModule instance,
      AppDatabase database) {
    // A null DAO from the module fails here instead of being handed on.
    return Preconditions.checkNotNull(instance.provideComponentsDao(database));
  }
}
