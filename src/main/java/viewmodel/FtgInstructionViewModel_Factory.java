/*
 * Dagger factory that keeps a ContentController provider and, on each get(), asks that provider
 * for a controller and passes it to the view model's constructor; create() is a static shorthand
 * for the constructor.
 */
package viewmodel;

import content.ContentController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FtgInstructionViewModel on the food-to-go ContentController; a new one per get().
 */
public final class FtgInstructionViewModel_Factory implements Factory<FtgInstructionViewModel> {
  private final Provider<ContentController> contentController;

  public FtgInstructionViewModel_Factory(Provider<ContentController> contentController) {
    this.contentController = contentController;
  }

  public static FtgInstructionViewModel_Factory create(Provider<ContentController> contentController) {
    return new FtgInstructionViewModel_Factory(contentController);
  }

  @Override
  public FtgInstructionViewModel get() {
    return new FtgInstructionViewModel(contentController.get());
  }
}
