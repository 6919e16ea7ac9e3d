package app.di.provider;

import cart.summary.CartSummaryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a RemoteRepositoryImpl around a CartSummaryRepository taken from a Provider.
 */
public final class CoreServiceFactory implements Factory<RemoteRepositoryImpl> {
  private final Provider<CartSummaryRepository> dependencyProvider;

  public CoreServiceFactory(Provider<CartSummaryRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public RemoteRepositoryImpl get() {
    // The provider is asked again on every call, so that binding decides sharing.
    return newInstance(dependencyProvider.get());
  }

  public static CoreServiceFactory create(Provider<CartSummaryRepository> dependencyProvider) {
    return new CoreServiceFactory(dependencyProvider);
  }

  public static RemoteRepositoryImpl newInstance(CartSummaryRepository dependency) {
    return new RemoteRepositoryImpl(dependency);
  }
}
