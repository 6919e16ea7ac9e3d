/*
 * Dagger factory whose only input is a ContentController provider.
 */
package dashboard.moreoptions;

import content.ContentController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds MoreOptionsViewModel on the food-to-go ContentController; a new one per get().
 */
public final class MoreOptionsViewModel_Factory implements Factory<MoreOptionsViewModel> {
  /**
   * Held as a Provider and resolved at each get(), not at construction.
   */
  private final Provider<ContentController> contentController;

  public MoreOptionsViewModel_Factory(Provider<ContentController> contentController) {
    this.contentController = contentController;
  }

  public static MoreOptionsViewModel_Factory create(Provider<ContentController> contentController) {
    return new MoreOptionsViewModel_Factory(contentController);
  }

  @Override
  public MoreOptionsViewModel get() {
    // The controller is fetched on each call, and whether it is the same instance depends on how
    // its binding is scoped.
    return new MoreOptionsViewModel(contentController.get());
  }
}
