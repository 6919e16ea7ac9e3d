/*
 * Produces ProductQuantityDao objects by fetching the AppDatabase from its provider and passing it
 * to DatabaseModule, which constructs a new ProductQuantityDao_Impl around it. get() resolves the
 * database on every call, not at construction.
 */
package app.persistence.di;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.product.dao.ProductQuantityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductQuantityDao_Factory implements Factory<ProductQuantityDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProductQuantityDao_Factory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductQuantityDao get() {
    return provideProductQuantityDao(module, databaseProvider.get());
  }

  public static ProductQuantityDao_Factory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProductQuantityDao_Factory(module, databaseProvider);
  }

  /**
   * The result is checked for null before it is returned, so a null from the module would throw
   * instead of reaching the caller.
   */
  public static ProductQuantityDao provideProductQuantityDao(DatabaseModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductQuantityDao(database));
  }
}
