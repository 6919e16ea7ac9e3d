/*
 * Produces BarCodeDao objects by taking an AppDatabase from its provider and passing it to
 * DatabaseModule.provideBarCodeDao, which builds a new BarCodeDao_Impl around it.
 */
package app.persistence.di;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.barcode.BarCodeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarCodeDao_Factory implements Factory<BarCodeDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public BarCodeDao_Factory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BarCodeDao get() {
    // The database is requested on every call and the module constructs a fresh DAO each time, so
    // two get() calls yield two distinct DAO objects.
    return provideBarCodeDao(module, databaseProvider.get());
  }

  public static BarCodeDao_Factory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new BarCodeDao_Factory(module, databaseProvider);
  }

  public static BarCodeDao provideBarCodeDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBarCodeDao(database));
  }
}
