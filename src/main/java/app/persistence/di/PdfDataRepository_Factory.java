/*
 * Produces a PdfDataRepository by fetching a PdfDao from its provider and passing it to
 * RepositoryModule, which wraps it in a PdfDataImpl.
 */
package app.persistence.di;

import com.jalladex.persistence.data.pdf.PdfDao;
import com.jalladex.persistence.data.pdf.PdfDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfDataRepository_Factory implements Factory<PdfDataRepository> {
  private final RepositoryModule module;

  private final Provider<PdfDao> daoProvider;

  public PdfDataRepository_Factory(RepositoryModule module, Provider<PdfDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public PdfDataRepository get() {
    return providePdfDataRepository(module, daoProvider.get());
  }

  public static PdfDataRepository_Factory create(RepositoryModule module,
      Provider<PdfDao> daoProvider) {
    return new PdfDataRepository_Factory(module, daoProvider);
  }

  /**
   * Public and static, so code that already holds a module and a DAO can call it without going
   * through any provider.
   */
  public static PdfDataRepository providePdfDataRepository(RepositoryModule instance, PdfDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfDataRepository(dao));
  }
}
