/*
 * Builds a RemoteRepositoryImpl for Dagger by taking a CartSummaryRepository from the stored
 * provider and passing it to the RemoteRepositoryImpl constructor.
 */
package app.di.provider;

import cart.summary.CartSummaryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CoreServiceFactory implements Factory<RemoteRepositoryImpl> {
  private final Provider<CartSummaryRepository> remoteDataSourceProvider;

  public CoreServiceFactory(Provider<CartSummaryRepository> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public RemoteRepositoryImpl get() {
    // The provider is resolved on every call, so each get() constructs a new RemoteRepositoryImpl;
    // this factory caches nothing.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static CoreServiceFactory create(Provider<CartSummaryRepository> remoteDataSourceProvider) {
    return new CoreServiceFactory(remoteDataSourceProvider);
  }

  public static RemoteRepositoryImpl newInstance(CartSummaryRepository remoteDataSource) {
    // This is a plain constructor call with no module method in between, so there is no null
    // check: new never yields null.
    return new RemoteRepositoryImpl(remoteDataSource);
  }
}
