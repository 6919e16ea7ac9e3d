/*
 * Builds a ContentController from seven providers: the application, the user session and five
 * repositories. The constructor and create only store the providers. get() fetches one value from
 * each and calls the constructor directly, with no module method in between. Each get() therefore
 * constructs a new controller, while whether its dependencies are shared depends on how their
 * providers are scoped.
 */
package bs;

import android.app.Application;
import app.userprefs.UserSession;
import content.ContentController;
import dagger.internal.Factory;
import elbelia.FtgCartRepository;
import elbelia.FtgHomeRepository;
import elbelia.FtgOrdersRepository;
import elbelia.ProductRepository;
import elbelia.StoreRepository;
import javax.inject.Provider;

/**
 * Builds the food-to-go screens' ContentController from the session and the five repositories.
 */
public final class ContentControllerFactory implements Factory<ContentController> {
  /**
   * These field names drop the usual Provider suffix, but each still holds a Provider, so its
   * value is only fetched in get().
   */
  private final Provider<Application> application;
  private final Provider<UserSession> userSession;
  private final Provider<ProductRepository> productRepository;
  private final Provider<FtgCartRepository> cartRepository;
  private final Provider<StoreRepository> storeRepository;
  private final Provider<FtgHomeRepository> homeRepository;
  private final Provider<FtgOrdersRepository> ordersRepository;

  public ContentControllerFactory(Provider<Application> application, Provider<UserSession> userSession, Provider<ProductRepository> productRepository, Provider<FtgCartRepository> cartRepository, Provider<StoreRepository> storeRepository, Provider<FtgHomeRepository> homeRepository, Provider<FtgOrdersRepository> ordersRepository) {
    this.application = application;
    this.userSession = userSession;
    this.productRepository = productRepository;
    this.cartRepository = cartRepository;
    this.storeRepository = storeRepository;
    this.homeRepository = homeRepository;
    this.ordersRepository = ordersRepository;
  }

  public static ContentControllerFactory create(Provider<Application> application, Provider<UserSession> userSession, Provider<ProductRepository> productRepository, Provider<FtgCartRepository> cartRepository, Provider<StoreRepository> storeRepository, Provider<FtgHomeRepository> homeRepository, Provider<FtgOrdersRepository> ordersRepository) {
    return new ContentControllerFactory(application, userSession, productRepository, cartRepository, storeRepository, homeRepository, ordersRepository);
  }

  @Override
  public ContentController get() {
    // The arguments follow the constructor's parameter order: application, session, then the
    // product, cart, store, home and orders repositories.
    return new ContentController(application.get(), userSession.get(), productRepository.get(), cartRepository.get(),
        storeRepository.get(), homeRepository.get(), ordersRepository.get());
  }
}
