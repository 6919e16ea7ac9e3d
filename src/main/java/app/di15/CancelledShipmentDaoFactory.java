/*
 * Supplies CancelledShipmentDao to Dagger by calling
 * AppProvidersModule.provideCancelledShipmentDao, which takes no arguments, so the factory holds
 * only the module.
 */
package app.di15;

import com.jalladex.persistence.data.postorder.CancelledShipmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelledShipmentDaoFactory implements Factory<CancelledShipmentDao> {
  private final AppProvidersModule module;

  public CancelledShipmentDaoFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public CancelledShipmentDao get() {
    return provideCancelledShipmentDao(module);
  }

  public static CancelledShipmentDaoFactory create(AppProvidersModule module) {
    return new CancelledShipmentDaoFactory(module);
  }

  public static CancelledShipmentDao provideCancelledShipmentDao(AppProvidersModule instance) {
    // Throws NullPointerException if the module returns null, rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelledShipmentDao());
  }
}
