/*
 * A Dagger factory that wraps a content controller provider and builds an add-ons view model from
 * it on each request.
 */
package app.jalvenex;

import content.ContentController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FtgAddOnsViewModel on the food-to-go ContentController; a new one per get().
 */
public final class FtgAddOnsViewModel_Factory implements Factory<FtgAddOnsViewModel> {
  private final Provider<ContentController> contentController;

  public FtgAddOnsViewModel_Factory(Provider<ContentController> contentController) {
    this.contentController = contentController;
  }

  public static FtgAddOnsViewModel_Factory create(Provider<ContentController> contentController) {
    return new FtgAddOnsViewModel_Factory(contentController);
  }

  @Override
  public FtgAddOnsViewModel get() {
    // The controller comes from the provider on every call, so its scope decides whether instances
    // share one.
    return new FtgAddOnsViewModel(contentController.get());
  }
}
