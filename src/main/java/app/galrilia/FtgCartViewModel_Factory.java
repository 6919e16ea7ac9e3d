/*
 * A Dagger factory that keeps a provider of the content controller and turns each request into a
 * view model built on it.
 */
package app.galrilia;

import content.ContentController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FtgCartViewModel on the food-to-go ContentController; a new one per get().
 */
public final class FtgCartViewModel_Factory implements Factory<FtgCartViewModel> {
  private final Provider<ContentController> contentController;

  public FtgCartViewModel_Factory(Provider<ContentController> contentController) {
    this.contentController = contentController;
  }

  public static FtgCartViewModel_Factory create(Provider<ContentController> contentController) {
    return new FtgCartViewModel_Factory(contentController);
  }

  @Override
  public FtgCartViewModel get() {
    // The provider is asked on every call, so its scoping decides whether view models share one
    // controller.
    return new FtgCartViewModel(contentController.get());
  }
}
