/*
 * Produces a UserAddressRepository by fetching a UserAddressDao from its provider and passing it
 * to DatabaseModule, which wraps it in a new UserAddressImpl. That module method is
 * package-private, so this factory must stay in app.persistence.di.
 */
package app.persistence.di;

import com.jalladex.persistence.data.address.useraddress.UserAddressDao;
import com.jalladex.persistence.data.address.useraddress.UserAddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAddressRepository_Factory implements Factory<UserAddressRepository> {
  private final DatabaseModule module;

  private final Provider<UserAddressDao> daoProvider;

  public UserAddressRepository_Factory(DatabaseModule module, Provider<UserAddressDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public UserAddressRepository get() {
    // Each call asks the DAO provider again and builds a separate repository object.
    return provideUserAddressRepository(module, daoProvider.get());
  }

  public static UserAddressRepository_Factory create(DatabaseModule module,
      Provider<UserAddressDao> daoProvider) {
    return new UserAddressRepository_Factory(module, daoProvider);
  }

  public static UserAddressRepository provideUserAddressRepository(DatabaseModule instance,
      UserAddressDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAddressRepository(dao));
  }
}
