/*
 * Dagger factory that builds a new ContentViewModel on every get call. It takes the
 * ContentController from its provider at that moment, so this class caches nothing.
 */
package app.content;

import content.ContentController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ContentViewModel> {
  private final Provider<ContentController> serviceProvider;

  public ServiceFactory(Provider<ContentController> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceFactory create(Provider<ContentController> serviceProvider) {
    return new ServiceFactory(serviceProvider);
  }

  /**
   * Builds the view model directly from a controller that has already been resolved. get goes
   * through here, so both ways of building it stay the same.
   */
  public static ContentViewModel newInstance(ContentController contentController) {
    return new ContentViewModel(contentController);
  }

  @Override
  public ContentViewModel get() {
    return newInstance(serviceProvider.get());
  }
}
