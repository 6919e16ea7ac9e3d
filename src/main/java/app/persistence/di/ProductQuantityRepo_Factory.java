/*
 * Produces a ProductQuantityRepo by fetching a ProductQuantityDao from its provider and handing it
 * to RepositoryModule, which wraps it in a ProductQuantityRepoImpl. When
 * ProductQuantityDao_Factory is the DAO provider, each get() builds a new repository over a new
 * DAO.
 */
package app.persistence.di;

import com.jalladex.persistence.data.product.dao.ProductQuantityDao;
import com.jalladex.persistence.data.product.dao.ProductQuantityRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductQuantityRepo_Factory implements Factory<ProductQuantityRepo> {
  private final RepositoryModule module;

  private final Provider<ProductQuantityDao> daoProvider;

  public ProductQuantityRepo_Factory(RepositoryModule module,
      Provider<ProductQuantityDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public ProductQuantityRepo get() {
    // The DAO is requested only here, at call time, so a failure while creating it surfaces from
    // get() rather than from create().
    return provideProductQuantityRepo(module, daoProvider.get());
  }

  public static ProductQuantityRepo_Factory create(RepositoryModule module,
      Provider<ProductQuantityDao> daoProvider) {
    return new ProductQuantityRepo_Factory(module, daoProvider);
  }

  public static ProductQuantityRepo provideProductQuantityRepo(RepositoryModule instance,
      ProductQuantityDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductQuantityRepo(dao));
  }
}
