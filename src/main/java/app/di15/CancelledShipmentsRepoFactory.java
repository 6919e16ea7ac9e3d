/*
 * Builds a CancelledShipmentsRepo by passing a CancelledShipmentDao to AppProvidersModule.
 * CancelledShipmentDaoFactory in this package produces the dao type this factory consumes.
 * create() stores the module and the dao provider, and get() chains the dao lookup, the module
 * call and a null check.
 */
package app.di15;

import com.jalladex.persistence.data.postorder.CancelledShipmentDao;
import com.jalladex.persistence.data.postorder.CancelledShipmentsRepo;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelledShipmentsRepoFactory implements Factory<CancelledShipmentsRepo> {
  private final AppProvidersModule module;

  private final Provider<CancelledShipmentDao> daoProvider;

  public CancelledShipmentsRepoFactory(AppProvidersModule module,
      Provider<CancelledShipmentDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public CancelledShipmentsRepo get() {
    // The dao is resolved first and then passed to the module, and both steps repeat on every
    // call.
    return provideCancelledShipmentsRepo(module, daoProvider.get());
  }

  public static CancelledShipmentsRepoFactory create(AppProvidersModule module,
      Provider<CancelledShipmentDao> daoProvider) {
    return new CancelledShipmentsRepoFactory(module, daoProvider);
  }

  public static CancelledShipmentsRepo provideCancelledShipmentsRepo(AppProvidersModule instance,
      CancelledShipmentDao dao) {
    // A null repo from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelledShipmentsRepo(dao));
  }
}
