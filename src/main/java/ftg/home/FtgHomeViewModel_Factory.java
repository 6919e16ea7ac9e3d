/*
 * A Dagger factory that reads the ContentController provider on every get() and passes the result
 * to the new view model. The controller is therefore whatever the provider hands out at that
 * moment. create() builds the factory from the provider.
 */
package ftg.home;

import content.ContentController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FtgHomeViewModel on the food-to-go ContentController; a new one per get().
 */
public final class FtgHomeViewModel_Factory implements Factory<FtgHomeViewModel> {
  private final Provider<ContentController> contentController;

  public FtgHomeViewModel_Factory(Provider<ContentController> contentController) {
    this.contentController = contentController;
  }

  public static FtgHomeViewModel_Factory create(Provider<ContentController> contentController) {
    return new FtgHomeViewModel_Factory(contentController);
  }

  @Override
  public FtgHomeViewModel get() {
    return new FtgHomeViewModel(contentController.get());
  }
}
