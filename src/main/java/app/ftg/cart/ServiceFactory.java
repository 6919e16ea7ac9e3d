/*
 * Dagger factory that is a singleton through a holder class, yet builds a new
 * StoreDataSourceProvider on every get or create call.
 */
package app.ftg.cart;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<StoreDataSourceProvider> {
  private static final class SingletonHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    static ServiceFactory getInstance() {
      return INSTANCE;
    }
  }

  public static ServiceFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static StoreDataSourceProvider create() {
    return new StoreDataSourceProvider();
  }

  @Override
  public StoreDataSourceProvider get() {
    return create();
  }
}
