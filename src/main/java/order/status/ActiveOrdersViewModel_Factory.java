/*
 * Dagger factory that makes a new ActiveOrdersViewModel on each get(), resolving the content
 * controller provider only at that point.
 */
package order.status;

import content.ContentController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActiveOrdersViewModel_Factory implements Factory<ActiveOrdersViewModel> {
  private final Provider<ContentController> contentControllerProvider;

  public ActiveOrdersViewModel_Factory(Provider<ContentController> contentControllerProvider) {
    this.contentControllerProvider = contentControllerProvider;
  }

  @Override
  public ActiveOrdersViewModel get() {
    // Each call returns a fresh view model; keeping one shared instance is left to the ViewModel
    // store or the caller.
    return new ActiveOrdersViewModel(contentControllerProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static ActiveOrdersViewModel_Factory create(
      Provider<ContentController> contentControllerProvider) {
    return new ActiveOrdersViewModel_Factory(contentControllerProvider);
  }
}
