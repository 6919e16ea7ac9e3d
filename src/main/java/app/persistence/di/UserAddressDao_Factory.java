/*
 * Produces UserAddressDao objects by fetching the AppDatabase from its provider and passing it to
 * DatabaseModule. The module returns the result of the database's own userAddressDao accessor
 * instead of constructing an implementation.
 */
package app.persistence.di;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.address.useraddress.UserAddressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAddressDao_Factory implements Factory<UserAddressDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public UserAddressDao_Factory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserAddressDao get() {
    return provideUserAddressDao(module, databaseProvider.get());
  }

  public static UserAddressDao_Factory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new UserAddressDao_Factory(module, databaseProvider);
  }

  /**
   * A null from that accessor would throw here, so get() either returns a DAO or fails.
   */
  public static UserAddressDao provideUserAddressDao(DatabaseModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAddressDao(database));
  }
}
