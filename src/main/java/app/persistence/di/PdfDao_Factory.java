/*
 * Produces PdfDao objects by fetching the AppDatabase from its provider and passing it to
 * DatabaseModule.providePdfDao, which constructs a new PdfDao_Impl.
 */
package app.persistence.di;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.pdf.PdfDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfDao_Factory implements Factory<PdfDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public PdfDao_Factory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PdfDao get() {
    return providePdfDao(module, databaseProvider.get());
  }

  /**
   * Only stores the module and the provider; no database is requested until get() runs.
   */
  public static PdfDao_Factory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new PdfDao_Factory(module, databaseProvider);
  }

  public static PdfDao providePdfDao(DatabaseModule instance, AppDatabase database) {
    // The null check cannot trip here, because the module returns a newly constructed object.
    return Preconditions.checkNotNullFromProvides(instance.providePdfDao(database));
  }
}
