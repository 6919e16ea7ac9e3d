/*
 * Produces a BarCodeRepository by taking a BarCodeDao from its provider and handing it to
 * RepositoryModule, which wraps it in a BarCodeImpl. With BarCodeDao_Factory as the provider, this
 * gives the chain from database to DAO to repository.
 */
package app.persistence.di;

import com.jalladex.persistence.data.barcode.BarCodeDao;
import com.jalladex.persistence.data.barcode.BarCodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarCodeRepository_Factory implements Factory<BarCodeRepository> {
  private final RepositoryModule module;

  private final Provider<BarCodeDao> daoProvider;

  public BarCodeRepository_Factory(RepositoryModule module, Provider<BarCodeDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public BarCodeRepository get() {
    return provideBarCodeRepository(module, daoProvider.get());
  }

  public static BarCodeRepository_Factory create(RepositoryModule module,
      Provider<BarCodeDao> daoProvider) {
    return new BarCodeRepository_Factory(module, daoProvider);
  }

  /**
   * Must stay in RepositoryModule's package, because provideBarCodeRepository there is
   * package-private.
   */
  public static BarCodeRepository provideBarCodeRepository(RepositoryModule instance,
      BarCodeDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideBarCodeRepository(dao));
  }
}
